/*
 * Text message body built from a string, plus a setintit hook that reports a fixed code through
 * EsurfHelper.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

public class EmpCustomECTextMessageBody extends ECTextMessageBody{
    public EmpCustomECTextMessageBody(String body) {
        super(body);
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        // Each of these message body classes passes its own distinct code here.
        esurfHelper.savaoffline("900030.2900156");
        System.out.println("自定义信息");
    }
}
