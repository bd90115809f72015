/*
 * Shares one writable SQLite connection to the offline database among all callers. getInstance
 * must run before openDatabase, because it creates both the singleton and the helper that
 * openDatabase uses. Each openDatabase call must be matched by one closeDatabase call: a counter
 * tracks outstanding users, opening the file on the first and closing it after the last. The
 * nested helper creates the offline table, carries existing rows into a recreated table when the
 * version rises, and drops them when it falls.
 */
package com.welravia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welravia.bean.OfflineBean;
import com.welravia.constant.DeviceUtil;
import com.welravia.db.dao.OfflineDao;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** 
 * 描述: 离线数据库管理类
 */

public class OfflineDbManager {

	private static final String TAG = OfflineDbManager.class.getSimpleName();

	/**
	 * Count of openDatabase calls not yet matched by closeDatabase; opening happens on 0 to 1 and
	 * closing on 1 to 0.
	 */
	private AtomicInteger mOpenCounter = new AtomicInteger();

	private static OfflineDbManager sDatabaseMgr;

	private static OfflineDBHelper sHelper;

	private SQLiteDatabase mDb;

	private OfflineDbManager() {

	}

	/**
	 * Only the context from the first call reaches the helper; later contexts are ignored.
	 */
	public static synchronized OfflineDbManager getInstance(Context ctx) {
		if (null == sDatabaseMgr) {
			sDatabaseMgr = new OfflineDbManager();
			sHelper = new OfflineDBHelper(ctx);
		}

		return sDatabaseMgr;
	}

	public synchronized SQLiteDatabase openDatabase() {
		try {
			if (mOpenCounter.incrementAndGet() == 1) {
				// Runs before opening because the helper's path points inside DIR_DB_PATH.
				DeviceUtil.checkDirExists(DatabaseMeta.DIR_DB_PATH);
				mDb = sHelper.getWritableDatabase();
			}
		} catch (Exception e) {
			// On failure the counter stays incremented and the earlier mDb (null on first use) is
			// returned.
			Log.e(TAG, "open database failed");
		}

		return mDb;
	}

	public synchronized void closeDatabase() {
		try {
			if (mOpenCounter.decrementAndGet() == 0) {
				mDb.close();

			}
		} catch (Exception e) {
			Log.e(TAG, "close database failed");
		}
	}

	public static class OfflineDBHelper extends SQLiteOpenHelper {

		public OfflineDBHelper(Context context) {
			// 保存到外部存储的ImSdk/db/目录
			this(context, DatabaseMeta.DIR_DB_PATH
					+ DatabaseMeta.OFFLINE_DB_NAME, null,
					DatabaseMeta.OFFLINE_DB_VERSION);
		}

		public OfflineDBHelper(Context context, String path, SQLiteDatabase.CursorFactory factory, 
				int version) {
			super(context, path, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String offlineCreateSql = "CREATE TABLE "
					+ DatabaseMeta.OfflineTable.TABLE_NAME + "("
					+ DatabaseMeta.OfflineTable.UUID + " TEXT NOT NULL,"
					+ DatabaseMeta.OfflineTable.API_ID + " TEXT,"
					+ DatabaseMeta.OfflineTable.CALL_TIME + " TEXT,"
					+ DatabaseMeta.OfflineTable.CREATED_TIME + " TEXT,"
					+ DatabaseMeta.OfflineTable.CALL_RESULT + " TEXT,"
					+ DatabaseMeta.OfflineTable.STATE + " TEXT" + ")";
			db.execSQL(offlineCreateSql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Rows are read before the drop and reinserted afterwards, so data survives a schema
			// change; e.g. going from version 1 to 2, each old row is written back with all six
			// columns.
			List<OfflineBean> oldDatas = OfflineDao.queryOldDatas(db);
			String deleteOfflineSql = "DROP TABLE IF EXISTS "
					+ DatabaseMeta.OfflineTable.TABLE_NAME;
			db.execSQL(deleteOfflineSql);
			onCreate(db);
			OfflineDao.saveOfflineInfos(db, oldDatas);
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// No rows are kept on a downgrade: the table is recreated empty.
			String deleteOfflineSql = "DROP TABLE IF EXISTS "
					+ DatabaseMeta.OfflineTable.TABLE_NAME;
			db.execSQL(deleteOfflineSql);
			onCreate(db);
		}
	}
}
