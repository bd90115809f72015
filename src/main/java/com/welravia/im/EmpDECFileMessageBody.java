/*
 * File message body with a setintit hook that gets the EsurfHelper for the given context and
 * passes it a fixed code.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

public class EmpDECFileMessageBody extends ECFileMessageBody{

    public EmpDECFileMessageBody() {
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900154");
        System.out.println("群聊附件");
    }
}
