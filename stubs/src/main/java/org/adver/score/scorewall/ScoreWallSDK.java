package org.adver.score.scorewall;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

/**
 * Ad SDK stand-in (not rebuilt): the score wall shows nothing; the score balance starts at 0 and
 * only grows through a test's own call to {@link #grantForTest}.
 */
public final class ScoreWallSDK {
    public static final String UNIT = "积分";
    private static int score;
    private static UpdateScordNotifier lastNotifier;

    public static ScoreWallSDK getInstance(Context context) {
        return new ScoreWallSDK();
    }

    public void showScoreWall() {
    }

    public void getScore(Context context, UpdateScordNotifier notifier) {
        lastNotifier = notifier;
        notifier.updateScoreSuccess(1, score, 0, UNIT);
    }

    /** Takes the points from the balance, or fails when it is short. */
    public void consumeScore(Context context, UpdateScordNotifier notifier, int points) {
        lastNotifier = notifier;
        if (points < 0 || points > score) {
            notifier.updateScoreFailed(2, 1003, "积分不足");
        } else {
            score -= points;
            notifier.updateScoreSuccess(2, score, points, UNIT);
        }
    }

    /** For tests only: rewards points, telling the notifier that last asked. */
    public static void grantForTest(int points) {
        score += points;
        if (lastNotifier != null) {
            lastNotifier.updateScoreSuccess(3, score, points, UNIT);
        }
    }
}
