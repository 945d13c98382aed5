package io.rong.message;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: a notice that a profile changed. */
public class ProfileNotificationMessage extends RongIMClient.MessageContent {
    private final String data;

    public ProfileNotificationMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
