/*
 * Runs init and the upload path against a StatsPlatform that accepts app-1 with secret-1. A new
 * platform is started and its URL saved before each test, and it is stopped after. initAndToast
 * idles so init's reply is shown, then returns the latest Toast. deliverAlarm plays Android's part
 * in firing the upload alarm, leaving rows to OfflineService. The tests check init's Toasts, saved
 * settings, the scheduled alarm, the first recorded row, and whether rows are uploaded or kept.
 */
package com.welravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.welravia.background.AlarmReceiver;
import com.welravia.background.OfflineService;
import com.welravia.bean.OfflineBean;
import com.welravia.constant.PrefUtils;
import com.welravia.db.DatabaseMeta;
import com.welravia.db.dao.OfflineDao;
import com.welravia.esurfingsdk.EmpECDevice;
import com.welravia.esurfingsdk.EsurfHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import platform.StatsPlatform;

public class InitAndUploadTest extends DeviceTestBase {
	private StatsPlatform platform;

	@Before
	public void startPlatform() throws Exception {
		platform = new StatsPlatform(0, "app-1", "secret-1");
		PrefUtils.SavaServerUrl(app, platform.url());
	}

	@After
	public void stopPlatform() {
		platform.stop();
	}

	private String initAndToast(String appId, String secret) {
		EsurfHelper.getInstance(app).init(appId, secret);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Android's part: the alarm reaches AlarmReceiver, which starts OfflineService */
	private void deliverAlarm() {
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		// Peeking leaves the alarm scheduled, so one test can deliver it twice.
		new AlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(OfflineService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(OfflineService.class, started).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initSavesSettingsSchedulesUploadAndShowsTheReply() {
		assertEquals("app app-1 verified", initAndToast("app-1", "secret-1"));
		assertEquals("app-1", PrefUtils.getAppId(app));
		assertEquals("secret-1", PrefUtils.getAppSecret(app));
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
		// 15 × 60 × 1000 = 900000 ms, a repeat every fifteen minutes.
		assertEquals(15 * 60 * 1000, alarm.interval);
	}

	@Test
	public void initShowsRefusalsAndNetworkErrors() {
		// A secret the platform does not accept shows the platform's refusal text.
		assertEquals("wrong sign", initAndToast("app-1", "not-the-secret"));
		PrefUtils.SavaServerUrl(app, platform.url() + "/elsewhere");
		assertEquals("网络异常!", initAndToast("app-1", "secret-1")); // a reply other than 200
		PrefUtils.SavaServerUrl(app, platform.url());
		network(false, false);
		// With no network, HttpConnection returns null before connecting, and the same message is
		// shown.
		assertEquals("网络异常!", initAndToast("app-1", "secret-1"));
		network(false, true);
		platform.stop();
		// With the platform stopped the connection fails, and HttpConnection returns null again.
		assertEquals("网络异常!", initAndToast("app-1", "secret-1"));
	}

	@Test
	public void callRightAfterInitIsRecorded() {
		// File.delete only removes an empty directory, so the files go first; this makes init and
		// the first call work without a database folder.
		for (File f : new File(DatabaseMeta.DIR_DB_PATH).listFiles()) {
			f.delete();
		}
		assertTrue(new File(DatabaseMeta.DIR_DB_PATH).delete());
		EsurfHelper.getInstance(app).init("app-1", "secret-1");
		// No idle before this call, so the row is written without waiting for init's reply.
		EmpECDevice.getInstance(app).unInitial();
		List<OfflineBean> rows = new OfflineDao(app).queryOfflineInfo();
		assertEquals(1, rows.size());
		OfflineBean row = rows.get(0);
		assertEquals("900030.2900146", row.getAPI_ID());
		assertEquals("0", row.getCALL_RESULT());
		// 36 characters of lowercase hex and dashes, the shape of a UUID string.
		assertTrue(row.getUUID().matches("[0-9a-f-]{36}"));
		assertTrue(row.getCALL_TIME().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void alarmUploadsTheRowsAndEmptiesTheTable() {
		initAndToast("app-1", "secret-1");
		EsurfHelper.getInstance(app).savaoffline("900030.2900157");
		EsurfHelper.getInstance(app).savaoffline("900030.2900158");
		deliverAlarm();
		List<String> received = platform.received();
		assertEquals(2, received.size());
		assertTrue(received.get(0).startsWith("900030.2900157 "));
		// Records arrive in insertion order, each line beginning with its API id and ending with
		// the call result 0.
		assertTrue(received.get(1).matches("900030\\.2900158 \\S+ \\S+ 0"));
		assertEquals(0, recordedApiIds().size());
	}

	@Test
	public void rowsStayWhenThePlatformRefusesOrThereIsNoNetwork() {
		initAndToast("app-1", "not-the-secret");
		EsurfHelper.getInstance(app).savaoffline("900030.2900157");
		// Init was refused, so the upload leaves the row in place.
		deliverAlarm();
		assertEquals(1, recordedApiIds().size());
		PrefUtils.SavaApp(app, "app-1", "secret-1");
		// With the right secret saved but no network, the row still stays and the platform gets
		// nothing.
		network(false, false);
		deliverAlarm();
		assertEquals(1, recordedApiIds().size());
		assertEquals(0, platform.received().size());
	}
}
