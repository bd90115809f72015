/*
 * Image message body adding setintit, which passes a fixed code to the context's EsurfHelper and
 * then prints a label.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;

public class EmpECImageMessageBody  extends ECImageMessageBody {

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900149");
        System.out.println("单聊图片");
    }
}
