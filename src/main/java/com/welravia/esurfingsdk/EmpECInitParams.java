/*
 * Forwards the pending intent and the chat and connection listeners to static ECDevice setters,
 * passing an identifier string to helper.savaoffline before each. createParams builds a new object
 * on each call, and the helper is the only state kept.
 */
package com.welravia.esurfingsdk;

import android.app.PendingIntent;
import android.content.Context;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.OnChatReceiveListener;

public class EmpECInitParams{

    private EsurfHelper helper;

    private EmpECInitParams(Context context){
        helper=EsurfHelper.getInstance(context);
    }

    public static synchronized EmpECInitParams createParams(Context context){
        return new EmpECInitParams(context);
    }

    /**
     * All three setters pass one identifier, so their savaoffline calls are indistinguishable.
     */
    public void setPendingIntent(PendingIntent pintent){
        helper.savaoffline("900030.2900147");
        ECDevice.setPendingIntent(pintent);
    }
    public void setOnChatReceiveListener(OnChatReceiveListener chatListener){
        helper.savaoffline("900030.2900147");
        ECDevice.setOnChatReceiveListener(chatListener);
    }
    public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener decListener){
        helper.savaoffline("900030.2900147");
        ECDevice.setOnDeviceConnectListener(decListener);
    }

}
