package io.rong.message;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: a grey-bar notice in a conversation. */
public class InformationNotificationMessage extends RongIMClient.MessageContent {
    private final String message;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
