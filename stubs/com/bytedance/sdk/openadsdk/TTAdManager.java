/*
 * Stand-in for the ad SDK (no registry serves it): every ad loads at once as a blank view.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public final class TTAdManager {

    public interface ExitInstallListener {
        void onExitInstall();
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The stand-in has no downloaded apps to offer, so it never shows the exit dialog.
     */
    public boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener) {
        return false;
    }
}
