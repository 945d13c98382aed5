package org.adver.score.plaque;

import android.content.Context;

import org.adver.score.sdk.widget.UpdateScordNotifier;

/** Ad SDK stand-in (not rebuilt): interstitials, of which there are none to load or show. */
public final class PlaqueSDK {
    private final UpdateScordNotifier notifier;

    private PlaqueSDK(UpdateScordNotifier notifier) {
        this.notifier = notifier;
    }

    public static PlaqueSDK getInstance(Context context, UpdateScordNotifier notifier) {
        return new PlaqueSDK(notifier);
    }

    public void preloadingPlaque(int kind) {
        notifier.updateScoreFailed(5, 1006, "没有可加载的插屏广告");
    }

    public void getPlaque(int kind) {
        notifier.updateScoreFailed(5, 1004, "没有可展示的插屏广告");
    }
}
