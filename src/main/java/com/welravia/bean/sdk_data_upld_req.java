/*
 * Upload request that pairs the identity fields also held by sdk_app_req (app id, SDK id and
 * signature) with api_list, the call records to report.
 */
package com.welravia.bean;

import java.util.List;

/**
 * 上报模块调用记录请求参数
 */
public class sdk_data_upld_req {
	private String app_id; // 应用标识
	private String sdk_id;
	private String sign; // 签名

	/**
	 * Null until setApi_list is called; each entry is one api_detail built from a stored offline
	 * row.
	 */
	private List<api_detail> api_list;

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getSdk_id() {
		return sdk_id;
	}

	public void setSdk_id(String sdk_id) {
		this.sdk_id = sdk_id;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public List<api_detail> getApi_list() {
		return api_list;
	}

	public void setApi_list(List<api_detail> api_list) {
		this.api_list = api_list;
	}

}
