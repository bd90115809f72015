/*
 * Stand-in for the IM SDK's chat manager, which no registry serves: it keeps each user's personal
 * info in memory, with a version that grows with each change.
 */
package com.yuntongxun.ecsdk;

import java.util.HashMap;
import java.util.Map;

public class ECChatManager {
	public interface OnSetPersonInfoListener {
		void onSetPersonInfoComplete(ECError error, int version);
	}

	public interface OnGetPersonInfoListener {
		void onGetPersonInfoComplete(ECError error, PersonInfo info);
	}

	private final Map<String, PersonInfo> infos = new HashMap<String, PersonInfo>();
	private int version;

	ECChatManager() {
	}

	public void setPersonInfo(String nickName, PersonInfo.Sex sex, String birth,
			OnSetPersonInfoListener listener) {
		PersonInfo info = new PersonInfo();
		info.setNickName(nickName);
		info.setSex(sex);
		info.setBirth(birth);
		setPersonInfo(info, listener);
	}

	void setPersonInfo(PersonInfo info, OnSetPersonInfoListener listener) {
		if (ECDevice.user == null) {
			listener.onSetPersonInfoComplete(new ECError(ECError.NOT_SIGNED_IN), version);
			return;
		}
		infos.put(ECDevice.user, info);
		listener.onSetPersonInfoComplete(new ECError(ECError.SUCCESS), ++version);
	}

	public void getPersonInfo(OnGetPersonInfoListener listener) {
		getPersonInfo(ECDevice.user, listener);
	}

	void getPersonInfo(String userId, OnGetPersonInfoListener listener) {
		PersonInfo info = infos.get(userId);
		int code = ECDevice.user == null ? ECError.NOT_SIGNED_IN
				: info == null ? ECError.NOT_FOUND : ECError.SUCCESS;
		listener.onGetPersonInfoComplete(new ECError(code), info);
	}
}
