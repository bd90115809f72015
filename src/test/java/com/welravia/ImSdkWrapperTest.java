/*
 * Checks that the Emp* wrappers forward to the IM SDK and report back. Person info replies arrive
 * under what 310 and 311, group results under 294 to 309, and every error under 293 with its
 * ECError code. Wrapper calls also write offline rows, and the test compares their API ids in
 * order. signIn goes to ECDevice directly, so its setup adds no rows. The ids helper builds the
 * expected ids, e.g. ids("146") gives "900030.2900146".
 */
package com.welravia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welravia.bean.BaseResponse;
import com.welravia.esurfingsdk.EmpECChatManager;
import com.welravia.esurfingsdk.EmpECDevice;
import com.welravia.esurfingsdk.EmpECInitParams;
import com.welravia.esurfingsdk.EmpGroupManager;
import com.welravia.esurfingsdk.EmpMessage;
import com.welravia.esurfingsdk.EmpOnChatReceiveListener;
import com.welravia.im.EmpCustomECTextMessageBody;
import com.welravia.im.EmpDECFileMessageBody;
import com.welravia.im.EmpDECImageMessageBody;
import com.welravia.im.EmpDECTextMessageBody;
import com.welravia.im.EmpDECVoiceMessageBody;
import com.welravia.im.EmpECFileMessageBody;
import com.welravia.im.EmpECImageMessageBody;
import com.welravia.im.EmpECTextMessageBody;
import com.welravia.im.EmpECVoiceMessageBody;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECNotifyOptions;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImSdkWrapperTest extends DeviceTestBase {

	/**
	 * Uses ECDevice itself rather than the wrappers, so only the wrapper calls under test write
	 * rows.
	 */
	private static void signIn(String user) {
		ECDevice.initial(null, () -> { });
		ECInitParams params = new ECInitParams();
		params.setUserId(user);
		ECDevice.login(params);
	}

	private static List<String> ids(String... suffixes) {
		List<String> ids = new ArrayList<String>();
		for (String suffix : suffixes) {
			ids.add("900030.2900" + suffix);
		}
		return ids;
	}

	@Test
	public void deviceLifecycleIsRecordedThenDone() {
		final List<String> events = new ArrayList<String>();
		EmpECDevice device = EmpECDevice.getInstance(app);
		device.unInitial();
		EmpECInitParams init = EmpECInitParams.createParams(app);
		init.setPendingIntent(null);
		init.setOnChatReceiveListener(new EmpOnChatReceiveListener() { });
		init.setOnDeviceConnectListener(error -> events.add("connect " + error.errorCode));
		ECInitParams params = new ECInitParams();
		params.setUserId("alice");
		// Login before initial: the connect listener gets 400, the first expected event.
		device.login(params);
		device.initial(() -> events.add("initialized"));
		assertTrue(device.isInitialized());
		// After initial the same login answers 200.
		device.login(params);
		device.setNotifyOptions(new ECNotifyOptions());
		device.logout(() -> events.add("logout"));
		device.logout(ECDevice.NotifyMode.NOTIFY, () -> events.add("logout with mode"));
		device.unInitial();
		assertFalse(device.isInitialized());
		// Nothing idles the looper here, so each listener and callback ran inside its own call, in
		// call order.
		assertEquals(Arrays.asList("connect 400", "initialized", "connect 200", "logout",
				"logout with mode"), events);
		// Ten ids for twelve wrapper calls, so not every call writes a row.
		assertEquals(ids("146", "147", "147", "147", "144", "143", "144", "145", "145", "146"),
				recordedApiIds());
	}

	@Test
	public void personInfoIsSetAndReadBack() {
		signIn("bob");
		EmpECChatManager chat = EmpECChatManager.getECChatManager(app);
		chat.setPersonInfo("Bob", PersonInfo.Sex.MALE, "1990-01-01", handler);
		// setPersonInfo replies with an Integer version; the second set below must reply with that
		// value plus one.
		int version = (Integer) posted(310);
		PersonInfo info = new PersonInfo();
		info.setNickName("Bobby");
		chat.setPersonInfo(info, handler);
		assertEquals(version + 1, posted(310));
		chat.getPersonInfo(handler);
		assertEquals("Bobby", ((BaseResponse) posted(311)).getInfo().getNickName());
		// Reading by account name gives the same nickname as reading the signed-in user.
		chat.getPersonInfo("bob", handler);
		assertEquals("Bobby", ((BaseResponse) posted(311)).getInfo().getNickName());
		assertEquals(ids("167", "167", "168", "168"), recordedApiIds());
	}

	@Test
	public void personInfoErrorsArePostedWithTheirCode() {
		signIn("bob");
		EmpECChatManager chat = EmpECChatManager.getECChatManager(app);
		chat.getPersonInfo("nobody", handler);
		// An unknown account posts 293 with NOT_FOUND rather than a 311 reply.
		assertEquals(ECError.NOT_FOUND, posted(293));
		// Logging out on ECDevice directly makes the next person-info calls post NOT_SIGNED_IN.
		ECDevice.logout(() -> { });
		chat.setPersonInfo("Bob", PersonInfo.Sex.MALE, "1990-01-01", handler);
		assertEquals(ECError.NOT_SIGNED_IN, posted(293));
		chat.getPersonInfo(handler);
		assertEquals(ECError.NOT_SIGNED_IN, posted(293));
	}

	@Test
	public void groupsAreManagedThroughTheWrappers() {
		signIn("carol");
		EmpGroupManager groups = EmpGroupManager.getEmpGroupManager(app);
		ECGroup group = new ECGroup();
		group.setName("hiking club");
		groups.createGroup(group, handler);
		// The reply is the very ECGroup passed in, now holding an id that starts with "g".
		assertSame(group, posted(294));
		String id = group.getGroupId();
		assertTrue(id.startsWith("g"));

		String[] invited = { "dave", "erin" };
		groups.inviteJoinGroup(id, "welcome", invited, ECGroupManager.InvitationMode.FORCE_PULL, handler);
		BaseResponse invite = (BaseResponse) posted(296);
		assertEquals(id, invite.getGroupId());
		// The invite reply carries the same array instance that was passed in.
		assertSame(invited, invite.getArraymembers());
		groups.deleteGroupMember(id, "erin", handler);
		assertEquals("erin", ((BaseResponse) posted(304)).getMembers());
		groups.queryGroupMembers(id, handler);
		List<String> accounts = new ArrayList<String>();
		for (ECGroupMember member : ((BaseResponse) posted(306)).getListmembers()) {
			accounts.add(member.getAccount());
		}
		// The creator carol stays a member, and erin is gone after deleteGroupMember.
		assertEquals(Arrays.asList("carol", "dave"), accounts);
		groups.searchPublicGroups(new ECGroupMatch("club hiking"), handler);
		// A query with the words in another order still finds "hiking club".
		assertTrue(((BaseResponse) posted(307)).getListgroups().contains(group));
		groups.GroupMessageOption(new ECGroupOption(id, false), handler);
		assertEquals(id, posted(308));
		groups.queryOwnGroups(handler);
		assertTrue(((BaseResponse) posted(309)).getListgroups().contains(group));
		groups.quitGroup(id, handler);
		assertEquals(id, posted(297));
		groups.queryOwnGroups(ECGroupManager.Target.ALL, handler);
		// After quitGroup, even the ALL query no longer lists the group.
		assertFalse(((BaseResponse) posted(309)).getListgroups().contains(group));
		groups.joinGroup(id, "back again", handler);
		assertEquals(id, posted(295));
		groups.deleteGroup(id, handler);
		assertEquals(id, posted(305));
		// One id per call in call order, eleven in all; both queryOwnGroups overloads write 166.
		assertEquals(ids("157", "159", "161", "163", "164", "165", "166", "160", "166", "158", "162"),
				recordedApiIds());
	}

	@Test
	public void groupErrorsArePostedWithTheirCode() {
		signIn("carol");
		EmpGroupManager groups = EmpGroupManager.getEmpGroupManager(app);
		groups.joinGroup("g-unknown", "", handler);
		assertEquals(ECError.NOT_FOUND, posted(293));
		groups.queryGroupMembers("g-unknown", handler);
		assertEquals(ECError.NOT_FOUND, posted(293));
		ECDevice.logout(() -> { });
		groups.createGroup(new ECGroup(), handler);
		assertEquals(ECError.NOT_SIGNED_IN, posted(293));
		// Calls that fail are still recorded, each with its own id.
		assertEquals(ids("158", "163", "157"), recordedApiIds());
	}

	@Test
	public void messagesAreBuiltAndRecordedByChatKind() {
		EmpMessage text = EmpMessage.createEmpMessage(app, ECMessage.Type.TXT);
		text.setTo("frank");
		text.setSessionId("frank");
		text.setMsgId("m1");
		text.setMsgTime(1234L);
		text.setDirection(ECMessage.Direction.SEND);
		EmpECTextMessageBody body = new EmpECTextMessageBody("hello");
		text.setBody(body);
		assertSame(body, text.getBody());
		assertEquals("frank", text.getTo());
		assertEquals("frank", text.getSessionId());
		assertEquals("m1", text.getMsgId());
		assertEquals(1234L, text.getMsgTime());
		assertEquals(ECMessage.Direction.SEND, text.getDirection());
		assertEquals(ECMessage.Type.TXT, text.getMessage().getType());

		EmpMessage passThrough = EmpMessage.createEmpMessage(app, ECMessage.Type.TXT);
		passThrough.setTo("frank");
		passThrough.setUserData("command");
		passThrough.setBody(new EmpCustomECTextMessageBody("{}"));
		assertEquals("command", passThrough.getUserData());

		EmpMessage groupText = EmpMessage.createEmpMessage(app, ECMessage.Type.TXT);
		groupText.setTo("G12");
		assertTrue(groupText.isPeerChat());
		groupText.setBody(new EmpDECTextMessageBody("hi all"));

		EmpMessage voice = EmpMessage.createEmpMessage(app, ECMessage.Type.FILE);
		voice.setTo("frank");
		voice.setType(ECMessage.Type.VOICE);
		voice.setBody(new EmpECVoiceMessageBody(new File("a.amr"), 3));
		// These four ids match those eachBodyRecordsItsOwnCode gives these four body classes. So
		// each message writes its row through setBody, and the other setters write none.
		assertEquals(ids("148", "156", "152", "151"), recordedApiIds());
	}

	@Test
	public void eachBodyRecordsItsOwnCode() {
		// Each body's setintit writes one row; the nine classes in this order give ids 148 to 156.
		new EmpECTextMessageBody("a").setintit(app);
		new EmpECImageMessageBody().setintit(app);
		new EmpECFileMessageBody().setintit(app);
		new EmpECVoiceMessageBody(new File("a.amr"), 1).setintit(app);
		new EmpDECTextMessageBody("a").setintit(app);
		new EmpDECImageMessageBody().setintit(app);
		new EmpDECFileMessageBody().setintit(app);
		new EmpDECVoiceMessageBody(new File("a.amr"), 1).setintit(app);
		new EmpCustomECTextMessageBody("a").setintit(app);
		assertEquals(ids("148", "149", "150", "151", "152", "153", "154", "155", "156"),
				recordedApiIds());
	}
}
