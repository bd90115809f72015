/*
 * Reads and writes rows of the offline table. The static methods work on a database handle passed
 * in and are called from the helper's upgrade, while the instance methods borrow the shared
 * connection from OfflineDbManager and release it in finally, keeping open and close paired. Each
 * method catches its exceptions, so callers get an empty list or no change instead of an error.
 */
package com.welravia.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welravia.bean.OfflineBean;
import com.welravia.constant.DbUtils;
import com.welravia.db.DatabaseMeta;
import com.welravia.db.OfflineDbManager;

import java.util.ArrayList;
import java.util.List;

/** 
 * 描述: 离线数据库管理类
 */

public class OfflineDao {

	private OfflineDbManager mMgr;

	public OfflineDao(Context ctx) {

		mMgr = OfflineDbManager.getInstance(ctx);
	}

	/**
	 * Uses only the given handle and leaves the shared open count alone; if the query throws, the
	 * empty list built here is returned.
	 */
	public static List<OfflineBean> queryOldDatas(SQLiteDatabase db) {
		String sql = "SELECT * FROM " + DatabaseMeta.OfflineTable.TABLE_NAME;

		Cursor cur = null;
		List<OfflineBean> offlineList = new ArrayList<OfflineBean>();

		try {
			cur = db.rawQuery(sql, null);
			offlineList = DbUtils.cursorToEntity(OfflineBean.class, cur);
		} catch (Exception e) {
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return offlineList;
	}

	public static void saveOfflineInfos(SQLiteDatabase db,
			List<OfflineBean> datas) {
		String sql = "INSERT INTO "
				+ DatabaseMeta.OfflineTable.TABLE_NAME
				+ " ("
				+ DatabaseMeta.OfflineTable.UUID
				+ ","
				+ DatabaseMeta.OfflineTable.API_ID
				+ ","
				+ DatabaseMeta.OfflineTable.CALL_TIME
				+ ","
				+ DatabaseMeta.OfflineTable.CREATED_TIME
				+ ","
				+ DatabaseMeta.OfflineTable.CALL_RESULT
				+ ","
				+ DatabaseMeta.OfflineTable.STATE
				+ ") VALUES (?,?,?,?,?,?)";
		// All inserts run in one transaction: if any row throws, setTransactionSuccessful is
		// skipped and endTransaction rolls back the whole batch.
		try {
			db.beginTransaction();
			for (OfflineBean offlineInfo : datas) {
				db.execSQL(sql, new Object[] { offlineInfo.getUUID(),
						offlineInfo.getAPI_ID(), offlineInfo.getCALL_TIME(),
						offlineInfo.getCREATED_TIME(),
						offlineInfo.getCALL_RESULT(),
						offlineInfo.getSTATE()
						});
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
	}

	public void saveOfflineInfo(OfflineBean offlineInfo) {
		// Only four columns are set, so created_time and state stay NULL for rows saved this way.
		String sql = "INSERT INTO "
				+ DatabaseMeta.OfflineTable.TABLE_NAME
				+ " ("
				+ DatabaseMeta.OfflineTable.UUID
				+ ","
				+ DatabaseMeta.OfflineTable.API_ID
				+ ","
				+ DatabaseMeta.OfflineTable.CALL_TIME
				+ ","
				+ DatabaseMeta.OfflineTable.CALL_RESULT
				+ ") VALUES (?,?,?,?)";

		try {
			SQLiteDatabase db = mMgr.openDatabase();
			db.execSQL(sql, new Object[] { offlineInfo.getUUID(),
					offlineInfo.getAPI_ID(), offlineInfo.getCALL_TIME(),
					offlineInfo.getCALL_RESULT() });
		} catch (Exception e) {
		} finally {
			mMgr.closeDatabase();
		}
	}

	public List<OfflineBean> queryOfflineInfo() {
		// Returns at most 50 rows per call, in no defined order since there is no ORDER BY.
		String sql = "SELECT * FROM " + DatabaseMeta.OfflineTable.TABLE_NAME
				+ " LIMIT 50 ";
		Cursor cur = null;
		List<OfflineBean> offlineList = new ArrayList<OfflineBean>();

		try {

			SQLiteDatabase db = mMgr.openDatabase();
			cur = db.rawQuery(sql, null);

			offlineList = DbUtils.cursorToEntity(OfflineBean.class, cur);

		} catch (Exception e) {
		} finally {
			if (cur != null) {

				cur.close();
			}

			mMgr.closeDatabase();
		}

		return offlineList;
	}

	public void deleteOffline(String UUID) {

		// UUID is placed verbatim inside IN (...), so it must already be a comma-separated list of
		// SQL literals, e.g. 'a','b' deletes two rows.
		String deleteSql = "DELETE FROM "
				+ DatabaseMeta.OfflineTable.TABLE_NAME + " WHERE "
				+ DatabaseMeta.OfflineTable.UUID + " IN (" + UUID + ")";
		try {

			SQLiteDatabase db = mMgr.openDatabase();

			db.execSQL(deleteSql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			mMgr.closeDatabase();
		}
	}

}
