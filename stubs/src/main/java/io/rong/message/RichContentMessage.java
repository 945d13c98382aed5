package io.rong.message;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: a message with a title, text and an image. */
public class RichContentMessage extends RongIMClient.MessageContent {
    private final String title;
    private final String content;
    private final String imageUrl;

    public RichContentMessage(String title, String content, String imageUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }
}
