/*
 * Stand-in for the ad SDK (no registry serves it): every ad loads at once as a blank view.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * render always posts success with height 0, and the dislike callback is ignored, unlike the real
 * SDK, which renders an actual ad.
 */
public final class TTNativeExpressAd {
    private final View view;
    private final float width;
    private int slideIntervalTime;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, float width) {
        this.view = view;
        this.width = width;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public int getSlideIntervalTime() {
        return slideIntervalTime;
    }

    public void setSlideIntervalTime(int slideIntervalTime) {
        this.slideIntervalTime = slideIntervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdNative.MAIN.post(() -> listener.onRenderSuccess(view, width, 0f));
    }
}
