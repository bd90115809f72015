/*
 * Constants for the offline database: the directory under external storage (computed once when the
 * class loads), the file name, schema version 2, and the six column names of the offline table
 * that OfflineDbManager and OfflineDao build SQL from.
 */
package com.welravia.db;

import android.os.Environment;

import java.io.File;

/** 
 * 描述: DatabaseMeta
 */

public class DatabaseMeta {

	// 存放数据库文件的目录
	public static final String DIR_DB_PATH = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "ImSdk"
			+ File.separator
	        + "db" + File.separator;

	// 数据库版本号
	public static final int OFFLINE_DB_VERSION = 2;

	// 数据库名称
	public static final String OFFLINE_DB_NAME = "offline_db";
		
	// 表offline
	public static class OfflineTable {
		/**
		 * Every column is created as TEXT; only uuid is declared NOT NULL by the create statement.
		 */
		public static final String TABLE_NAME = "offline"; // 离线接口表名
		public static final String UUID = "uuid"; // 表ID
		public static final String API_ID = "api_id"; // 接口ID
		public static final String CALL_TIME = "call_time"; // 调用耗时
		public static final String CREATED_TIME = "created_time"; // 创建时间
		public static final String CALL_RESULT = "call_result"; // 调用结果
		public static final String STATE = "state"; // 状态

	}


}
