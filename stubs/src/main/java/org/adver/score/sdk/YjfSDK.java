package org.adver.score.sdk;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

/** Ad SDK stand-in (not rebuilt): takes the app's settings and records when the app closes. */
public final class YjfSDK {
    private static YjfSDK instance;
    private static int closes;

    public static YjfSDK getInstance(Context context, UpdateScordNotifier notifier) {
        if (instance == null) {
            instance = new YjfSDK();
        }
        return instance;
    }

    public void initInstance(String appId, String appKey, String developerId, String channel) {
    }

    public void recordAppClose() {
        closes++;
    }

    /** How many closes were recorded. */
    public static int recordedCloses() {
        return closes;
    }
}
