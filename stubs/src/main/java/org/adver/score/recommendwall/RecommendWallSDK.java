package org.adver.score.recommendwall;

import android.content.Context;

/** Ad SDK stand-in (not rebuilt): the recommendation wall, which shows nothing. */
public final class RecommendWallSDK {
    public static RecommendWallSDK getInstance(Context context) {
        return new RecommendWallSDK();
    }

    public void showRecommendWall() {
    }
}
