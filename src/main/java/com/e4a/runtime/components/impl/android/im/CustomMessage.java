package com.e4a.runtime.components.impl.android.im;

import io.rong.imlib.RongIMClient;

/**
 * 自定义消息: the component's own message kind, a text and its mark (extra).
 */
public class CustomMessage extends RongIMClient.MessageContent {

	private final String message;
	private final String extra;

	public CustomMessage(String message, String extra) {
		this.message = message;
		this.extra = extra;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String getExtra() {
		return extra;
	}
}
