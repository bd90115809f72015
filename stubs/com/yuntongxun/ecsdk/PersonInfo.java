/*
 * Stand-in for the IM SDK's personal info, which no registry serves: what ECChatManager stores for
 * a user.
 */
package com.yuntongxun.ecsdk;

public class PersonInfo {
	public enum Sex {
		MALE, FEMALE
	}

	private String nickName;
	private Sex sex;
	private String birth;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(Sex sex) {
		this.sex = sex;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}
}
