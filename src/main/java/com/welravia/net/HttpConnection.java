package com.welravia.net;

import android.content.Context;

import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求
 */
public class HttpConnection {
	private Context mContext;

	public HttpConnection(Context ctx) {
		this.mContext = ctx;
	}

	/**
	 * POSTs the pair's value as the request body and returns the reply's body. Returns null with
	 * no network, on a failed request or on a reply other than 200; callers then show "网络异常!".
	 */
	public String postContentByHttpUrlConnection(String url, BasicNameValuePair pair) {
		if (SystemUtils.isConnectInternet(mContext) <= 0) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(pair.getValue().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			in.close();
			return bos.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
