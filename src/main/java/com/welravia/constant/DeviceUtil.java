/*
 * Device helpers for the offline upload path: subscriber ID lookup, network checks, external
 * storage directory creation and the repeating alarm. circleTask schedules the AlarmReceiver
 * broadcast every fifteen minutes. Each firing starts OfflineService, which calls hasNet and then
 * checkDirExists before it reads the database.
 */
package com.welravia.constant;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welravia.background.AlarmReceiver;

import java.io.File;

/**
 *  设备工具类
 */
public class DeviceUtil {
	/**
	 * Request code of the alarm PendingIntent. Calling circleTask again yields an equal
	 * PendingIntent, so AlarmManager replaces the earlier alarm instead of adding a second one.
	 */
	public static final int OFFLINE_SERVICE_CODE = 0;

	/**
	 * 获取当前IMSI
	 */
	public static String getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returns null when no subscriber ID is available.
		return tm.getSubscriberId();
	}


	/**
	 * 判断当前网络是否可用
	 * 
	 * @param act
	 * @return
	 */
	public static boolean hasNet(Context act) {
		ConnectivityManager manager = (ConnectivityManager) act
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		// Checks only that an active network exists and reports itself available; it does not test
		// whether the server can be reached.
		if (manager == null)
			return false;
		NetworkInfo networkinfo = manager.getActiveNetworkInfo();
		if (networkinfo == null || !networkinfo.isAvailable()) {
			return false;
		}
		return true;
	}

	/**
	 * 判断当前网络何种连接
	 * 
	 * @param act
	 * @return 1--mobile，2--wifi，-1--未连接，0--异常
	 */
	public static int isConnectInternet(Context act) {
		try {
			ConnectivityManager conMan = (ConnectivityManager) act
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			// mobile 3G Data Network; a device without that radio has no entry for it
			NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
			// Mobile is checked first, so the result is 1 when both mobile and Wi-Fi are
			// connected. A null state never equals CONNECTED.
			if (mobile == NetworkInfo.State.CONNECTED) {
				// mobile
				return 1;
			} else {
				// wifi
				NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
				if (wifi == NetworkInfo.State.CONNECTED) {
					return 2;
				} else {
					return -1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after a caught exception, such as a null ConnectivityManager.
		return 0;
	}

	/**
	 * 判断文件目录是否存在
	 * 
	 * @param dirName
	 *            文件夹名
	 * @return
	 */
	public static boolean checkDirExists(String dirName) {
		// Returns false without touching the path when external storage is not mounted. Otherwise
		// a missing directory is created with mkdirs, so true can mean the directory was just
		// made.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return false;
		}
		try {
			File file = new File(dirName);
			if (file.exists()) {
				return true;
			} else {
				if (file.mkdirs()) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			Log.e("TAG", "create file failed");
			return false;
		}
	}

	/**
	 * 每隔15分钟执行一次提交任务
	 */
	public static void circleTask(Context ctx) {
		System.out.println("启动");
		AlarmManager am = (AlarmManager) ctx
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ctx, AlarmReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, OFFLINE_SERVICE_CODE,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Wakeup alarm on the elapsed-realtime clock: the first run comes 5000 ms after this call,
		// then every 15 * 60 * 1000 = 900000 ms, waking the device if it sleeps.
		long firstime = SystemClock.elapsedRealtime();
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstime + 5000,
				15 * 60 * 1000, pendingIntent);
	}
}
