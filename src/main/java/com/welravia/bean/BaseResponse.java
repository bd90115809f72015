package com.welravia.bean;

import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * 通用类
 */
public class BaseResponse {
	/**
	 * Plain holder with no logic, and every field is null until its setter is called. The fields
	 * are package-private, so other classes in com.welravia.bean can also set them directly.
	 */
	String groupId;
	String[] arraymembers;
	String members;
	List<ECGroupMember> listmembers;
	List<ECGroup> listgroups;
	PersonInfo info;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String[] getArraymembers() {
		return arraymembers;
	}

	public void setArraymembers(String[] arraymembers) {
		this.arraymembers = arraymembers;
	}

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public List<ECGroupMember> getListmembers() {
		return listmembers;
	}

	public void setListmembers(List<ECGroupMember> listmembers) {
		this.listmembers = listmembers;
	}

	public List<ECGroup> getListgroups() {
		return listgroups;
	}

	public void setListgroups(List<ECGroup> listgroups) {
		this.listgroups = listgroups;
	}

	public PersonInfo getInfo() {
		return info;
	}

	public void setInfo(PersonInfo info) {
		this.info = info;
	}
}
