/*
 * Text message body created from a string; setintit looks up the EsurfHelper for a context, passes
 * it a fixed code and prints a label.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class EmpDECTextMessageBody extends ECTextMessageBody{
    public EmpDECTextMessageBody(String body) {
        super(body);
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900152");
        System.out.println("群聊");
    }
}
