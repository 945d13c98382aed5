/*
 * Declares a messaging component's functions (@SimpleFunction) and events (@SimpleEvent), with no
 * implementation. Most functions return void, and several are paired by name with an event that
 * carries a boolean success, such as 加入群组 with 加入群组完毕. Only six functions return a value directly:
 * 获取令牌, 发送系统消息, the two unread counts and the two ban functions. Conversations are identified
 * throughout by an int conversationType and a String targetId.
 */
package com.e4a.runtime.components.impl.android.im;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.Component;

/**
 * Twelve Android permissions are requested in one comma-separated string, including network
 * access, audio recording and the camera.
 */
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.WRITE_EXTERNAL_STORAGE,android.permission.ACCESS_NETWORK_STATE,android.permission.ACCESS_WIFI_STATE,android.permission.WRITE_SETTINGS,android.permission.READ_PHONE_STATE,android.permission.WAKE_LOCK,android.permission.RECORD_AUDIO,android.permission.GET_TASKS,android.permission.MODIFY_AUDIO_SETTINGS,android.permission.VIBRATE,android.permission.CAMERA")
public interface u878du4e91u901au8baf extends Component
{
	@SimpleFunction public void 置服务器端地址(String address);
	//登录,参数为该用户的token
	@SimpleFunction
	public void 登录服务器(String userToken);
	/**
	 * Only a boolean comes back, so a failed login gives the handler no reason or error code.
	 */
	@SimpleEvent  
	public void 登录服务器完毕(boolean success);
	
	//删除所有会话
	@SimpleFunction public void 清空会话();
	
	/**
	 * The boolean is the caller's only choice on logout, and no completion event is declared for
	 * it.
	 */
	@SimpleFunction public void 注销登录(boolean keepReceivingPush);
	
	//获取用户的token
	@SimpleFunction public String[] 获取令牌(String userId, String name, String portraitUri);
	
	//发送消息
	@SimpleFunction public void 发送文本消息(int conversationType, String targetId, String content, String extra);
	/**
	 * It takes the same parameters as 发送文本消息, so the two differ only in the kind of message they
	 * send.
	 */
	@SimpleFunction public void 发送小灰条通知消息(int conversationType, String targetId, String content, String extra);
	/**
	 * Unlike the other send functions, this one takes no conversationType, so the caller cannot
	 * choose the kind of conversation.
	 */
	@SimpleFunction public void 发送自定义消息(String targetId, String content, String extra);
	/**
	 * The image is passed as a URL string, not as a file or bytes.
	 */
	@SimpleFunction public void 发送图文消息(int conversationType, String targetId, String title, String content, String imageUrl, String extra);
	/**
	 * Only one send-completion event is declared, and it carries just a boolean with no message
	 * id, so concurrent sends cannot be told apart from it.
	 */
	@SimpleEvent public void 发送消息完毕(boolean success);
	/**
	 * Conversation and message types arrive as plain ints, the same form the send functions take
	 * for conversationType. messageId is an int like the argument of 删除消息.
	 */
	@SimpleEvent public void 收到消息(int messageId, int conversationType, String senderId, int messageType, String content, String extra);
	
	//群组
	@SimpleFunction public void 同步群组信息(u96c6u5408 groups);
	/**
	 * Like login, it reports only a success flag.
	 */
	@SimpleEvent public void 同步群组信息完毕(boolean success);
	
	/**
	 * Groups, users and friends are each passed as one u96c6u5408 collection, and this interface
	 * does not fix the layout of its elements.
	 */
	@SimpleFunction public void 设置群组信息(u96c6u5408 groups);
	@SimpleFunction public void 设置用户信息(u96c6u5408 users);
	@SimpleFunction public void 设置好友信息(u96c6u5408 friends);
	@SimpleFunction public void 获取用户信息(String userId);
	/**
	 * The looked-up userId is returned with the result, so a handler can match replies when
	 * several lookups are pending.
	 */
	@SimpleEvent public void 获取用户信息完毕(boolean success, String userId, String name, String portraitUrl);
	
