/*
 * Wraps the RongIM chat SDK as a runtime component. The constructor initializes the SDK and its
 * click listener. The other methods open SDK screens, send messages and manage conversations,
 * groups and info providers, and each SDK callback becomes a named event through EventDispatcher.
 * A login must succeed before the connection-status and incoming-message listeners are installed.
 * Each received message is copied into a Bundle and passed through a Handler before the 收到消息 event
 * is raised. Token, ban and system-message calls go over HTTP to the static serverAddress, so
 * 置服务器端地址 has to run first. Two overlay dialogs are drawn through the WindowManager and report the
 * chosen index by event.
 */
package com.e4a.runtime.components.impl.android.im;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.TextView;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.collections.u54c8u5e0cu8868;
import com.e4a.runtime.collections.u96c6u5408;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u4e0au4e0bu6587u64cdu4f5c;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

import io.rong.imkit.RongIM;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.RongIMClient;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ProfileNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class u878du4e91u901au8bafImpl extends ComponentImpl implements u878du4e91u901au8baf {

	/**
	 * Static, so one address is shared by every instance. It stays empty until 置服务器端地址 runs, and
	 * 获取令牌, 封禁用户, 解封用户 and 发送系统消息 all post to it.
	 */
	private static String serverAddress = "";		// 令牌获取服务器路径

	/**
	 * Taken from the global context once per instance. Both dialog methods add their views to it,
	 * and their click and key handlers remove those views from it.
	 */
	private final WindowManager WM = (WindowManager) u4e0au4e0bu6587u64cdu4f5c.取全局上下文()
			.getSystemService(Context.WINDOW_SERVICE);

	/**
	 * 初始化函数
	 */
	public u878du4e91u901au8bafImpl(ComponentContainer container) {
		super(container);
		// init runs on every construction, so SDK init, the click listener and custom message
		// registration are repeated for each new instance.
		init();
	}



	/**
	 * 初始化函数
	 */
	private void init() {
		// 初始化SDK
		RongIM.init(u5e94u7528u64cdu4f5c.获取全局应用());

		// 设置会话列表界面操作的监听器
		RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {

			/**
			 * 当点击用户头像后执行。
			 * @param paramContext 上下文。
			 * @param paramConversationType 会话类型。
			 * @param paramUserInfo 被点击的用户的信息。
			 * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false。
			 */
			public boolean onClickUserPortrait(Context paramContext,
											   RongIMClient.ConversationType paramConversationType,
											   RongIMClient.UserInfo paramUserInfo) {

				// Raises 用户头像被单击 with the numeric conversation type and the user's ID, name and
				// portrait string, taken straight from the SDK objects.
				int type = paramConversationType.getValue();
				String userId = paramUserInfo.getUserId();
				String username = paramUserInfo.getName();
				String portraitUrl = paramUserInfo.getPortraitUri();
				用户头像被单击(type, userId, username, portraitUrl);

				return false;
			}

			/**
			 * 当点击消息时执行。
			 * @param paramContext 上下文。
			 * @param paramMessage 被点击的消息的实体信息。
			 * @return 如果用户自己处理了点击后的逻辑处理，则返回 true, 否则返回 false。
			 */
			public boolean onClickMessage(Context paramContext, RongIMClient.Message paramMessage) {

				// Maps the clicked content to a type code: 1 text, 2 image (remote URI), 3 voice
				// (URI), 4 rich content, and 5 for anything else, with empty content and extra.
				// Code 5 here differs from the receive listener, where 5 means a contact
				// notification.
				RongIMClient.MessageContent content = paramMessage.getContent();
				if (content instanceof TextMessage){
					TextMessage textMessage = (TextMessage)content;
					int messageId = paramMessage.getMessageId();
					int messagetype = 1;
					聊天消息被单击(messageId, messagetype, textMessage.getContent(), textMessage.getExtra());
				} else if (content instanceof ImageMessage){
					ImageMessage imageMessage = (ImageMessage)content;
					int messageId = paramMessage.getMessageId();
					int messagetype = 2;
					聊天消息被单击(messageId, messagetype, imageMessage.getRemoteUri().toString(), imageMessage.getExtra());
				} else if (content instanceof VoiceMessage){
					VoiceMessage voiceMessage = (VoiceMessage)content;
					int messageId = paramMessage.getMessageId();
					int messagetype = 3;
					聊天消息被单击(messageId, messagetype, voiceMessage.getUri().toString(), voiceMessage.getExtra());
				} else if (content instanceof RichContentMessage){
					RichContentMessage richContentMessage = (RichContentMessage)content;
					int messageId = paramMessage.getMessageId();
					int messagetype = 4;
					聊天消息被单击(messageId, messagetype, richContentMessage.getContent(), richContentMessage.getExtra());
				}else {
					int messageId = paramMessage.getMessageId();
					int messagetype = 5;
					聊天消息被单击(messageId, messagetype, "", "");
				}

				return false;
			}
		});

		// 注册自定义消息
		try {
			// CustomMessage is registered so the SDK can handle it. A missing annotation is only
			// printed, and construction continues.
			RongIM.registerMessageType(CustomMessage.class);
		} catch (AnnotationNotFoundException e) {
			e.printStackTrace();
		}
	}



	@Override
	public void 显示选项对话框(String 标题, String 选项一内容, String 选项二内容) {
		
		// The dialog is a full-screen, translucent system-alert window centered on screen and not
		// tied to an activity, so it is shown and removed only through WM.
		LayoutParams wmParams = new LayoutParams();
		
		wmParams.format = PixelFormat.TRANSLUCENT;
		wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.flags =	LayoutParams.FLAG_ALT_FOCUSABLE_IM|
							LayoutParams.FLAG_FULLSCREEN|
							LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		wmParams.width =		LayoutParams.MATCH_PARENT;
        wmParams.height =	LayoutParams.MATCH_PARENT;
        wmParams.gravity = Gravity.CENTER;


        LayoutInflater inflater=LayoutInflater.from(u4e0au4e0bu6587u64cdu4f5c.取全局上下文());
        // Layout and view IDs are looked up by name at run time. The view is final so the
        // listeners below can remove this same instance.
        final View mView=inflater.inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("e4a_dialog_select", "layout"),null);
		WM.addView(mView, wmParams);

		// 设置控件内容
		EditText titleView = (EditText) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_title_e4a", "id"));
        titleView.setText(标题);
		TextView firstOptionView = (TextView) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_item1_e4a", "id"));
		firstOptionView.setText(选项一内容);
		// Option one reports index 0 and option two reports index 1. The event is raised before
		// the view is removed.
		firstOptionView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				选项对话框被单击(0);
				WM.removeView(mView);
			}
		});
		TextView secondOptionView = (TextView) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_select_item2_e4a", "id"));
		secondOptionView.setText(选项二内容);
		secondOptionView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				选项对话框被单击(1);
				WM.removeView(mView);
			}
		});

		// The title field takes focus so that key events, including Back, reach the key listener
		// attached to it.
		titleView.setFocusable(true);
		titleView.requestFocus();
		titleView.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				// Back closes the dialog without raising 选项对话框被单击 and returns true to consume the
				// key. Other keys return false and pass on.
				switch(keyCode)
        		{
        			// 返回键
        			case KeyEvent.KEYCODE_BACK:
        				WM.removeView(mView);
        				ret = true;
        				break;
        				
        			default:
        				break;
        		}
				return ret;
			}
		});
		
	}

	@Override
	public void 选项对话框被单击(int 选项索引) {
		EventDispatcher.dispatchEvent(this, "选项对话框被单击",  选项索引);
	}
	
	@Override
	public void 显示询问对话框(String 标题, String 内容,
			String 第一个按钮标题, String 第二个按钮标题, boolean 显示第二个按钮) {
		// Same window setup, focus and Back handling as the option dialog, but with the question
		// layout.
		LayoutParams wmParams = new LayoutParams();
		
		wmParams.format = PixelFormat.TRANSLUCENT;
		wmParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.flags =	LayoutParams.FLAG_ALT_FOCUSABLE_IM|
							LayoutParams.FLAG_FULLSCREEN|
							LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		wmParams.width =		LayoutParams.MATCH_PARENT;
        wmParams.height =	LayoutParams.MATCH_PARENT;
        wmParams.gravity = Gravity.CENTER;


        LayoutInflater inflater=LayoutInflater.from(u4e0au4e0bu6587u64cdu4f5c.取全局上下文());
        final View mView=inflater.inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("e4a_dialog_question", "layout"),null);
		WM.addView(mView, wmParams);

		// 设置控件内容
		EditText titleView = (EditText) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_title_e4a", "id"));
        titleView.setText(标题);
		TextView messageView = (TextView) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_content_e4a", "id"));
		messageView.setText(内容);
		TextView firstButtonView = (TextView) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_ok_e4a", "id"));
		firstButtonView.setText(第一个按钮标题);
		// The first button reports 0 and the second reports 1, and each closes the overlay after
		// its event.
		firstButtonView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				询问对话框被单击(0);
				WM.removeView(mView);
			}
		});
		TextView secondButtonView = (TextView) mView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("text_question_cancel_e4a", "id"));
		// When set to GONE, the second button still gets its text and listener but cannot be
		// clicked, so only index 0 or Back can close the dialog.
		if(显示第二个按钮)
		{
			secondButtonView.setVisibility(View.VISIBLE);
		}
		else
		{
			secondButtonView.setVisibility(View.GONE);
		}
		
		secondButtonView.setText(第二个按钮标题);
		secondButtonView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				询问对话框被单击(1);
				WM.removeView(mView);
			}
		});

		titleView.setFocusable(true);
		titleView.requestFocus();
		titleView.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean ret = false;
				switch(keyCode)
        		{
        			// 返回键
        			case KeyEvent.KEYCODE_BACK:
        				WM.removeView(mView);
        				ret = true;
        				break;
        				
        			default:
        				break;
        		}
				return ret;
			}
		});
		
	}

	@Override
	public void 询问对话框被单击(int 按钮索引) {
		EventDispatcher.dispatchEvent(this, "询问对话框被单击",  按钮索引);
	}

	@Override
	public void 用户头像被单击(int 会话类型, String 用户ID, String 用户昵称,
			String 头像地址) {
		EventDispatcher.dispatchEvent(this, "用户头像被单击",  会话类型, 用户ID, 用户昵称, 头像地址);
	}

	@Override
	public void 聊天消息被单击(int 消息ID, int 消息类型, String 消息内容,
			String 消息标记) {
		EventDispatcher.dispatchEvent(this, "聊天消息被单击",  消息ID, 消息类型, 消息内容, 消息标记);
	}

	@Override
	public void 置服务器端地址(String 服务器路径) {
		// Writes the static field, so the new address applies to later requests from every
		// instance.
		serverAddress = 服务器路径;
	}

	@Override
	public String[] 获取令牌(String 用户ID, String 用户昵称, String 用户头像) {
		// Builds the command string by joining the prefix directly to the user ID and separating
		// fields with "|*|". For ID u1, name Ann and portrait p.png the result is
		// "getTokenu1|*|Ann|*|p.png".
		String 数据 = "getToken" + 用户ID + "|*|" + 用户昵称 + "|*|" + 用户头像;

		// The string is sent as the single field "data" of the request, with "UTF-8" and 10000
		// passed to 发送网络数据3.
		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);

		String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(serverAddress, 内容, "UTF-8", 10000);
		// Only a "code" of "200" in the JSON reply counts as success. On success, token and userId
		// are read from the same reply.
		String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);

		// The array always has two elements, token first and user ID second, and both are empty
		// strings for any other code.
		String[] result = new String[2];
		if (代码.equals("200")) {
			result[0] = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "token", 1);
			result[1] = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "userId", 1);
		} else {
			result[0] = "";
			result[1] = "";
		}
		return result;
	}

	@Override
	public boolean 封禁用户(String 用户ID, int 封禁时长) {
		// The duration is appended as decimal text: ID u1 with 60 gives "userBlocku1|*|60".
		String 数据 = "userBlock" + 用户ID + "|*|" + Integer.toString(封禁时长);

		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);

		String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(serverAddress, 内容, "UTF-8", 10000);
		String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);

		// True only when the reply's code is "200"; any other code gives false.
		if (代码.equals("200")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean 解封用户(String 用户ID) {
		// Only the user ID follows the prefix, so ID u1 gives "userUnBlocku1".
		String 数据 = "userUnBlock" + 用户ID;

		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);

		String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(serverAddress, 内容, "UTF-8", 10000);
		String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);

		if (代码.equals("200")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean 发送系统消息(String 发送用户ID, String 接收用户ID, String 消息内容, String 消息标记) {
		// Four fields follow the prefix in the order sender, receiver, content, extra, separated
		// by "|*|".
		String 数据 = "messageSystemPublish" + 发送用户ID + "|*|" + 接收用户ID + "|*|" + 消息内容 + "|*|" + 消息标记;

		u54c8u5e0cu8868 内容 = new u54c8u5e0cu8868();
		StringVariant data = StringVariant.getStringVariant(数据);
		内容.加入项目("data", data);

		String 结果 = u7f51u7edcu64cdu4f5c.发送网络数据3(serverAddress, 内容, "UTF-8", 10000);
		String 代码 = u7f51u7edcu64cdu4f5c.JSON解析(结果, "", "code", 1);

		if (代码.equals("200")) {
			return true;
		} else {
			return false;
		}
	}





	@Override
	public void 登录服务器(String 令牌) {
		try {
			// The connection result arrives through this callback and is reported only by 登录服务器完毕,
			// not by a return value.
			RongIM.connect(令牌, new RongIMClient.ConnectCallback() {
				// 连接成功
				@Override
				public void onSuccess(String userid) {
					// The event is raised first and the status and receive listeners are installed
					// after it, so neither listener exists until a connect succeeds.
					登录服务器完毕(true);
					// 设置连接状态变化的监听器
					listenConnectionStatus();
					// 设置接收消息的监听器
					listenReceiveMessage();
				}

				// 连接失败
				@Override
				public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
					登录服务器完毕(false);
				}
		    });

		} catch (Exception e) {
			// An exception thrown by connect itself is reported the same way as a failed
			// connection.
			登录服务器完毕(false);
		}
	}

	@Override
	public void 登录服务器完毕(boolean 登录结果) {
		EventDispatcher.dispatchEvent(this, "登录服务器完毕",  登录结果);
	}

	private void listenConnectionStatus() {
		RongIM.getInstance().setConnectionStatusListener(new RongIM.ConnectionStatusListener() {
			/**
			 * @param status 连接状态。
			 */
			@Override
			public void onChanged(RongIM.ConnectionStatusListener.ConnectionStatus status) {
				// Passes the SDK's numeric status value unchanged to the 连接状态改变 event.
				int value = status.getValue();
				连接状态改变(value);
			}
		});
	}

	@Override
	public void 连接状态改变(int 连接状态) {
		EventDispatcher.dispatchEvent(this, "连接状态改变",  连接状态);
	}

	/**
	 * Holds the current receive listener. It is replaced on each successful login and set to null
	 * by 注销登录.
	 */
	private RongIM.OnReceiveMessageListener listener;
	private void listenReceiveMessage() {
		// 设置接收消息的监听器
		listener = new RongIM.OnReceiveMessageListener() {
			/**
			 * 收到消息的处理。
			 *
			 * @param message 收到的消息实体。
			 * @param left 剩余未拉取消息数目。
			 */
			@Override
			public void onReceived(RongIMClient.Message message, int left) {
				// Each branch picks a type code and forwards the message ID, conversation type,
				// sender and the content's two strings to sendMessage. The codes are 1 text, 2
				// image, 3 voice, 4 rich content, 5 contact, 6 profile, 7 command, 8 information,
				// 9 custom and 10 anything else.
				RongIMClient.MessageContent content = message.getContent();
				RongIMClient.ConversationType mConversationType = message.getConversationType();
				int type = mConversationType.getValue();
				String userId = message.getSenderUserId();
				int messageId = message.getMessageId();
				if (content instanceof TextMessage){
					TextMessage textMessage = (TextMessage)content;
					int messagetype = 1;
					sendMessage(messageId, type, userId, messagetype, textMessage.getContent(), textMessage.getExtra());
				} else if (content instanceof ImageMessage){
					ImageMessage imageMessage = (ImageMessage)content;
					int messagetype = 2;
					sendMessage(messageId, type, userId, messagetype, imageMessage.getRemoteUri().toString(), imageMessage.getExtra());
				} else if (content instanceof VoiceMessage){
					VoiceMessage voiceMessage = (VoiceMessage)content;
					int messagetype = 3;
					sendMessage(messageId, type, userId, messagetype, voiceMessage.getUri().toString(), voiceMessage.getExtra());
				} else if (content instanceof RichContentMessage){
					RichContentMessage richContentMessage = (RichContentMessage)content;
					int messagetype = 4;
					sendMessage(messageId, type, userId, messagetype, richContentMessage.getContent(), richContentMessage.getExtra());
				} else if (content instanceof ContactNotificationMessage){
					ContactNotificationMessage contactMessage = (ContactNotificationMessage)content;
					int messagetype = 5;
					sendMessage(messageId, type, userId, messagetype, contactMessage.getMessage(), contactMessage.getExtra());
					// Contact, profile, command and custom notifications delete their conversation
					// with the sender right after being queued. They arrive as events but are not
					// kept as conversations, while information notifications are kept.
					删除会话(type, userId);
				} else if (content instanceof ProfileNotificationMessage){
					ProfileNotificationMessage profileMessage = (ProfileNotificationMessage)content;
					int messagetype = 6;
					sendMessage(messageId, type, userId, messagetype, profileMessage.getData(), profileMessage.getExtra());
					删除会话(type, userId);
				} else if (content instanceof CommandNotificationMessage){
					CommandNotificationMessage commandMessage = (CommandNotificationMessage)content;
					int messagetype = 7;
					// For command messages the content slot carries the command name and the extra
					// slot carries its data.
					sendMessage(messageId, type, userId, messagetype, commandMessage.getName(),commandMessage.getData());
					删除会话(type, userId);
				} else if (content instanceof InformationNotificationMessage) {
					InformationNotificationMessage infoMessage = (InformationNotificationMessage)content;
					int messagetype = 8;
					sendMessage(messageId, type, userId, messagetype, infoMessage.getMessage(), infoMessage.getExtra());
				} else if (content instanceof CustomMessage) {
					CustomMessage customMessage = (CustomMessage)content;
					int messagetype = 9;
					sendMessage(messageId, type, userId, messagetype, customMessage.getMessage(), customMessage.getExtra());
					删除会话(type, userId);
				} else {
					int messagetype = 10;
					// Unknown content falls back to the message's object name and the
					// message-level extra.
					sendMessage(messageId, type, userId, messagetype, message.getObjectName(), message.getExtra());
				}
			}
		};
		RongIM.getInstance().setReceiveMessageListener(listener);
	}

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * built this component, and 收到消息 is raised on that thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
				// 1840 is the only code handled. It must match the what value set in sendMessage,
				// and the Bundle keys read here must match the ones written there.
				case 1840:
					int messageId = msg.getData().getInt("messageId");
					int type = msg.getData().getInt("type");
					String userId = msg.getData().getString("userId");
					int messagetype = msg.getData().getInt("messagetype");
					String content = msg.getData().getString("content");
					String extra = msg.getData().getString("extra");

					收到消息(messageId, type, userId, messagetype, content, extra);
					break;
				default:
					break;
			}
		}
	};

	private void sendMessage(int 消息ID, int 会话类型, String 发送人ID, int 消息类型, String 消息内容, String 消息标记) {
		// Copies all six values into a Bundle, so the receive callback returns at once and the
		// event runs later on the handler's thread.
		Message msg = new Message();

		Bundle bundle = new Bundle();
		bundle.putInt("messageId", 消息ID);
		bundle.putInt("type", 会话类型);
		bundle.putString("userId", 发送人ID);
		bundle.putInt("messagetype", 消息类型);
		bundle.putString("content", 消息内容);
		bundle.putString("extra", 消息标记);

		msg.setData(bundle);
		msg.what = 1840;

		handler.sendMessage(msg);
	}

	@Override
	public void 收到消息(int 消息ID, int 会话类型, String 发送人ID, int 消息类型, String 消息内容, String 消息标记) {
		EventDispatcher.dispatchEvent(this, "收到消息",  消息ID, 会话类型, 发送人ID, 消息类型, 消息内容, 消息标记);
	}

	@Override
	public void 注销登录(boolean 退出后继续接收推送消息) {
		if (RongIM.getInstance() != null) {
			// Sets the stored listener field to null before disconnecting. The flag is passed
			// unchanged to disconnect.
			listener = null;
			RongIM.getInstance().disconnect(退出后继续接收推送消息);
		}
	}

	@Override
	public void 启动好友聊天界面(String 用户ID, String 聊天对方标题) {
		// Like the other SDK-facing methods, this does nothing and raises no event when there is
		// no SDK instance.
		if (RongIM.getInstance() != null) {
			// Opens the SDK's private chat screen with the main activity's context.
			RongIM.getInstance().startPrivateChat(mainActivity.getContext(),
												  用户ID,
												  聊天对方标题);
		}
	}

	@Override
	public void 启动客服聊天界面(String 客服ID, String 聊天客服标题) {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startCustomerServiceChat(mainActivity.getContext(),
												  	      客服ID,
												  	      聊天客服标题);
		}
	}

	@Override
	public void 启动群组聊天界面(String 群组ID, String 聊天群组标题) {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startGroupChat(mainActivity.getContext(),
					                            群组ID,
					                            聊天群组标题);
		}
	}

	@Override
	public void 启动会话列表界面() {
		if (RongIM.getInstance() != null) {
			// Opens the SDK's conversation list screen; no event follows.
			RongIM.getInstance().startConversationList(mainActivity.getContext());
		}
	}

	@Override
	public void 启动好友选择界面() {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startFriendSelect(mainActivity.getContext());
		}
	}

	@Override
	public void 启动聊天室界面(String 会话ID, String 聊天室标题) {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startChatroom(mainActivity.getContext(),
											   会话ID,
											   聊天室标题);
		}
	}

	@Override
	public void 启动讨论组界面(String 讨论组ID, String 讨论组标题) {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().startDiscussionChat(mainActivity.getContext(),
					 								 讨论组ID,
					 								 讨论组标题);
		}
	}

	@Override
	public void 设置用户信息(final u96c6u5408 用户信息) {
		// 设置SDK获取用户数据的接口，从传入的集合中按用户ID查找
		RongIM.setGetUserInfoProvider(new RongIM.GetUserInfoProvider() {
			// Scans the collection linearly on every lookup. Each item must hold a String array of
			// ID, name and portrait. Items of another length are skipped, the first ID match wins,
			// and null is returned when nothing matches.
			public RongIMClient.UserInfo getUserInfo(String userId) {
				RongIMClient.UserInfo user = null;
				// The collection is captured by reference and read at call time, not copied here,
				// so changes made to it later are seen by later lookups.
				for (int i = 0; i <用户信息.取项目总数(); i++) {
					Variant temp = 用户信息.取项目(i);
					String[] info = (String[]) temp.getArray();
					if (info.length == 3 && info[0].equals(userId)) {
						user = new RongIMClient.UserInfo(info[0], info[1], info[2]);
						break;
					}
				}
				return user;
			}
		}, false);
	}

	@Override
	public void 设置好友信息(final u96c6u5408 好友信息) {
		RongIM.setGetFriendsProvider(new RongIM.GetFriendsProvider() {
			@Override
			public List<RongIMClient.UserInfo> getFriends() {
				// A new list is built on every call, in collection order, from each item whose
				// array holds exactly three strings.
				List<RongIMClient.UserInfo> list = new ArrayList<RongIMClient.UserInfo>();
				for (int i = 0; i <好友信息.取项目总数(); i++) {
					Variant temp = 好友信息.取项目(i);
					String[] info = (String[]) temp.getArray();
					if (info.length == 3) {
						RongIMClient.UserInfo user = new RongIMClient.UserInfo(info[0], info[1], info[2]);
						list.add(user);
					}
				}
				return list;
			}
		});
	}

	@Override
	public void 设置群组信息(final u96c6u5408 群组信息) {
		RongIM.setGetGroupInfoProvider(new RongIM.GetGroupInfoProvider() {
			@Override
			public RongIMClient.Group getGroupInfo(String groupId) {
				RongIMClient.Group group = null;
				for (int i = 0; i <群组信息.取项目总数(); i++) {
					Variant temp = 群组信息.取项目(i);
					String[] info = (String[]) temp.getArray();
					// Same rules as the user lookup: three strings (id, name, logo), the first ID
					// match wins, and null is returned when none matches.
					if (info.length == 3 && info[0].equals(groupId)) {
						String id = info[0];
						String name = info[1];
						String logo = info[2];

						group = new RongIMClient.Group(id, name, logo);
						break;
					}
				}
				return group;
			}
		});
	}

	@Override
	public void 同步群组信息(final u96c6u5408 群组信息) {
		if (RongIM.getInstance() != null) {

			// Groups are built from each three-string item, and other items are dropped silently
			// before the sync.
			List<RongIMClient.Group> groups = new ArrayList<RongIMClient.Group>();
			for (int i = 0; i <群组信息.取项目总数(); i++) {
				Variant temp = 群组信息.取项目(i);
				String[] info = (String[]) temp.getArray();

				if (info.length == 3) {
					RongIMClient.Group group = new RongIMClient.Group(info[0], info[1], info[2]);
					groups.add(group);
				}
			}

			// The outcome is reported only through 同步群组信息完毕, and the error code is not passed on.
			RongIM.getInstance().syncGroup(groups, new RongIM.OperationCallback() {
				@Override
				public void onSuccess() {
					同步群组信息完毕(true);
				}
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					同步群组信息完毕(false);
				}
			});
		}
	}

	@Override
	public void 同步群组信息完毕(boolean 同步结果) {
		EventDispatcher.dispatchEvent(this, "同步群组信息完毕",  同步结果);
	}

	@Override
	public void 加入群组(String 群组ID, String 群组昵称) {
		if (RongIM.getInstance() != null) {
			// Success or failure of the join is reported through 加入群组完毕 as a boolean only.
			RongIM.getInstance().joinGroup(群组ID, 群组昵称, new RongIM.OperationCallback() {
				@Override
				public void onSuccess() {
					加入群组完毕(true);
				}
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					加入群组完毕(false);
				}
			});
		}
	}

	@Override
	public void 加入群组完毕(boolean 加入结果) {
		EventDispatcher.dispatchEvent(this, "加入群组完毕",  加入结果);
	}

	@Override
	public void 退出群组(String 群组ID) {
		if (RongIM.getInstance() != null) {
			// Success or failure of leaving is reported through 退出群组完毕 as a boolean only.
			RongIM.getInstance().quitGroup(群组ID, new RongIM.OperationCallback() {
				@Override
				public void onSuccess() {
					退出群组完毕(true);
				}
				@Override
				public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
					退出群组完毕(false);
				}
			});
		}
	}

	@Override
	public void 退出群组完毕(boolean 退出结果) {
		EventDispatcher.dispatchEvent(this, "退出群组完毕",  退出结果);
	}

	/**
	 * Maps the component's conversation code to an SDK type: 1 private, 2 discussion, 3 group, 4
	 * chatroom, 5 customer service and 6 system. Any other value, such as 0 or 7, falls back to
	 * private.
	 */
	private RongIMClient.ConversationType gettype(int ctype) {
		RongIMClient.ConversationType type;
		switch (ctype) {
			case 1:
				type = RongIMClient.ConversationType.PRIVATE;
				break;
			case 2:
				type = RongIMClient.ConversationType.DISCUSSION;
				break;
			case 3:
				type = RongIMClient.ConversationType.GROUP;
				break;
			case 4:
				type = RongIMClient.ConversationType.CHATROOM;
				break;
			case 5:
				type = RongIMClient.ConversationType.CUSTOMER_SERVICE;
				break;
			case 6:
				type = RongIMClient.ConversationType.SYSTEM;
				break;
			default:
				type = RongIMClient.ConversationType.PRIVATE;
				break;
		}
		return type;
	}


	@Override
	public void 发送文本消息(int 会话类型, String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			RongIMClient.ConversationType type = gettype(会话类型);
			// The extra string is attached through setExtra, so receivers get it in the extra slot
			// of 收到消息.
			TextMessage message = new TextMessage(消息内容);
			message.setExtra(消息标记);
			sendConversationMessage(type, 目标ID, message);
		}
	}

	@Override
	public void 发送图文消息(int 会话类型, String 目标ID, String 消息标题, String 消息内容, String 图片地址, String 消息标记) {
		if (RongIM.getInstance() != null) {
			RongIMClient.ConversationType type = gettype(会话类型);
			// Arguments go in the order title, content, image address, and the extra is attached
			// afterwards.
			RichContentMessage message = new RichContentMessage(消息标题, 消息内容, 图片地址);
			message.setExtra(消息标记);
			sendConversationMessage(type, 目标ID, message);
		}
	}

	@Override
	public void 发送小灰条通知消息(int 会话类型, String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			RongIMClient.ConversationType type = gettype(会话类型);
			// Sent through the shared send path, so its result comes back through 发送消息完毕.
			InformationNotificationMessage message = new InformationNotificationMessage(消息内容);
			message.setExtra(消息标记);
			sendConversationMessage(type, 目标ID, message);
		}
	}

	// 添加好友
	@Override
	public void 发送申请添加好友消息(String 本人ID, String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			// The operation string is "Request" here, and "AcceptResponse" and "RejectResponse" in
			// the next two methods. All three are sent to a private conversation with the target.
			ContactNotificationMessage message = ContactNotificationMessage.obtain("Request", 本人ID, 目标ID, 消息内容);
			message.setExtra(消息标记);
			sendConversationMessage(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
		}
	}

	@Override
	public void 发送同意添加好友消息(String 本人ID, String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			ContactNotificationMessage message = ContactNotificationMessage.obtain("AcceptResponse", 本人ID, 目标ID, 消息内容);
			message.setExtra(消息标记);
			sendConversationMessage(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
		}
	}

	@Override
	public void 发送拒绝添加好友消息(String 本人ID, String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			ContactNotificationMessage message = ContactNotificationMessage.obtain("RejectResponse", 本人ID, 目标ID, 消息内容);
			message.setExtra(消息标记);
			sendConversationMessage(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
		}
	}

	@Override
	public void 发送自定义消息(String 目标ID, String 消息内容, String 消息标记) {
		if (RongIM.getInstance() != null) {
			// CustomMessage takes the extra string in its constructor instead of through setExtra.
			// It is always sent as a private message.
			CustomMessage message = new CustomMessage(消息内容, 消息标记);
			sendConversationMessage(RongIMClient.ConversationType.PRIVATE, 目标ID, message);
		}
	}

	private void sendConversationMessage(RongIMClient.ConversationType type, String targetId, RongIMClient.MessageContent content) {
		// Every send method reports through the one 发送消息完毕 event, which carries only a boolean, so
		// the event alone does not say which send finished. Progress updates are ignored.
		RongIM.getInstance().sendMessage(type, targetId, content, new RongIMClient.SendMessageCallback() {
			@Override
			public void onSuccess(int entity) {
				发送消息完毕(true);
			}

			@Override
			public void onError(int messageId, RongIMClient.SendMessageCallback.ErrorCode errorCode) {
				发送消息完毕(false);
			}

			@Override
			public void onProgress(int messageId, int percent) {

			}
		});
	}

	@Override
	public void 发送消息完毕(boolean 发送结果) {
		EventDispatcher.dispatchEvent(this, "发送消息完毕",  发送结果);
	}

	@Override
	public void 删除会话(int 会话类型, String  目标ID) {
		if (RongIM.getInstance() != null) {
			RongIMClient.ConversationType type = gettype(会话类型);
			// Removes the conversation through the underlying client. The receive listener also
			// calls this for notification messages.
			RongIM.getInstance().getRongIMClient().removeConversation(type, 目标ID);
		}
	}

	@Override
	public void 清空会话() {
		if (RongIM.getInstance() != null) {
			// Clears all six conversation types that gettype can produce.
			RongIM.getInstance().getRongIMClient().clearConversations(new RongIMClient.ConversationType[]{
																	  RongIMClient.ConversationType.PRIVATE,
																	  RongIMClient.ConversationType.DISCUSSION,
																	  RongIMClient.ConversationType.GROUP,
																	  RongIMClient.ConversationType.CHATROOM,
																	  RongIMClient.ConversationType.CUSTOMER_SERVICE,
																	  RongIMClient.ConversationType.SYSTEM});
		}
	}

	@Override
	public int 取未读消息数量(int 会话类型, String 目标ID) {
		int count;
		// Returns 0 when there is no SDK instance; otherwise the code is mapped through gettype
		// before the count is read.
		if (RongIM.getInstance() == null) {
			count = 0;
		} else {
			RongIMClient.ConversationType type = gettype(会话类型);
			count = RongIM.getInstance().getRongIMClient().getUnreadCount(type, 目标ID);
		}
		return count;
	}

	@Override
	public int 取全部未读消息数量() {
		if (RongIM.getInstance() == null) {
			return 0;
		} else {
			// Returns 0 without an SDK instance, otherwise the client's total across all
			// conversations.
			return RongIM.getInstance().getRongIMClient().getTotalUnreadCount();
		}
	}

	@Override
	public void 清空消息(int 会话类型, String 目标ID) {
		if (RongIM.getInstance() != null) {
			RongIMClient.ConversationType type = gettype(会话类型);
			// Clears the messages of one conversation; the conversation code goes through gettype,
			// so unknown codes target a private conversation.
			RongIM.getInstance().getRongIMClient().clearMessages(type, 目标ID);
		}
	}

	@Override
	public void 删除消息(int 消息ID) {
		if (RongIM.getInstance() != null) {
			// The client deletes by array, so the single ID is wrapped in a one-element array.
			int[] id = new int[1];
			id[0] = 消息ID;
			RongIM.getInstance().getRongIMClient().deleteMessages(id);
		}
	}

	@Override
	public void 获取用户信息(String 用户ID) {
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().getRongIMClient().getUserInfo(用户ID, new RongIMClient.GetUserInfoCallback() {
				@Override
				public void onSuccess(RongIMClient.UserInfo paramUserInfo) {
					// On success the event carries true and the ID, name and portrait from the
					// returned user info.
					获取用户信息完毕(true, paramUserInfo.getUserId(), paramUserInfo.getName(), paramUserInfo.getPortraitUri());
				}

				@Override
				public void onError(RongIMClient.GetUserInfoCallback.ErrorCode paramErrorCode) {
					// On failure the event carries false and three empty strings.
					获取用户信息完毕(false, "", "", "");
				}
			});
		}
	}

	@Override
	public void 获取用户信息完毕(boolean 获取结果, String 用户ID, String 昵称, String 头像) {
		EventDispatcher.dispatchEvent(this, "获取用户信息完毕",  获取结果, 用户ID, 昵称, 头像);
	}

}
