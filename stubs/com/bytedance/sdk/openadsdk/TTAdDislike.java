/*
 * Stand-in for the ad SDK (no registry serves it): every ad loads at once as a blank view.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
