/*
 * Server reply to the call-record upload. OfflineService fills a fresh instance with
 * XmlUtil.simplexml2object and reads only res_code and res_message.
 */
package com.welravia.bean;

/**
 * 上报模块调用记录响应参数
 */
public class sdk_data_upld_rsp {
	/**
	 * OfflineService deletes the uploaded rows only when this is 0. As an int field, it is also 0
	 * in a new instance that the parser has not set.
	 */
	private int res_code; // 0表成功
	private String res_message; // 返回信息
	private String dev_id; // 设备号
	private String sdk_id; // sdk id
	private String api_id; // api id
	/**
	 * Kept as text, so any count arithmetic needs parsing first.
	 */
	private String remain_times; // 剩余调用次数
	private String charge_flag;

	public int getRes_code() {
		return res_code;
	}

	public void setRes_code(int res_code) {
		this.res_code = res_code;
	}

	public String getRes_message() {
		return res_message;
	}

	public void setRes_message(String res_message) {
		this.res_message = res_message;
	}

	public String getDev_id() {
		return dev_id;
	}

	public void setDev_id(String dev_id) {
		this.dev_id = dev_id;
	}

	public String getSdk_id() {
		return sdk_id;
	}

	public void setSdk_id(String sdk_id) {
		this.sdk_id = sdk_id;
	}

	public String getApi_id() {
		return api_id;
	}

	public void setApi_id(String api_id) {
		this.api_id = api_id;
	}

	public String getRemain_times() {
		return remain_times;
	}

	public void setRemain_times(String remain_times) {
		this.remain_times = remain_times;
	}

	public String getCharge_flag() {
		return charge_flag;
	}

	public void setCharge_flag(String charge_flag) {
		this.charge_flag = charge_flag;
	}

}
