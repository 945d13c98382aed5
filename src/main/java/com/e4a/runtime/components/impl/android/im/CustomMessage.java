package com.e4a.runtime.components.impl.android.im;

import io.rong.imlib.RongIMClient;

/**
 * 自定义消息: the component's own message kind, a text and its mark (extra).
 */
public class CustomMessage extends RongIMClient.MessageContent {

	private final String message;

	public CustomMessage(String message, String extra) {
		this.message = message;
		setExtra(extra);
	}

	public String getMessage() {
		return message;
	}
}