	//加入退出群组
	@SimpleFunction public void 加入群组(String groupId, String groupName);
	/**
	 * Joining and leaving each have their own boolean event, unlike the send functions, which
	 * share one.
	 */
	@SimpleEvent public void 加入群组完毕(boolean success);
	@SimpleFunction public void 退出群组(String groupId);
	@SimpleEvent public void 退出群组完毕(boolean success);
	
	//清除聊天记录和删除某会话
	@SimpleFunction public void 清空消息(int conversationType, String targetId);
	/**
	 * A conversation is identified by the same conversationType and targetId pair used by 清空消息 and
	 * 取未读消息数量.
	 */
	@SimpleFunction public void 删除会话(int conversationType, String targetId);
	/**
	 * A message is deleted by its id alone, with no conversation given.
	 */
	@SimpleFunction public void 删除消息(int messageId);

	//未读消息数量
	@SimpleFunction public int 取全部未读消息数量();
	@SimpleFunction public int 取未读消息数量(int conversationType, String targetId);

	//启动会话列表和聊天窗口
	@SimpleFunction public void 启动会话列表界面();
	/**
	 * The five chat-screen launchers here all take an id and a title string, and differ only in
	 * name and in what their id denotes.
	 */
	@SimpleFunction public void 启动好友聊天界面(String userId, String title);
	@SimpleFunction public void 启动群组聊天界面(String groupId, String title);
	@SimpleFunction public void 启动讨论组界面(String groupId, String title);
	@SimpleFunction public void 启动客服聊天界面(String cId, String title);
	@SimpleFunction public void 启动聊天室界面(String chatroomId, String title);
	/**
	 * It takes no arguments and declares no event, so any choice made on that screen is not
	 * returned through this interface.
	 */
	@SimpleFunction public void 启动好友选择界面();
	
	//消息 发送融云端自定义的已同意添加好友，已拒绝添加好友和申请添加好友消息
	//对方已经同意你添加好友的消息
	@SimpleFunction public void 发送同意添加好友消息(String ownId, String targetId, String content, String extra);
	//对方已拒绝你添加他(她)为好友的消息
	@SimpleFunction public void 发送拒绝添加好友消息(String ownId, String targetId, String content, String extra);		
	//信息提示
	@SimpleFunction public boolean 发送系统消息(String senderId, String receiverId, String content, String extra);
	
	//发送申请添加好友消息给对方
	@SimpleFunction public void 发送申请添加好友消息(String ownId, String targetId, String content, String extra);	
	
	//封禁用户
	@SimpleFunction public boolean 封禁用户(String userId, int duration);
	//解封禁用户
	@SimpleFunction public boolean 解封用户(String userId);
	
	
	//对话框、连接状态改变
	@SimpleFunction public void 显示询问对话框(String title, String message, String firstButton, String secondButton, boolean showSecondButton);
	/**
	 * The int identifies the pressed button, but unlike 选项对话框被单击 its values are not documented
	 * here.
	 */
	@SimpleEvent public void 询问对话框被单击(int button);
	/**
	 * The chosen option comes back through 选项对话框被单击: 0 for the first, 1 for the second.
	 */
	@SimpleFunction public void 显示选项对话框(String title, String firstOption, String secondOption);
	@SimpleEvent public void 选项对话框被单击(int option);
	/**
	 * Connection status arrives as a bare int, and this interface declares no constants for it.
	 */
	@SimpleEvent public void 连接状态改变(int status);
	
	//事件
	@SimpleEvent public void 用户头像被单击(int conversationType, String id, String name, String portraitUrl);
	/**
	 * It carries the message id, message type, content and extra, the same four kinds of value
	 * that 收到消息 delivers.
	 */
	@SimpleEvent public void 聊天消息被单击(int messageId, int messageType, String content, String extra);
		
}
