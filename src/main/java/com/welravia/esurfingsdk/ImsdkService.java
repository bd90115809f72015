/*
 * Builds signed XML requests and posts them over HTTP, returning the raw response string. initial
 * sends an app verification under sdk id 900004, and submit uploads a list of API records under
 * sdk id 900030. Both sign app_id$sdk_id$app_secret through EncryptUtils.encodeByMD5.
 */
package com.welravia.esurfingsdk;

import android.content.Context;

import com.welravia.bean.api_detail;
import com.welravia.bean.sdk_app_req;
import com.welravia.bean.sdk_data_upld_req;
import com.welravia.constant.EncryptUtils;
import com.welravia.constant.PrefUtils;
import com.welravia.constant.XmlUtil;
import com.welravia.net.HttpConnection;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ImsdkService {
	  public Context ctx;
	  public ImsdkService(Context ctx){
		  this.ctx=ctx;
	  }
		public   String initial(String url,String app_id,String app_secret){
			String sdk_id="900004";
			// Example: app id a1 and secret s give the sign input a1$900004$s.
			String signTxt=app_id+"$"+sdk_id+"$"+app_secret;
			String sign=EncryptUtils.encodeByMD5(signTxt);
			sdk_app_req sdk_app=new sdk_app_req();
			sdk_app.setApp_id(app_id);
			sdk_app.setSdk_id(sdk_id);
			sdk_app.setSign(sign);
			String result=XmlUtil.simpleobject2xml(sdk_app);
			BasicNameValuePair pair=new BasicNameValuePair("", result);
			HttpConnection connection=new HttpConnection(ctx);
			return connection.postContentByHttpUrlConnection(url, pair);
		  
	  }
	  public String submit(String url,List<api_detail> list){
		    // Credentials are read back from PrefUtils rather than passed in; EsurfHelper.init
		    // hands them to PrefUtils.SavaApp.
		    String app_id=PrefUtils.getAppId(ctx);
		    String sdk_id="900030";
		    String app_secret=PrefUtils.getAppSecret(ctx);
		    String signTxt=app_id+"$"+sdk_id+"$"+app_secret;
			String sign=EncryptUtils.encodeByMD5(signTxt);
			sdk_data_upld_req bean=new sdk_data_upld_req();
			bean.setApp_id(app_id);
			bean.setSdk_id(sdk_id);
			bean.setSign(sign);
			bean.setApi_list(list);
			String result=XmlUtil.simpleobject2xml(bean,new api_detail());
			BasicNameValuePair pair=new BasicNameValuePair("", result);
			HttpConnection connection=new HttpConnection(ctx);
			return connection.postContentByHttpUrlConnection(url, pair);
		  }
}
