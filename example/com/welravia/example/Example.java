/*
 * Drives the library end to end on a Robolectric device and prints each outcome. The StatsPlatform
 * URL is saved through PrefUtils before init, since init posts to the saved server URL. Storage
 * and wifi are set up next so network requests and the offline table can work. Each wrapper call
 * that answers through the Handler is followed by idle(), so its line prints before the next step.
 * The steps end by firing the alarm that init scheduled, through AlarmReceiver and OfflineService.
 */
package com.welravia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welravia.background.AlarmReceiver;
import com.welravia.background.OfflineService;
import com.welravia.bean.BaseResponse;
import com.welravia.bean.OfflineBean;
import com.welravia.constant.PrefUtils;
import com.welravia.db.dao.OfflineDao;
import com.welravia.esurfingsdk.EmpECChatManager;
import com.welravia.esurfingsdk.EmpECDevice;
import com.welravia.esurfingsdk.EmpECInitParams;
import com.welravia.esurfingsdk.EmpGroupManager;
import com.welravia.esurfingsdk.EmpMessage;
import com.welravia.esurfingsdk.EsurfHelper;
import com.welravia.im.EmpECTextMessageBody;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.im.ECGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import platform.StatsPlatform;

/**
 * One run of the library as an app and Android drive it, under Robolectric: mvn -B -Pexample test.
 * It prints what each step returns and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Turns each reply into readable text: an ECGroup prints its id and name, a BaseResponse
	 * prints either the person's nickname or the size of its group list, and any other object
	 * prints as it is.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Object obj = msg.obj;
			if (obj instanceof ECGroup) {
				obj = "group " + ((ECGroup) obj).getGroupId() + " " + ((ECGroup) obj).getName();
			} else if (obj instanceof BaseResponse && ((BaseResponse) obj).getInfo() != null) {
				// This check runs before the group-list branch because person-info replies carry
				// an info while group queries carry a list, as the wrapper tests read them.
				obj = "info of " + ((BaseResponse) obj).getInfo().getNickName();
			} else if (obj instanceof BaseResponse) {
				obj = ((BaseResponse) obj).getListgroups().size() + " groups";
			}
			System.out.println("   Handler got what=" + msg.what + " obj=" + obj);
		}
	};

	/**
	 * Runs every message queued on the main looper, so replies posted by the previous call reach
	 * the Handler here.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// AsyncTask background work then runs inline on the calling thread, so only its result
		// posting waits for idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

		System.out.println("1. platform stand-in");
		StatsPlatform platform = new StatsPlatform(0, "demo-app", "demo-secret");
		// Saved before init, because init and the uploads read the server URL from PrefUtils.
		PrefUtils.SavaServerUrl(app, platform.url());
		System.out.println("   listening at " + PrefUtils.getServerUrl(app));

		System.out.println("2. device: storage mounted, wifi up");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// HttpConnection returns null unless SystemUtils.isConnectInternet is positive, so both
		// the active network and the TYPE_WIFI entry are set, as DeviceTestBase.network does for
		// wifi only.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);

		System.out.println("3. init");
		EsurfHelper.getInstance(app).init("demo-app", "demo-secret");
		idle();
		// The Toast text is the res_message the platform sent back in its reply to init.
		System.out.println("   Toast: " + ShadowToast.getTextOfLatestToast());

		System.out.println("4. wrapper calls");
		EmpECDevice device = EmpECDevice.getInstance(app);
		device.initial(() -> System.out.println("   IM SDK initialised"));
		// Set before login, so the connect answer is printed; in ImSdkWrapperTest a login before
		// initial answers 400 and one after answers 200.
		EmpECInitParams.createParams(app).setOnDeviceConnectListener(
				error -> System.out.println("   login answered " + error.errorCode));
		ECInitParams params = new ECInitParams();
		params.setUserId("demo-user");
		device.login(params);
		EmpECChatManager chat = EmpECChatManager.getECChatManager(app);
		chat.setPersonInfo("Demo", PersonInfo.Sex.FEMALE, "2000-01-01", handler);
		idle();
		chat.getPersonInfo(handler);
		idle();
		EmpGroupManager groups = EmpGroupManager.getEmpGroupManager(app);
		ECGroup group = new ECGroup();
		group.setName("demo group");
		// createGroup fills the generated id into this same ECGroup, which lets the message below
		// be addressed to it.
		groups.createGroup(group, handler);
		idle();
		groups.queryOwnGroups(handler);
		idle();
		EmpMessage msg = EmpMessage.createEmpMessage(app, ECMessage.Type.TXT);
		msg.setTo(group.getGroupId());
		msg.setBody(new EmpECTextMessageBody("hello group"));
		System.out.println("   message to " + msg.getTo() + ": "
				+ ((EmpECTextMessageBody) msg.getBody()).getMessage());

		System.out.println("5. rows in the offline table");
		// Each wrapper call above left rows here, each holding a UUID, an API id, a call time and
		// a result.
		for (OfflineBean row : new OfflineDao(app).queryOfflineInfo()) {
			System.out.println("   " + row.getUUID() + " " + row.getAPI_ID() + " " + row.getCALL_TIME()
					+ " " + row.getCALL_RESULT());
		}

		System.out.println("6. the alarm fires");
		AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Init scheduled a repeating alarm; its PendingIntent's saved Intent is handed to
		// AlarmReceiver directly, as Android would on firing.
		new AlarmReceiver().onReceive(app,
				shadowOf(shadowOf(am).getNextScheduledAlarm().operation).getSavedIntent());
		// Robolectric only records the service start, so the service is built and started by hand.
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(OfflineService.class, service).create().startCommand(0, 1);
		idle();

		// After a successful upload the table is emptied, so InitAndUploadTest expects 0 rows left
		// here.
		System.out.println("7. the platform received " + platform.received().size()
				+ " records; rows left: " + new OfflineDao(app).queryOfflineInfo().size());
		platform.stop();
	}
}
