/*
 * File message body whose setintit hook gets the EsurfHelper for the given context, passes it a
 * fixed code and prints a label.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;

public class EmpECFileMessageBody  extends ECFileMessageBody{
    public EmpECFileMessageBody() {
    }
    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900150");
        System.out.println("单聊附件");
    }
}
