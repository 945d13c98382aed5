package org.adver.score.sdk.widget;

/** Ad SDK stand-in: told of score and interstitial results; type 1 query, 2 consume, 3 reward, 5 interstitial. */
public interface UpdateScordNotifier {
    void updateScoreFailed(int type, int code, String errorMessage);

    void updateScoreSuccess(int type, int current, int change, String unit);
}
