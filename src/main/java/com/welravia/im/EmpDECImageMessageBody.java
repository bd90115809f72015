/*
 * Image message body with no constructor of its own; setintit passes a fixed code to the context's
 * EsurfHelper and prints a label.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;

public class EmpDECImageMessageBody extends ECImageMessageBody {
    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900153");
        System.out.println("群聊图片");
    }
}
