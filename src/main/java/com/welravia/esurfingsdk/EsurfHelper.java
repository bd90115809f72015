/*
 * Holds one shared helper that verifies the app with a server and writes usage records to a local
 * offline store. init saves the credentials, posts the verification off the main thread and shows
 * the server's reply as a toast. savaoffline is what the group and message wrappers call to log
 * each API use.
 */
package com.welravia.esurfingsdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.welravia.bean.OfflineBean;
import com.welravia.bean.sdk_app_rsp;
import com.welravia.constant.DeviceUtil;
import com.welravia.constant.PrefUtils;
import com.welravia.constant.TimeTool;
import com.welravia.constant.XmlUtil;
import com.welravia.db.dao.OfflineDao;

import java.util.UUID;

public class EsurfHelper {
	    /**
	     * Created by the first getInstance call and kept; later calls return it and ignore the
	     * Context they pass.
	     */
	    public static EsurfHelper instance;
	    public  Context context;
	    private OfflineDao mDao;
	    private String app_Id;
	    private String app_secret;
	    private EsurfHelper(Context ctx){
	    	this.context=ctx;
	    }
	   
	    public synchronized static EsurfHelper getInstance(Context ctx){
	    	if(instance==null){
	    		instance=new EsurfHelper(ctx);
	    	}
	    	return instance;
	    }
		public void init(String appId,String appSecret) {
			this.app_Id=appId;
			this.app_secret=appSecret;
			PrefUtils.SavaApp(context, appId, appSecret);
			DeviceUtil.circleTask(context);
			// The endpoint path is appended to whatever server URL PrefUtils returns for this
			// context.
			String url=PrefUtils.getServerUrl(context)+"/emp-ws/Enabler/app_verify";
			initial(url, appId, appSecret);
		}		
		protected  void initial(final String url,final String app_id,final String app_secret){
			new AsyncTask<Void, Void, String>(){
		    @Override
		    protected String doInBackground(Void... params) {
			ImsdkService service=new ImsdkService(context);
				return service.initial(url,app_id,app_secret);  
			}
	        @Override
	        protected void onPreExecute() {
		      super.onPreExecute();
	        }
			@Override
			protected void onPostExecute(String result) {
				// A null or empty reply shows the network-error toast; otherwise the XML is parsed
				// and its res_message is shown whether res_code is 0 or not.
				if(null!=result&&!TextUtils.isEmpty(result)){     
					    sdk_app_rsp bean=(sdk_app_rsp)XmlUtil.simplexml2object(result, new sdk_app_rsp());
					    if(bean.getRes_code()==0){
				        Toast.makeText(context, bean.getRes_message(), Toast.LENGTH_LONG).show();
					    }else{
					    Toast.makeText(context, bean.getRes_message(), Toast.LENGTH_LONG).show();
					    }
				}else{
					 Toast.makeText(context, "网络异常!", Toast.LENGTH_LONG).show();
				}
	        	
			}		
			}.execute();
		}
		public void savaoffline(String str){
			// Each call opens a new OfflineDao and saves one row with a fresh random UUID, the
			// given API id, the current time string and result "0".
			mDao=new OfflineDao(context);
			OfflineBean bean=new OfflineBean();
			bean.setUUID(UUID.randomUUID().toString());
			bean.setAPI_ID(str);
			bean.setCALL_TIME(TimeTool.getStringDate());
			bean.setCALL_RESULT("0");
			mDao.saveOfflineInfo(bean);
		}
}
