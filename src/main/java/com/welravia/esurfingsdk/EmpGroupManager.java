/*
 * Wraps the ECDevice group manager so that each group operation first writes a usage entry through
 * EsurfHelper.savaoffline and then starts the SDK call. The result comes back as an android
 * Message on the Handler the caller passed. Each public method stores that Handler in msgHandle
 * and calls the matching protected set* method. That method registers an anonymous listener, which
 * copies msgHandle into its own final field when it is created. On completion, a success sends a
 * Constants *_SUCCESS code with the result object, and any other outcome sends
 * Constants.RESULT_FAILURE with the boxed int error code as obj.
 */
package com.welravia.esurfingsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welravia.bean.BaseResponse;
import com.welravia.constant.Constants;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import java.util.List;

public class EmpGroupManager {
	private Context mContext;
	/**
	 * Fetched from ECDevice once per instance and public, so calls made on it directly skip both
	 * the usage log and the Handler reporting.
	 */
	public ECGroupManager groupManager;
	/**
	 * Holds the Handler of the most recent public call and is overwritten by the next one, which
	 * is why each listener snapshots it at creation instead of reading it on completion.
	 */
	private Handler msgHandle;
	private EsurfHelper helper;
	private EmpGroupManager(Context ctx){
		this.mContext=ctx;
		helper=EsurfHelper.getInstance(ctx);
		groupManager=ECDevice.getECGroupManager();
	}
	/**
	 * Builds a new instance on every call, so callers do not share msgHandle; synchronized only
	 * serializes the construction.
	 */
	public synchronized static EmpGroupManager getEmpGroupManager(Context ctx){
		return new EmpGroupManager(ctx);
	}
	/**
	 * The usage entry is written before the SDK call starts, so it is recorded even when the
	 * create later fails.
	 */
	public void  createGroup(ECGroup ecGroup,Handler handler){
		this.msgHandle=handler;
		helper.savaoffline("900030.2900157");//创建群组
		this.setcreateGroup(ecGroup);
	}
	public void  joinGroup(String groupId,String declareddata,Handler handler){
		this.msgHandle=handler;
		helper.savaoffline("900030.2900158");//加入群组申请
		this.setjoinGroup(groupId, declareddata);
		
	}
	/**
	 * member and confirm go to the SDK unchanged; on success the reply echoes the group id and
	 * member array the SDK reports.
	 */
	public void inviteJoinGroup(String groupId,String declareddata,String[] member,ECGroupManager.InvitationMode confirm,Handler handler){
		this.msgHandle=handler;
		helper.savaoffline("900030.2900159");//邀请加入群组
		this.setinviteJoinGroup(groupId, declareddata, member, confirm);
		
	}
	public void quitGroup(String groupId,Handler handler){
		this.msgHandle=handler;
		helper.savaoffline("900030.2900160");//退出群组
		this.setquitGroup(groupId);
		
	}
	public void deleteGroupMember(String groupId,String member,Handler handler){
		this.msgHandle=handler;
		helper.savaoffline("900030.2900161");//删除群成员
		this.setdeleteGroupMember(groupId, member);
	}
    public void deleteGroup(String groupId,Handler handler){
    	this.msgHandle=handler;
    	helper.savaoffline("900030.2900162");//删除群组
		this.setdeleteGroup(groupId);
	}
    public void queryGroupMembers(String groupId,Handler handler){
    	this.msgHandle=handler;
    	helper.savaoffline("900030.2900163");//查询群组成员
		this.setqueryGroupMembers(groupId);
	}
    public void searchPublicGroups(ECGroupMatch matchingCriteria,Handler handler){
    	this.msgHandle=handler;
    	helper.savaoffline("900030.2900164");//群组搜索
		this.setsearchPublicGroups(matchingCriteria);
	}
    public void   GroupMessageOption(ECGroupOption option,Handler handler){
    	this.msgHandle=handler;
    	helper.savaoffline("900030.2900165");//消息屏蔽及接收设置
		this.setGroupMessageOption(option);
	}
	/**
	 * Both overloads log the same usage id; this one asks the SDK for owned groups without a
	 * Target.
	 */
	public void queryOwnGroups(Handler handler){
		this.msgHandle=handler;
    	helper.savaoffline("900030.2900166");//查询拥有的群组
    	this.setqueryOwnGroups();
	}
	/**
	 * Same as the no-argument overload, except that the Target is forwarded to the SDK.
	 */
	public void queryOwnGroups(ECGroupManager.Target target,Handler handler){
		this.msgHandle=handler;
    	helper.savaoffline("900030.2900166");//查询拥有的群组
    	this.setqueryOwnGroups(target);
		
	}
	protected void setcreateGroup(ECGroup ecGroup){
		groupManager.createGroup(ecGroup,new  ECGroupManager.OnCreateGroupListener(){
			// Copied when the listener is built, so a later call on this manager that replaces
			// msgHandle cannot redirect this result to another Handler.
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			@Override
			public void onCreateGroupComplete(ECError error, ECGroup group) {
				// Only code 200 counts as success; any other code arrives as what=RESULT_FAILURE
				// with that code as an Integer in obj.
				if(error.errorCode==200){
					Message msg=new Message();
					msg.obj=group;
					msg.what=Constants.CREATE_SUCCESS;
			     	msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
			     	msgHandle.sendMessage(msg);
				}
				
			}
			
		});
	}
	protected void setjoinGroup(String groupId,String declareddata){
		groupManager.joinGroup(groupId, declareddata, new ECGroupManager.OnJoinGroupListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onJoinGroupComplete(ECError error, String groupId) {
				 // Besides 200, code 590017 is also reported as JOIN_SUCCESS, with the callback's
				 // group id as obj in both cases.
				 if(200 == error.errorCode||590017==error.errorCode){ 
					 Message msg=new Message();
					 msg.obj=groupId;
					 msg.what=Constants.JOIN_SUCCESS;
				     msgHandle.sendMessage(msg);
				 }else{
					 Message msg=new Message();
					 msg.obj=error.errorCode;
					 msg.what=Constants.RESULT_FAILURE;
				     msgHandle.sendMessage(msg);
				 }
				
			}
		});
	}
	protected void setinviteJoinGroup(String groupId,String declared,String[] member,ECGroupManager.InvitationMode confirm){
		groupManager.inviteJoinGroup(groupId, declared, member, confirm,new ECGroupManager.OnInviteJoinGroupListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onInviteJoinGroupComplete(ECError error, String groupId,String[] member) {
				if(error.errorCode==200){
					// The group id and the member array are bundled into one BaseResponse because
					// a Message carries a single obj.
					BaseResponse bp=new BaseResponse();
					bp.setGroupId(groupId);
					bp.setArraymembers(member);
					Message msg=new Message();
					msg.obj=bp;
					msg.what=Constants.INVITE_SUCCESS;
					msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
					msgHandle.sendMessage(msg);
				}
			}
		});
	}
	protected void setquitGroup(String groupId){
		groupManager.quitGroup(groupId, new ECGroupManager.OnQuitGroupListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onQuitGroupComplete(ECError error, String groupId) {
				if(error.errorCode==200){
					Message msg=new Message();
					// On success obj is the group id string from the callback, not a BaseResponse.
					msg.obj=groupId;
					msg.what=Constants.QUIT_SUCCESS;
					msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
					msgHandle.sendMessage(msg);
				}
				
			}
		});
	}
	protected void setdeleteGroupMember(String groupId,String member){
	   groupManager.deleteGroupMember(groupId, member, new ECGroupManager.OnDeleteGroupMembersListener() {
		private final Handler msgHandle = EmpGroupManager.this.msgHandle;
		
		@Override
		public void onDeleteGroupMembersComplete(ECError error, String groupId,
				String member) {
			if(error.errorCode==200){
				// The group id and the removed member are bundled into a BaseResponse for
				// DELETE_MEMBER_SUCCESS.
				BaseResponse bp=new BaseResponse();
				bp.setGroupId(groupId);
				bp.setMembers(member);
				Message msg=new Message();
				msg.obj=bp;
				msg.what=Constants.DELETE_MEMBER_SUCCESS;
				msgHandle.sendMessage(msg);
			}else{
				Message msg=new Message();
				msg.obj=error.errorCode;
				msg.what=Constants.RESULT_FAILURE;
				msgHandle.sendMessage(msg);
			}
			
		}
	});
	}
	protected void setdeleteGroup(String groupId){
		groupManager.deleteGroup(groupId, new ECGroupManager.OnDeleteGroupListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onDeleteGroupComplete(ECError error, String groupId) {
				if(error.errorCode==200){
					Message msg=new Message();
					msg.obj=groupId;
					msg.what=Constants.DELETE_SUCCESS;
					msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
					msgHandle.sendMessage(msg);
				}
				
			}
		});
	}
	protected void setqueryGroupMembers(String groupId){
	    groupManager.queryGroupMembers(groupId, new ECGroupManager.OnQueryGroupMembersListener() {
		private final Handler msgHandle = EmpGroupManager.this.msgHandle;
		
		@Override
		public void onQueryGroupMembersComplete(ECError error, List<ECGroupMember> list) {
			// A 200 with a null list is sent as RESULT_FAILURE with obj 200, so a failure receiver
			// can see code 200; an empty list still counts as success.
			if(error.errorCode==200&&list!=null){
				BaseResponse bp=new BaseResponse();
				bp.setListmembers(list);
				Message msg=new Message();
				msg.obj=bp;
				msg.what=Constants.QUERY_MEMBERS_SUCCESS;
				msgHandle.sendMessage(msg);
			}else{
				Message msg=new Message();
				msg.obj=error.errorCode;
				msg.what=Constants.RESULT_FAILURE;
				msgHandle.sendMessage(msg);
			}
			
		}
	});
	}
	protected void setsearchPublicGroups(ECGroupMatch matchingCriteria){
		groupManager.searchPublicGroups(matchingCriteria, new ECGroupManager.OnSearchPublicGroupsListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onSearchPublicGroupsComplete(ECError error, List<ECGroup>   list) {
				// Same rule as the member query: code 200 with a null list becomes RESULT_FAILURE
				// carrying 200.
				if(error.errorCode==200&&list!=null){
					BaseResponse bp=new BaseResponse();
					bp.setListgroups(list);
					Message msg=new Message();
					msg.obj=bp;
					msg.what=Constants.SEARCHPUBLIC_SUCCESS;
					msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
					msgHandle.sendMessage(msg);
				}
				
			}
		});
	}
	protected void setGroupMessageOption(ECGroupOption option){
		groupManager.setGroupMessageOption(option, new  ECGroupManager.OnSetGroupMessageOptionListener() {
			private final Handler msgHandle = EmpGroupManager.this.msgHandle;
			
			@Override
			public void onSetGroupMessageOptionComplete(ECError error,
					String groupId) {
				if(error.errorCode==200){
					Message msg=new Message();
					// On success obj is the group id string the SDK returns for the option that
					// was set.
					msg.obj=groupId;
					msg.what=Constants.MESSAGEOPTION_SUCCESS;
					msgHandle.sendMessage(msg);
				}else{
					Message msg=new Message();
					msg.obj=error.errorCode;
					msg.what=Constants.RESULT_FAILURE;
					msgHandle.sendMessage(msg);
				}
				
			}
		});
	}
  protected void setqueryOwnGroups(){
	  groupManager.queryOwnGroups(new ECGroupManager.OnQueryOwnGroupsListener() {
		private final Handler msgHandle = EmpGroupManager.this.msgHandle;
		
		@Override
		public void onQueryOwnGroupsComplete(ECError error, List<ECGroup>   list) {
			// Unlike the member and search queries, the list is not checked here, so
			// QUERYOWN_SUCCESS can carry a BaseResponse whose group list is null.
			if(200 == error.errorCode){
				BaseResponse bp=new BaseResponse();
				bp.setListgroups(list);
				Message msg=new Message();
				msg.obj=bp;
				msg.what=Constants.QUERYOWN_SUCCESS;
				msgHandle.sendMessage(msg);
			}else{
				Message msg=new Message();
				msg.obj=error.errorCode;
				msg.what=Constants.RESULT_FAILURE;
				msgHandle.sendMessage(msg);    
			}
			
		}
	});
  }
  protected void setqueryOwnGroups(ECGroupManager.Target target){
	  groupManager.queryOwnGroups(target,new ECGroupManager.OnQueryOwnGroupsListener() {
		private final Handler msgHandle = EmpGroupManager.this.msgHandle;
		
		@Override
		public void onQueryOwnGroupsComplete(ECError error, List<ECGroup>   list) {
        // Handled exactly like the no-target overload, with the list again unchecked.
        if(200 == error.errorCode){
        	BaseResponse bp=new BaseResponse();
			bp.setListgroups(list);
			Message msg=new Message();
			msg.obj=bp;
			msg.what=Constants.QUERYOWN_SUCCESS;
			msgHandle.sendMessage(msg);
		}else{
			Message msg=new Message();
			msg.obj=error.errorCode;
			msg.what=Constants.RESULT_FAILURE;
			msgHandle.sendMessage(msg);    
		}
			
		}
	});
  }
	
}
