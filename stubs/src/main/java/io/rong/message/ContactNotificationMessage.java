package io.rong.message;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: a friend request or its answer. */
public class ContactNotificationMessage extends RongIMClient.MessageContent {
    /**
     * Unlike the SDK, only the message can be read back here.
     */
    private final String operation;
    private final String sourceUserId;
    private final String targetUserId;
    private final String message;

    public ContactNotificationMessage(String operation, String sourceUserId, String targetUserId, String message) {
        this.operation = operation;
        this.sourceUserId = sourceUserId;
        this.targetUserId = targetUserId;
        this.message = message;
    }

    public static ContactNotificationMessage obtain(String operation, String sourceUserId, String targetUserId, String message) {
        return new ContactNotificationMessage(operation, sourceUserId, targetUserId, message);
    }

    public String getMessage() {
        return message;
    }
}
