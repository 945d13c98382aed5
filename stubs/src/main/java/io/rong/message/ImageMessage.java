package io.rong.message;

import android.net.Uri;

import io.rong.imlib.RongIMClient;

/** IM SDK stand-in: an image message. */
public class ImageMessage extends RongIMClient.MessageContent {
    private final Uri remoteUri;

    public ImageMessage(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
