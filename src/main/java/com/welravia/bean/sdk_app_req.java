/*
 * Request holding app id, SDK id and signature. Once XStream processes these aliases, they fix the
 * XML element names, so renaming a Java field leaves the serialized tag unchanged.
 */
package com.welravia.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("sdk_app_req")
public class sdk_app_req {
	@XStreamAlias("app_id")
	private String app_id;
	@XStreamAlias("sdk_id")
	private String sdk_id;
	@XStreamAlias("sign")
	private String sign;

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
}
