/*
 * Voice message body created from a file and a duration handed unchanged to the superclass;
 * setintit passes a fixed code to the context's EsurfHelper.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

public class EmpDECVoiceMessageBody extends ECVoiceMessageBody{
    public EmpDECVoiceMessageBody(File file, int duration) {
        super(file, duration);
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900155");
        System.out.println("群聊语言");
    }
}
