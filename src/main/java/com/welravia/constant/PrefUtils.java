/*
 * Stores the app id, app secret, SDK id and server URL in the private shared-preferences file
 * ffcs, and reads them back. Each method opens the file by name, so writers and readers share
 * values without holding an instance. The getters return empty text for missing ids and secret,
 * and DEFAULT_SERVER_URL for a missing server URL.
 */
package com.welravia.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存放应用APP_ID和SDK_ID
 */
public class PrefUtils {
	/**
	 * Preference key names; changing one orphans any value already saved under the old key.
	 */
	private static final String APP_ID = "app_id";
	private static final String SDK_ID = "sdk_id";
	private static final String APP_SECRET = "app_secret";
	private static final String SERVER_URL = "server_url";
	/** 统计平台地址, EsurfHelper and OfflineService build their URLs from it. */
	public static final String DEFAULT_SERVER_URL = "http://203.0.113.5";

	/**
	 * The app id and secret are written together in a single commit, which writes synchronously on
	 * the calling thread.
	 */
	public static void SavaApp(Context context, String app_id, String app_secret) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(APP_ID, app_id);
		editor.putString(APP_SECRET, app_secret);
		editor.commit();
	}

	public static void SavaSdkId(Context context, String sdk_id) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SDK_ID, sdk_id);
		editor.commit();
	}

	public static String getAppId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		return sp.getString(APP_ID, "");
	}

	public static String getSdkId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		return sp.getString(SDK_ID, "");
	}

	public static String getAppSecret(Context context) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		return sp.getString(APP_SECRET, "");
	}

	public static void SavaServerUrl(Context context, String server_url) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SERVER_URL, server_url);
		editor.commit();
	}

	/**
	 * OfflineService appends /emp-ws/Enabler/sdk_data_upld to this value, so a saved base that
	 * ends in a slash yields a double slash in the request path.
	 */
	public static String getServerUrl(Context context) {
		SharedPreferences sp = context.getSharedPreferences("ffcs",
				Context.MODE_PRIVATE);
		return sp.getString(SERVER_URL, DEFAULT_SERVER_URL);
	}
}
