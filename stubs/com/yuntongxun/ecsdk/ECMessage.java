/*
 * Stand-in for the IM SDK's message, which no registry serves: a message of a type that holds what
 * it is given.
 */
package com.yuntongxun.ecsdk;

public class ECMessage {
	public enum Type {
		TXT, IMAGE, FILE, VOICE
	}

	public enum Direction {
		SEND, RECEIVE
	}

	public enum MessageStatus {
		SENDING, SUCCESS, FAILED
	}

	private Type type;
	private boolean anonymity;
	private long id;
	private String msgId;
	private MessageStatus msgStatus;
	private String nickName;
	private int version;
	private String to;
	private String userData;
	private String form;
	private long msgTime;
	private String sessionId;
	private Direction direction;
	private ECMessageBody body;

	public static ECMessage createECMessage(Type type) {
		ECMessage msg = new ECMessage();
		msg.type = type;
		return msg;
	}

	public void setAnonymity(boolean anonymity) {
		this.anonymity = anonymity;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public MessageStatus getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(MessageStatus msgStatus) {
		this.msgStatus = msgStatus;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getUserData() {
		return userData;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public ECMessageBody getBody() {
		return body;
	}

	public void setBody(ECMessageBody body) {
		this.body = body;
	}
}
