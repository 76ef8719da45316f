/*
 * Stand-in for the ad SDK (no registry serves it): every ad loads at once as a blank view.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public final class TTSplashAd {
    /** How long the blank splash ad shows before its time runs out. */
    static final long SHOW_TIME_MS = 3000;
    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdNative.MAIN.post(() -> listener.onAdShow(splashView, 0));
        TTAdNative.MAIN.postDelayed(listener::onAdTimeOver, SHOW_TIME_MS);
    }
}
