package io.rong.message;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: a command for the app. */
public class CommandNotificationMessage extends RongIMClient.MessageContent {
    private final String name;
    private final String data;

    public CommandNotificationMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
