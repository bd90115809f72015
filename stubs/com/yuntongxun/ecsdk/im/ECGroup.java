/*
 * Stand-in for the IM SDK's group, which no registry serves. ECGroupManager gives it its id and
 * owner.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroup {
	private String groupId;
	private String name;
	private String owner;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
