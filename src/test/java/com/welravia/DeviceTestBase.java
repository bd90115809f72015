/*
 * Before each test, setUpDevice gives subclasses the same device and an empty offline table. It
 * also clears EsurfHelper.instance, so the helper is rebuilt with this test's Application. Tests
 * call library code and then use posted to take the single Handler reply after idling.
 * recordedApiIds reads the API ids of the offline rows in the order queryOfflineInfo returns them.
 * network can be called mid-test to switch connectivity.
 */
package com.welravia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welravia.bean.OfflineBean;
import com.welravia.db.DatabaseMeta;
import com.welravia.db.OfflineDbManager;
import com.welravia.db.dao.OfflineDao;
import com.welravia.esurfingsdk.EsurfHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** A device with storage mounted, wifi up, an empty offline table and a Handler that keeps what it gets. */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTestBase {
	protected Application app;
	protected final List<Message> messages = new ArrayList<Message>();
	protected final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The looper recycles msg once handleMessage returns, so a copy is kept; storing msg
			// itself would leave its what and obj cleared.
			messages.add(Message.obtain(msg));
		}
	};

	@Before
	public void setUpDevice() {
		app = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		network(false, true);
		// AsyncTask work then runs inline; only its result posting waits for the looper to idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the singletons outlive a test; the helper must take this test's Application
		EsurfHelper.instance = null;
		OfflineDbManager manager = OfflineDbManager.getInstance(app);
		SQLiteDatabase db = manager.openDatabase();
		// Clears the rows left by earlier tests, so recordedApiIds counts only what this test
		// records.
		db.delete(DatabaseMeta.OfflineTable.TABLE_NAME, null, null);
		manager.closeDatabase();
	}

	protected void network(boolean mobile, boolean wifi) {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobileInfo = networkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		NetworkInfo wifiInfo = networkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		// Mobile wins as the active network when both are up; with neither up there is no active
		// network at all.
		shadowOf(cm).setActiveNetworkInfo(mobile ? mobileInfo : wifi ? wifiInfo : null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileInfo);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
	}

	private static NetworkInfo networkInfo(int type, boolean up) {
		// A network that is down is both DISCONNECTED and not connected, so every connectivity
		// check reads it as absent.
		return ShadowNetworkInfo.newInstance(
				up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0,
				up, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
	}

	/** the one message that the last call posted, checked for its what */
	protected Object posted(int what) {
		shadowOf(Looper.getMainLooper()).idle();
		// Fails if the last call posted nothing or more than one message; the message is removed
		// so the next call starts from an empty list.
		assertEquals(1, messages.size());
		Message msg = messages.remove(0);
		assertEquals(what, msg.what);
		return msg.obj;
	}

	protected List<String> recordedApiIds() {
		List<String> ids = new ArrayList<String>();
		for (OfflineBean bean : new OfflineDao(app).queryOfflineInfo()) {
			ids.add(bean.getAPI_ID());
		}
		return ids;
	}
}
