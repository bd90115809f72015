/*
 * Stand-in for the IM SDK's group member, which no registry serves: one account in a group.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroupMember {
	private final String account;

	public ECGroupMember(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}
}
