/*
 * Stand-in for the IM SDK's device, which no registry serves: an in-memory replacement that keeps
 * whether it is initialised, who is signed in and what the app hands it. Listeners are called at
 * once, on the calling thread.
 */
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;
import android.content.Context;

public class ECDevice {
	public interface InitListener {
		void onInitialized();
	}

	public interface OnLogoutListener {
		void onLogout();
	}

	public interface OnECDeviceConnectListener {
		void onConnect(ECError error);
	}

	public enum NotifyMode {
		NOTIFY, NOT_NOTIFY
	}

	/** the signed-in user, null when nobody is */
	static String user;
	private static boolean initialized;
	private static ECNotifyOptions notifyOptions;
	private static PendingIntent pendingIntent;
	private static OnChatReceiveListener chatReceiveListener;
	private static OnECDeviceConnectListener connectListener;
	private static final ECChatManager chatManager = new ECChatManager();
	private static final ECGroupManager groupManager = new ECGroupManager();

	/**
	 * The context is ignored in this stub, and initialisation only sets a flag, unlike the SDK,
	 * which uses the context to set up its own services.
	 */
	public static void initial(Context context, InitListener listener) {
		initialized = true;
		listener.onInitialized();
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void unInitial() {
		initialized = false;
		user = null;
	}

	public static void login(ECInitParams params) {
		int code = initialized ? ECError.SUCCESS : ECError.NOT_INITIALIZED;
		if (code == ECError.SUCCESS) {
			user = params.getUserId();
		}
		if (connectListener != null) {
			connectListener.onConnect(new ECError(code));
		}
	}

	public static void logout(OnLogoutListener listener) {
		logout(NotifyMode.NOT_NOTIFY, listener);
	}

	/**
	 * In this stub the notifyMode is ignored and logging out only clears the signed-in user.
	 */
	public static void logout(NotifyMode notifyMode, OnLogoutListener listener) {
		user = null;
		listener.onLogout();
	}

	public static void setNotifyOptions(ECNotifyOptions options) {
		notifyOptions = options;
	}

	public static void setPendingIntent(PendingIntent intent) {
		pendingIntent = intent;
	}

	public static void setOnChatReceiveListener(OnChatReceiveListener listener) {
		chatReceiveListener = listener;
	}

	public static void setOnDeviceConnectListener(OnECDeviceConnectListener listener) {
		connectListener = listener;
	}

	public static ECChatManager getECChatManager() {
		return chatManager;
	}

	public static ECGroupManager getECGroupManager() {
		return groupManager;
	}

	public static void setPersonInfo(PersonInfo info, ECChatManager.OnSetPersonInfoListener listener) {
		chatManager.setPersonInfo(info, listener);
	}

	public static void getPersonInfo(String userId, ECChatManager.OnGetPersonInfoListener listener) {
		chatManager.getPersonInfo(userId, listener);
	}
}
