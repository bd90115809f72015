/*
 * One call record for upload: OfflineService builds one per stored row from its API id, call time
 * and result, then hands the list to ImsdkService.submit.
 */
package com.welravia.bean;

/**
 * 模块调用详情
 */
public class api_detail {
	private String api_id;
	private String call_time; // 调用时间
	private String call_result; // 调用结果

	public String getApi_id() {
		return api_id;
	}

	public void setApi_id(String api_id) {
		this.api_id = api_id;
	}

	public String getCall_time() {
		return call_time;
	}

	public void setCall_time(String call_time) {
		this.call_time = call_time;
	}

	public String getCall_result() {
		return call_result;
	}

	public void setCall_result(String call_result) {
		this.call_result = call_result;
	}
}
