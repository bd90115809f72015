/*
 * Text message body built from a string; setintit reports a fixed code through the context's
 * EsurfHelper, returns nothing and ignores the body text.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class EmpECTextMessageBody  extends ECTextMessageBody{

    public EmpECTextMessageBody(String body) {
        super(body);
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900148");
        System.out.println("单聊");
    }
}
