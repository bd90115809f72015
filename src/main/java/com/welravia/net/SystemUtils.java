/*
 * Reports the current connection type as an int code, checking mobile data before wifi and mapping
 * any exception to 0.
 */
package com.welravia.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class SystemUtils {
     /**
     * 检测网络是否可用
     */
	public static int isConnectInternet(Context ctx){
		// 1：移动网络可连接   2:wifi   -1:无网络   0：出错
		try{
             ConnectivityManager conManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
             NetworkInfo mobileInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  //mobile data network
             // Mobile wins: if both mobile and wifi are connected, the result is 1, not 2.
             if(mobileInfo != null && mobileInfo.getState() == State.CONNECTED){
            	 return 1;
             }
             NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  //wifi
             // A missing wifi entry counts the same as a disconnected one, giving -1.
             if(wifiInfo == null || wifiInfo.getState() != State.CONNECTED ){
            	 return -1;
             }
             return 2;
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}
	}
}
