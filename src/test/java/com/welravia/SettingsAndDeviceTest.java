/*
 * Tests the settings in PrefUtils, the connectivity checks in DeviceUtil and SystemUtils, the IMSI
 * read and the folder check. network switches mobile and wifi between cases, and the storage state
 * is set per case. DeviceTestBase's wifi-only device is the starting state.
 */
package com.welravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.welravia.constant.DeviceUtil;
import com.welravia.constant.PrefUtils;
import com.welravia.net.SystemUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class SettingsAndDeviceTest extends DeviceTestBase {

	@Test
	public void settingsAreSavedAndEmptyWhenNeverSaved() {
		// Unsaved ids and the secret read as an empty string, and the server URL falls back to
		// DEFAULT_SERVER_URL.
		assertEquals("", PrefUtils.getAppId(app));
		assertEquals("", PrefUtils.getSdkId(app));
		assertEquals("", PrefUtils.getAppSecret(app));
		assertEquals(PrefUtils.DEFAULT_SERVER_URL, PrefUtils.getServerUrl(app));
		PrefUtils.SavaApp(app, "app-1", "secret-1");
		PrefUtils.SavaSdkId(app, "900030");
		PrefUtils.SavaServerUrl(app, "http://127.0.0.1:8080");
		assertEquals("app-1", PrefUtils.getAppId(app));
		assertEquals("900030", PrefUtils.getSdkId(app));
		assertEquals("secret-1", PrefUtils.getAppSecret(app));
		assertEquals("http://127.0.0.1:8080", PrefUtils.getServerUrl(app));
	}

	@Test
	public void networkChecksPreferMobileThenWifi() {
		network(true, true);
		assertTrue(DeviceUtil.hasNet(app));
		// Both checks return 1 for mobile, 2 for wifi only and -1 for no network; mobile wins when
		// both are up.
		assertEquals(1, DeviceUtil.isConnectInternet(app));
		assertEquals(1, SystemUtils.isConnectInternet(app));
		network(false, true);
		assertEquals(2, DeviceUtil.isConnectInternet(app));
		assertEquals(2, SystemUtils.isConnectInternet(app));
		network(false, false);
		assertFalse(DeviceUtil.hasNet(app));
		assertEquals(-1, DeviceUtil.isConnectInternet(app));
		assertEquals(-1, SystemUtils.isConnectInternet(app));
		// a wifi-only device has no mobile entry at all: both go on to wifi
		network(false, true);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(2, DeviceUtil.isConnectInternet(app));
		assertEquals(2, SystemUtils.isConnectInternet(app));
	}

	@Test
	public void imsiIsReadAndFolderMadeOnlyOnMountedStorage() {
		// The permission is granted before the subscriber id is read.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId("460001234567890");
		assertEquals("460001234567890", DeviceUtil.getIMSI(app));

		File dir = new File(app.getCacheDir(), "made/by/check");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed the check returns false and creates nothing; once storage is
		// mounted it creates the missing directories.
		assertFalse(DeviceUtil.checkDirExists(dir.getPath()));
		assertFalse(dir.exists());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(DeviceUtil.checkDirExists(dir.getPath()));
		assertTrue(dir.isDirectory());
	}
}
