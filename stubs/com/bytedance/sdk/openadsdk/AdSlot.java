/*
 * Stand-in for the ad SDK (no registry serves it): every ad loads at once as a blank view.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    final float expressWidth;

    private AdSlot(float expressWidth) {
        this.expressWidth = expressWidth;
    }

    public static final class Builder {
        private float expressWidth;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(expressWidth);
        }
    }
}
