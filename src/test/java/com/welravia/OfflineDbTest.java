/*
 * Covers the offline database outside the wrappers. OfflineDBHelper is opened at versions 2, 3 and
 * 1 on its own file, and the test checks that rows outlive an upgrade and not a downgrade. DbUtils
 * fills objects from cursor rows by reflection, and Named and TypedRow exercise that mapping.
 * OfflineBean is also sent through a Parcel. bean and assertWhole build and check the same six
 * fields.
 */
package com.welravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import com.welravia.bean.OfflineBean;
import com.welravia.constant.Column;
import com.welravia.constant.DbUtils;
import com.welravia.db.OfflineDbManager.OfflineDBHelper;
import com.welravia.db.dao.OfflineDao;

import org.junit.Test;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class OfflineDbTest extends DeviceTestBase {

	/**
	 * Its setter sits on the superclass, to check that inherited setters are found.
	 */
	public static class Named {
		String name;

		public void setName(String name) {
			this.name = name;
		}
	}

	public static class TypedRow extends Named {
		/**
		 * Maps column active_flag to this field; its setter is setActive, not setIsActive.
		 */
		@Column(column = "active_flag")
		boolean isActive;
		boolean done;
		int count;
		BigDecimal amount;

		public void setActive(boolean active) {
			isActive = active;
		}

		public void setDone(boolean done) {
			this.done = done;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setAmount(BigDecimal amount) {
			this.amount = amount;
		}
	}

	private static OfflineBean bean(String uuid) {
		OfflineBean bean = new OfflineBean();
		bean.setUUID(uuid);
		bean.setAPI_ID("900030.2900143");
		bean.setCALL_TIME("2026-12-16 10:00:00");
		bean.setCREATED_TIME("2026-12-16 10:00:01");
		bean.setCALL_RESULT("0");
		bean.setSTATE("1");
		return bean;
	}

	/** every field as bean(uuid) set it */
	private static void assertWhole(String uuid, OfflineBean bean) {
		assertEquals(uuid, bean.getUUID());
		assertEquals("900030.2900143", bean.getAPI_ID());
		assertEquals("2026-12-16 10:00:00", bean.getCALL_TIME());
		assertEquals("2026-12-16 10:00:01", bean.getCREATED_TIME());
		assertEquals("0", bean.getCALL_RESULT());
		assertEquals("1", bean.getSTATE());
	}

	@Test
	public void upgradeKeepsPendingRowsAndDowngradeDropsThem() {
		// A separate file in the cache dir, so the shared offline table is left alone.
		String path = new File(app.getCacheDir(), "offline_upgrade").getPath();
		OfflineDBHelper v2 = new OfflineDBHelper(app, path, null, 2);
		OfflineDao.saveOfflineInfos(v2.getWritableDatabase(), Arrays.asList(bean("a"), bean("b")));
		v2.close();

		OfflineDBHelper v3 = new OfflineDBHelper(app, path, null, 3);
		// Opening at version 3 upgrades the file and keeps both rows with every field.
		List<OfflineBean> kept = OfflineDao.queryOldDatas(v3.getWritableDatabase());
		v3.close();
		assertEquals(2, kept.size());
		assertWhole("a", kept.get(0));

		// Opening at a lower version runs onDowngrade, which SQLiteOpenHelper refuses unless the
		// helper overrides it; afterwards no rows remain.
		OfflineDBHelper v1 = new OfflineDBHelper(app, path, null, 1);
		SQLiteDatabase db = v1.getWritableDatabase();
		assertEquals(0, OfflineDao.queryOldDatas(db).size());
		v1.close();
	}

	@Test
	public void rowsMapOntoFieldsByColumnAndSetterName() {
		MatrixCursor cur = new MatrixCursor(
				new String[] { "name", "active_flag", "done", "count", "amount", "unknown" });
		// 2 in a boolean column maps to false, an empty amount becomes BigDecimal.ZERO, and the
		// column "unknown" matches no field and is skipped.
		cur.addRow(new Object[] { "first", 1, 2, 7, "", "x" });
		cur.addRow(new Object[] { "second", 0, 1, 8, "2.50", "y" });
		List<TypedRow> rows = DbUtils.cursorToEntity(TypedRow.class, cur);
		assertEquals(2, rows.size());
		TypedRow first = rows.get(0);
		assertEquals("first", first.name); // setter of the superclass
		assertTrue(first.isActive); // isActive maps to setActive
		assertFalse(first.done); // only 1 is true
		assertEquals(7, first.count);
		assertEquals(BigDecimal.ZERO, first.amount);
		TypedRow second = rows.get(1);
		assertFalse(second.isActive);
		assertTrue(second.done);
		assertEquals(new BigDecimal("2.50"), second.amount);

		// Rewinds to before the first row; each cursorToSingleEntity call then reads one row, and
		// returns null past the end.
		cur.moveToPosition(-1);
		assertEquals("first", DbUtils.cursorToSingleEntity(TypedRow.class, cur).name);
		assertEquals("second", DbUtils.cursorToSingleEntity(TypedRow.class, cur).name);
		assertNull(DbUtils.cursorToSingleEntity(TypedRow.class, cur));
		// A null cursor yields an empty list, not null.
		assertEquals(0, DbUtils.cursorToEntity(TypedRow.class, null).size());
	}

	@Test
	public void offlineBeanCrossesAParcel() {
		Parcel parcel = Parcel.obtain();
		bean("c").writeToParcel(parcel, 0);
		// Rewinds the parcel; reading would otherwise start after the data just written.
		parcel.setDataPosition(0);
		OfflineBean copy = OfflineBean.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		assertWhole("c", copy);
	}
}
