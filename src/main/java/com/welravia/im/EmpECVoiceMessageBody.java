/*
 * Voice message body built from a file and duration passed straight to the superclass; setintit
 * reports a fixed code through the context's EsurfHelper, ignoring the file.
 */
package com.welravia.im;

import android.content.Context;

import com.welravia.esurfingsdk.EsurfHelper;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;

import java.io.File;

public class EmpECVoiceMessageBody  extends ECVoiceMessageBody{
    public EmpECVoiceMessageBody(File file, int duration) {
        super(file, duration);
    }

    public void setintit(Context context){
        EsurfHelper esurfHelper = EsurfHelper.getInstance(context);
        esurfHelper.savaoffline("900030.2900151");
        System.out.println("单聊语音");
    }
}
