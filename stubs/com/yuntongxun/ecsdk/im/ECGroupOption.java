/*
 * Stand-in for the IM SDK's group message option, which no registry serves: whether the user
 * receives a group's messages.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroupOption {
	private final String groupId;
	private final boolean receive;

	public ECGroupOption(String groupId, boolean receive) {
		this.groupId = groupId;
		this.receive = receive;
	}

	public String getGroupId() {
		return groupId;
	}
}
