/*
 * Wraps an ECMessage created for a chosen type, forwarding setters and getters to it while keeping
 * local copies of the target, user data and type. setBody uses those copies to pick one usage id
 * and logs it through EsurfHelper.savaoffline. Because of this, setTo, setUserData and setType
 * must be called before setBody for the right id to be logged.
 */
package com.welravia.esurfingsdk;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessageBody;

public class EmpMessage {
	private EsurfHelper helper;
	/**
	 * Set only by setTo and not by setSessionId; isPeerChat reads it.
	 */
	private String sessionid;
	private String userdata;//用于判断是否为透传消息
	/**
	 * Local copy read by setBody, while getType reads the wrapped message instead.
	 */
	private ECMessage.Type type;
	public ECMessage msg;
	private EmpMessage(Context ctx,ECMessage.Type type){
		this.type=type;
		helper=EsurfHelper.getInstance(ctx);
		msg=ECMessage.createECMessage(type);
	}
	public synchronized static EmpMessage createEmpMessage(Context ctx,ECMessage.Type type){

		return new EmpMessage(ctx, type);
	}
public void setAnonymity(boolean anonymity){
	  msg.setAnonymity(anonymity);
  }
  public void setId(long id){
	  msg.setId(id);
  }
  public void setMsgId(String msgId){
	  msg.setMsgId(msgId);
  }
  public void setMsgStatus(ECMessage.MessageStatus msgStatus){
	  msg.setMsgStatus(msgStatus);
  }
  public void setNickName(String nickName){
	  msg.setNickName(nickName);
  }
  public void setVersion(int version){
	  msg.setVersion(version);
  }
  
public void setTo(String to){
	  this.sessionid=to;
	  msg.setTo(to);
}
public void setUserData(String userData){
	this.userdata=userData; //根据透传的数据判断是否为开发者透传的数据
	msg.setUserData(userData);
} 
public void setForm(String form){
	msg.setForm(form);
}

public void setMsgTime(long msgTime){
	msg.setMsgTime(msgTime);
}
public void setSessionId(String sessionId){
	msg.setSessionId(sessionId);
}
public void setDirection(ECMessage.Direction direction){
	msg.setDirection(direction);
}
 public void setType(ECMessage.Type type){
	 this.type=type;
	 msg.setType(type);
 } 
 public void setBody(ECMessageBody body){
	msg.setBody(body);
	//这里添加统计，统计发消息、文件、voice
	if(!this.isPeerChat()&&this.type==ECMessage.Type.TXT&&this.userdata!=null){
		helper.savaoffline("900030.2900156");//点对点透传消息
	}else if(!this.isPeerChat()&&this.type==ECMessage.Type.TXT){
		helper.savaoffline("900030.2900148");//点对点，发文本消息；
	}else if(!this.isPeerChat()&&this.type==ECMessage.Type.IMAGE){
		helper.savaoffline("900030.2900149");//点对点，发图片消息；
	}else if(!this.isPeerChat()&&this.type==ECMessage.Type.FILE){
		helper.savaoffline("900030.2900150");//点对点，发文件消息
	}else if(!this.isPeerChat()&&this.type==ECMessage.Type.VOICE){
		helper.savaoffline("900030.2900151");//点对点，发voice消息；
	}else if(this.isPeerChat()&&this.type==ECMessage.Type.TXT){
		helper.savaoffline("900030.2900152");//群组发txt消息；
	}else if(this.isPeerChat()&&this.type==ECMessage.Type.IMAGE){
		helper.savaoffline("900030.2900153");//群组发图片消息；
	}else if(this.isPeerChat()&&this.type==ECMessage.Type.FILE){
		helper.savaoffline("900030.2900154");//群组发文件消息；
	}else if(this.isPeerChat()&&this.type==ECMessage.Type.VOICE){
		helper.savaoffline("900030.2900155");//群组发voice消息；
	}
	
	
} 
	public String getSessionId(){
		return  msg.getSessionId();
	}
	public ECMessageBody getBody(){
		return  msg.getBody();
	}
	public ECMessage.Direction getDirection(){
		return  msg.getDirection();
	}
	public String getForm(){
		return  msg.getForm();
	}
	public long getId(){
		return  msg.getId();
	}
	public String getMsgId(){
		return  msg.getMsgId();
	}
	public  ECMessage.MessageStatus getMsgStatus(){
		return  msg.getMsgStatus();
	}
	public long getMsgTime(){
		return  msg.getMsgTime();
	}
	public String getNickName(){
		return  msg.getNickName();
	}
	public String getTo(){
		return  msg.getTo();
	}
	public ECMessage.Type  getType(){
		return  msg.getType();
	}
	public String getUserData(){
		return  msg.getUserData();
	}
	public ECMessage getMessage(){
		return this.msg;
	}
	/**
	 * Returns true only when the setTo target starts with g or G; before setTo is called it
	 * returns false.
	 */
	public boolean isPeerChat() { 
		/**拿自定义参数进行判断**/
		if(sessionid!=null){
			if(sessionid.toLowerCase().startsWith("g")){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}
}
