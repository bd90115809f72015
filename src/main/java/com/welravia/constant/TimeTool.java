/*
 * Makes a new SimpleDateFormat per call, using the default locale and a 24-hour clock, and formats
 * the current moment.
 */
package com.welravia.constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeTool {

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getStringDate() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return formatter.format(new Date());
	}
}
