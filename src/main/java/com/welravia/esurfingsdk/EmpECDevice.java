/*
 * Thin wrapper over the static ECDevice lifecycle calls. initial, login, both logout overloads and
 * unInitial first pass an identifier string to helper.savaoffline; isInitialized and
 * setNotifyOptions forward without doing so. No SDK state lives in the wrapper, so any instance
 * behaves the same.
 */
package com.welravia.esurfingsdk;

import android.content.Context;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECNotifyOptions;

public class EmpECDevice {
    private Context mContext;
    private EsurfHelper helper;
    private EmpECDevice(Context context){
        helper=EsurfHelper.getInstance(context);
        mContext=context;
    }

    /**
     * Builds a new wrapper on every call rather than returning a shared instance.
     */
    public static synchronized EmpECDevice getInstance(Context context){
        return new EmpECDevice(context);
    }

    public void initial(ECDevice.InitListener listener){
        helper.savaoffline("900030.2900143");
        // Uses the context stored at construction, not one passed in here.
        ECDevice.initial(mContext,listener);
    }

    public boolean isInitialized(){
        return ECDevice.isInitialized();
    }

    public void login(ECInitParams params){
        helper.savaoffline("900030.2900144");
        ECDevice.login(params);
    }

    public void logout(ECDevice.OnLogoutListener listener){
        helper.savaoffline("900030.2900145");
        ECDevice.logout(listener);
    }

    /**
     * Both logout overloads pass the same identifier to savaoffline.
     */
    public void logout(ECDevice.NotifyMode notifyMode, ECDevice.OnLogoutListener listener){
        helper.savaoffline("900030.2900145");
        ECDevice.logout(notifyMode, listener);
    }

    public void setNotifyOptions(ECNotifyOptions options){
        ECDevice.setNotifyOptions(options);
    }

    public void unInitial(){
        helper.savaoffline("900030.2900146");
        ECDevice.unInitial();
    }
}
