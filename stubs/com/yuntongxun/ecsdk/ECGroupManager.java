/*
 * Stand-in for the IM SDK's group manager, which no registry serves: it keeps the groups, their
 * members and message options in memory. Every call needs a signed-in user; a call on an unknown
 * group answers NOT_FOUND, and only a group's owner may remove members or the group.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ECGroupManager {
	public enum InvitationMode {
		NEED_CONFIRM, FORCE_PULL
	}

	/** which of the user's groups queryOwnGroups lists */
	public enum Target {
		ALL, OWNED
	}

	public interface OnCreateGroupListener {
		void onCreateGroupComplete(ECError error, ECGroup group);
	}

	public interface OnJoinGroupListener {
		void onJoinGroupComplete(ECError error, String groupId);
	}

	public interface OnInviteJoinGroupListener {
		void onInviteJoinGroupComplete(ECError error, String groupId, String[] members);
	}

	public interface OnQuitGroupListener {
		void onQuitGroupComplete(ECError error, String groupId);
	}

	public interface OnDeleteGroupMembersListener {
		void onDeleteGroupMembersComplete(ECError error, String groupId, String member);
	}

	public interface OnDeleteGroupListener {
		void onDeleteGroupComplete(ECError error, String groupId);
	}

	public interface OnQueryGroupMembersListener {
		void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> members);
	}

	public interface OnSearchPublicGroupsListener {
		void onSearchPublicGroupsComplete(ECError error, List<ECGroup> groups);
	}

	public interface OnSetGroupMessageOptionListener {
		void onSetGroupMessageOptionComplete(ECError error, String groupId);
	}

	public interface OnQueryOwnGroupsListener {
		void onQueryOwnGroupsComplete(ECError error, List<ECGroup> groups);
	}

	private final Map<String, ECGroup> groups = new LinkedHashMap<String, ECGroup>();
	private final Map<String, Set<String>> members = new HashMap<String, Set<String>>();
	private final Map<String, ECGroupOption> options = new HashMap<String, ECGroupOption>();
	private int lastId;

	ECGroupManager() {
	}

	/** SUCCESS when a user is signed in and the group, where one is named, exists */
	private int check(String groupId, boolean ownerOnly) {
		if (ECDevice.user == null) {
			return ECError.NOT_SIGNED_IN;
		}
		if (groupId == null) {
			return ECError.SUCCESS;
		}
		ECGroup group = groups.get(groupId);
		if (group == null) {
			return ECError.NOT_FOUND;
		}
		return !ownerOnly || ECDevice.user.equals(group.getOwner()) ? ECError.SUCCESS
				: ECError.NOT_ALLOWED;
	}

	public void createGroup(ECGroup group, OnCreateGroupListener listener) {
		int code = check(null, false);
		if (code == ECError.SUCCESS) {
			group.setGroupId("g" + (++lastId));
			group.setOwner(ECDevice.user);
			groups.put(group.getGroupId(), group);
			members.put(group.getGroupId(), new LinkedHashSet<String>());
			members.get(group.getGroupId()).add(ECDevice.user);
		}
		listener.onCreateGroupComplete(new ECError(code), code == ECError.SUCCESS ? group : null);
	}

	public void joinGroup(String groupId, String declared, OnJoinGroupListener listener) {
		int code = check(groupId, false);
		if (code == ECError.SUCCESS) {
			members.get(groupId).add(ECDevice.user);
		}
		listener.onJoinGroupComplete(new ECError(code), groupId);
	}

	/**
	 * In this stub the declared text and the mode are ignored, and the invited accounts become
	 * members at once, unlike the SDK's NEED_CONFIRM mode, where invitees confirm first.
	 */
	public void inviteJoinGroup(String groupId, String declared, String[] invited,
			InvitationMode mode, OnInviteJoinGroupListener listener) {
		int code = check(groupId, false);
		if (code == ECError.SUCCESS) {
			members.get(groupId).addAll(Arrays.asList(invited));
		}
		listener.onInviteJoinGroupComplete(new ECError(code), groupId, invited);
	}

	public void quitGroup(String groupId, OnQuitGroupListener listener) {
		int code = check(groupId, false);
		if (code == ECError.SUCCESS && !members.get(groupId).remove(ECDevice.user)) {
			code = ECError.NOT_FOUND;
		}
		listener.onQuitGroupComplete(new ECError(code), groupId);
	}

	public void deleteGroupMember(String groupId, String member,
			OnDeleteGroupMembersListener listener) {
		int code = check(groupId, true);
		if (code == ECError.SUCCESS && !members.get(groupId).remove(member)) {
			code = ECError.NOT_FOUND;
		}
		listener.onDeleteGroupMembersComplete(new ECError(code), groupId, member);
	}

	public void deleteGroup(String groupId, OnDeleteGroupListener listener) {
		int code = check(groupId, true);
		if (code == ECError.SUCCESS) {
			groups.remove(groupId);
			members.remove(groupId);
			options.remove(groupId);
		}
		listener.onDeleteGroupComplete(new ECError(code), groupId);
	}

	public void queryGroupMembers(String groupId, OnQueryGroupMembersListener listener) {
		int code = check(groupId, false);
		List<ECGroupMember> list = null;
		if (code == ECError.SUCCESS) {
			list = new ArrayList<ECGroupMember>();
			for (String account : members.get(groupId)) {
				list.add(new ECGroupMember(account));
			}
		}
		listener.onQueryGroupMembersComplete(new ECError(code), list);
	}

	/**
	 * This stub searches only the groups held in this manager's memory, whether public or not,
	 * unlike the SDK, which searches the server's groups.
	 */
	public void searchPublicGroups(ECGroupMatch match, OnSearchPublicGroupsListener listener) {
		int code = check(null, false);
		List<ECGroup> list = null;
		if (code == ECError.SUCCESS) {
			list = new ArrayList<ECGroup>();
			for (ECGroup group : groups.values()) {
				boolean holdsAll = group.getName() != null;
				for (String word : match.getKeywords().trim().split("\\s+")) {
					holdsAll = holdsAll && group.getName().contains(word);
				}
				if (holdsAll) {
					list.add(group);
				}
			}
		}
		listener.onSearchPublicGroupsComplete(new ECError(code), list);
	}

	public void setGroupMessageOption(ECGroupOption option,
			OnSetGroupMessageOptionListener listener) {
		int code = check(option.getGroupId(), false);
		if (code == ECError.SUCCESS) {
			options.put(option.getGroupId(), option);
		}
		listener.onSetGroupMessageOptionComplete(new ECError(code), option.getGroupId());
	}

	public void queryOwnGroups(OnQueryOwnGroupsListener listener) {
		queryOwnGroups(Target.ALL, listener);
	}

	public void queryOwnGroups(Target target, OnQueryOwnGroupsListener listener) {
		int code = check(null, false);
		List<ECGroup> list = null;
		if (code == ECError.SUCCESS) {
			list = new ArrayList<ECGroup>();
			for (ECGroup group : groups.values()) {
				if (members.get(group.getGroupId()).contains(ECDevice.user)
						&& (target == Target.ALL || ECDevice.user.equals(group.getOwner()))) {
					list.add(group);
				}
			}
		}
		listener.onQueryOwnGroupsComplete(new ECError(code), list);
	}
}
