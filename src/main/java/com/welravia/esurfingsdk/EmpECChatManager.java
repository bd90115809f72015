/*
 * Wraps the ECSDK person-info calls and turns each asynchronous result into an Android Message.
 * Each public method stores the caller's Handler, passes an identifier string to
 * helper.savaoffline, then starts the SDK call through a protected method whose listener copies
 * the handler at creation. Two paths call the ECChatManager instance and two call static ECDevice
 * methods, but all map results the same way: SETPERSONINFO_SUCCESS or GETPERSONINFO_SUCCESS on
 * errorCode 200, otherwise RESULT_FAILURE.
 */
package com.welravia.esurfingsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welravia.bean.BaseResponse;
import com.welravia.constant.Constants;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.PersonInfo;

public class EmpECChatManager {
    /**
     * Fetched from ECDevice once, when this wrapper is built.
     */
    public ECChatManager manager;
    private Context mContext;
    /**
     * The handler of the latest call. Each SDK listener keeps the one that was current when it
     * was made, so a call's result reaches that call's handler.
     */
    private Handler msgHandle;
    private EsurfHelper helper;
    private EmpECChatManager(Context context){
        mContext=context;
        helper=EsurfHelper.getInstance(context);
        manager= ECDevice.getECChatManager();
    }

    /**
     * Each call builds a new wrapper, so the stored handler is never shared between instances.
     */
    public static synchronized EmpECChatManager getECChatManager(Context context){
        return new EmpECChatManager(context);
    }

    /**
     * The handler must be stored before setIndPersonInfo runs, since the listener created there
     * reads it at construction; reversing the order would send the result to the previous caller's
     * handler.
     */
    public void setPersonInfo(String nickName, PersonInfo.Sex sex, String birth,Handler handler){
        msgHandle=handler;
        // Both setPersonInfo overloads pass the same identifier, as do both getPersonInfo
        // overloads.
        helper.savaoffline("900030.2900167");
        setIndPersonInfo(nickName,sex,birth);

    }

    /**
     * Same result messages as the other overload, but the update goes through the static ECDevice
     * call.
     */
    public void setPersonInfo(PersonInfo info,Handler handler){
        msgHandle=handler;
        helper.savaoffline("900030.2900167");
        setIndPersonInfo(info);

    }

    public void getPersonInfo(Handler handler){
        msgHandle=handler;
        helper.savaoffline("900030.2900168");
        getIndPersonInfo();

    }

    public void getPersonInfo(String username,Handler handler){
        msgHandle=handler;
        helper.savaoffline("900030.2900168");
        getIndPersonInfo(username);

    }

    protected void setIndPersonInfo(String nickName, PersonInfo.Sex sex, final String birth) {

        manager.setPersonInfo(nickName, sex, birth, new ECChatManager.OnSetPersonInfoListener() {
            private final Handler msgHandle = EmpECChatManager.this.msgHandle;
            @Override
            public void onSetPersonInfoComplete(ECError error, int version) {
                // SDK API调用成功
                if (200 == error.errorCode) {
                    // errorCode 200 is success: SETPERSONINFO_SUCCESS with the new version as
                    // obj. Any other code posts RESULT_FAILURE with errorCode as obj.
                    Message message = new Message();
                    // version is autoboxed, so obj is an Integer here just as on failure;
                    // receivers must branch on what, not on the type of obj.
                    message.obj=version;
                    message.what= Constants.SETPERSONINFO_SUCCESS;
                    // sendMessage queues the message for the handler's own thread, whatever thread
                    // the SDK calls back on.
                    msgHandle.sendMessage(message);
                    return;
                }
                Message message = new Message();
                message.obj=error.errorCode;
                message.what= Constants.RESULT_FAILURE;
                msgHandle.sendMessage(message);
            }
        });

    }

    protected void setIndPersonInfo(PersonInfo info) {

        // Uses ECDevice directly instead of manager, so the request does not depend on the
        // instance fetched in the constructor.
        ECDevice.setPersonInfo(info, new ECChatManager.OnSetPersonInfoListener() {
            private final Handler msgHandle = EmpECChatManager.this.msgHandle;
            @Override
            public void onSetPersonInfoComplete(ECError error, int version) {
                // SDK API调用成功
                if (200 == error.errorCode) {
                    Message message = new Message();
                    message.obj=version;
                    message.what= Constants.SETPERSONINFO_SUCCESS;
                    msgHandle.sendMessage(message);
                    return;
                }
                Message message = new Message();
                message.obj=error.errorCode;
                message.what= Constants.RESULT_FAILURE;
                msgHandle.sendMessage(message);
            }
        });

    }

    protected void getIndPersonInfo() {

        // Fetches the current user's info through manager; the username overload below asks
        // ECDevice about another account.
        manager.getPersonInfo(new ECChatManager.OnGetPersonInfoListener() {
            private final Handler msgHandle = EmpECChatManager.this.msgHandle;
            @Override
            public void onGetPersonInfoComplete(ECError error, PersonInfo info) {
                // SDK API调用成功
                if (200 == error.errorCode) {
                    // On success the PersonInfo is wrapped in a BaseResponse and posted with
                    // GETPERSONINFO_SUCCESS. Failures use RESULT_FAILURE, as in the setters.
                    final BaseResponse res = new BaseResponse();
                    res.setInfo(info);
                    Message message = new Message();
                    message.obj=res;
                    message.what= Constants.GETPERSONINFO_SUCCESS;
                    msgHandle.sendMessage(message);
                    return;
                }
                // On failure obj is an Integer error code, whereas on success it is a
                // BaseResponse.
                Message message = new Message();
                message.obj=error.errorCode;
                message.what= Constants.RESULT_FAILURE;
                msgHandle.sendMessage(message);
            }
        });


    }

    protected void getIndPersonInfo(String username) {

        // Result delivery matches getIndPersonInfo(): the PersonInfo for username arrives wrapped
        // in a BaseResponse.
        ECDevice.getPersonInfo(username, new ECChatManager.OnGetPersonInfoListener() {
            private final Handler msgHandle = EmpECChatManager.this.msgHandle;
            @Override
            public void onGetPersonInfoComplete(ECError error, PersonInfo info) {
                // SDK API调用成功
                if (200 == error.errorCode) {
                    final BaseResponse res = new BaseResponse();
                    res.setInfo(info);
                    Message message = new Message();
                    message.obj=res;
                    message.what= Constants.GETPERSONINFO_SUCCESS;
                    msgHandle.sendMessage(message);
                    return;
                }
                Message message = new Message();
                message.obj=error.errorCode;
                message.what= Constants.RESULT_FAILURE;
                msgHandle.sendMessage(message);
            }
        });
    }

}
