package com.welravia.bean;

/**
 * 应用鉴权响应参数
 */
public class sdk_app_rsp {
	/**
	 * EsurfHelper shows res_message as a Toast, whatever res_code is.
	 */
	private int res_code; // 0表成功
	private String res_message; // 返回信息

	public int getRes_code() {
		return res_code;
	}

	public String getRes_message() {
		return res_message;
	}

}
