/*
 * Stand-in for the IM SDK's login parameters, which no registry serves: the user that
 * ECDevice.login signs in.
 */
package com.yuntongxun.ecsdk;

public class ECInitParams {
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
