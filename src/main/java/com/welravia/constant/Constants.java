package com.welravia.constant;

/**
 * Result codes numbered upward from 0x124, one for each group or personal-info outcome. Keep every
 * new value unique within this set.
 */
public class Constants {
	/** 操作成功 **/
	public static final int RESULT_SUCCESS = 0x124;
	/** 操作失败 **/
	public static final int RESULT_FAILURE = 0x125;
	/** 群组创建成功 **/
	public static final int CREATE_SUCCESS = 0x126;
	/** 加入群组成功 **/
	public static final int JOIN_SUCCESS = 0x127;
	/** 邀请入群成功 **/
	public static final int INVITE_SUCCESS = 0x128;
	/** 退出群组成功 **/
	public static final int QUIT_SUCCESS = 0x129;

	/** 删除群组成员 成功 **/
	public static final int DELETE_MEMBER_SUCCESS = 0x130;
	/** 解散群组 成功 **/
	public static final int DELETE_SUCCESS = 0x131;
	/** 查询群组成员 成功 **/
	public static final int QUERY_MEMBERS_SUCCESS = 0x132;
	/** 搜索公共群组 成功 **/
	public static final int SEARCHPUBLIC_SUCCESS = 0x133;
	/** 群屏蔽与接收消息 成功 **/
	public static final int MESSAGEOPTION_SUCCESS = 0x134;
	/** 查询我的群组 成功 **/
	public static final int QUERYOWN_SUCCESS = 0x135;
	/** 信息修改 成功 **/
	public static final int SETPERSONINFO_SUCCESS = 0x136;
	/** 信息获取 成功 **/
	public static final int GETPERSONINFO_SUCCESS = 0x137;
}
