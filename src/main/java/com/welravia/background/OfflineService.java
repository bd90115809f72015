/*
 * Uploads call records kept offline in SQLite and deletes them once the server accepts them. Each
 * start command calls submitOfflineInfos on the main thread. It checks the network and database
 * directory, reads the rows through OfflineDao and copies each one into an api_detail. submit then
 * posts that list from an AsyncTask background thread and parses the XML reply back on the main
 * thread. The DAO is kept in mDao so onPostExecute can delete the same rows by their quoted UUID
 * list, and the early-return, success and failure paths each end in stopSelf.
 */
package com.welravia.background;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import com.welravia.bean.OfflineBean;
import com.welravia.bean.api_detail;
import com.welravia.bean.sdk_data_upld_rsp;
import com.welravia.constant.DeviceUtil;
import com.welravia.constant.PrefUtils;
import com.welravia.constant.XmlUtil;
import com.welravia.db.DatabaseMeta;
import com.welravia.db.dao.OfflineDao;
import com.welravia.esurfingsdk.ImsdkService;

import java.util.ArrayList;
import java.util.List;

public class OfflineService extends Service {
	/**
	 * Assigned in submitOfflineInfos before submit starts the task; onPostExecute uses it to
	 * delete the uploaded rows.
	 */
	private OfflineDao mDao;

	public OfflineService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			/**
			 * 查询离线数据提交到服务器
			 */
			submitOfflineInfos();
		} else {
			stopSelf();
		}
		// START_STICKY lets the system restart the service after it is killed. A restart with a
		// null intent skips the upload and stops until the next alarm.
		return START_STICKY;
	}

	/***
	 * SQLite查询离线数据提交
	 */
	private void submitOfflineInfos() {
		// The checks run in order: network, then database directory, then stored rows. Any failure
		// returns without uploading and stops the service, and the rows stay for a later run.
		if (!DeviceUtil.hasNet(this)) {
			System.out.println("网络连接异常!");
			stopSelf();
			return;
		}

		if (!DeviceUtil.checkDirExists(DatabaseMeta.DIR_DB_PATH)) {
			System.out.println("找不到数据库");
			stopSelf();
			return;
		}
		mDao = new OfflineDao(this);
		List<OfflineBean> list = mDao.queryOfflineInfo();
		if (list.size() <= 0) {
			System.out.println("没数据!");
			stopSelf();
			return;
		}
		System.out.println("size==>" + list.size());
		List<api_detail> details = new ArrayList<api_detail>();
		// Only API id, call time and result go to the server; the bean list is kept as well, so
		// its UUIDs can select the rows to delete afterwards.
		for (int i = 0; i < list.size(); i++) {
			api_detail detail = new api_detail();
			detail.setApi_id(list.get(i).getAPI_ID());
			detail.setCall_time(list.get(i).getCALL_TIME());
			detail.setCall_result(list.get(i).getCALL_RESULT());

			details.add(detail);
		}
		submit(details, list);
	}

	/**
	 * 离线提交数据
	 */
	private void submit(final List<api_detail> details,
			final List<OfflineBean> offlineBeans) {
		// doInBackground runs the HTTP post off the main thread, while onPostExecute runs on the
		// main thread, so the delete and stopSelf happen there.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected String doInBackground(Void... params) {
				// The base comes from PrefUtils, which falls back to its default when no URL was
				// saved.
				String url = PrefUtils.getServerUrl(OfflineService.this)
						+ "/emp-ws/Enabler/sdk_data_upld";

				ImsdkService service = new ImsdkService(OfflineService.this);
				return service.submit(url, details);
			}

			@Override
			protected void onPostExecute(String result) {
				if (result != null && !TextUtils.isEmpty(result)) {
					sdk_data_upld_rsp res = (sdk_data_upld_rsp) XmlUtil
							.simplexml2object(result, new sdk_data_upld_rsp());
					// Rows are deleted only for res_code 0; any other code, or an empty reply,
					// leaves them for the next alarm run.
					if (res.getRes_code() == 0) {
						// 成功
						String uuid = UUID(offlineBeans);
						// 删除离线数据
						mDao.deleteOffline(uuid);
						System.out.println(res.getRes_message());
					} else {
						System.out.println(res.getRes_message());
						// 失败
					}
				} else {
					System.out.println("网络异常!");
				}
				// Reached after success, a failure code and an empty reply alike, so each start
				// makes one upload attempt and then stops.
				stopSelf();
			}
		}.execute();
	}

	/**
	 * 提取离线所有UUID
	 */
	private String UUID(List<OfflineBean> list) {
		// Builds a comma-separated list of single-quoted ids, e.g. ids a and b give 'a','b'. The
		// list is never empty here, because submitOfflineInfos returns before submit when no rows
		// exist.
		String uuids = "";
		for (int i = 0; i < list.size(); i++) {
			if (i > 0 && i < list.size()) {
				uuids += ",";
			}
			uuids += "'" + list.get(i).getUUID() + "'";
		}
		return uuids;
	}
}
