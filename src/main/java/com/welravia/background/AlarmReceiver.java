/*
 * Receives the repeating alarm broadcast and, for any non-null intent, starts OfflineService,
 * which uploads the stored call records.
 */
package com.welravia.background;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 定时器
 */
public class AlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent!=null) {
			Intent i = new Intent(context, OfflineService.class);
			context.startService(i);
			System.out.println("启动后台service!");
		}
	}

}
