// Stand-in for the Tencent ad SDK (com.qq.e.ads.cfg): option holders that the mediation slot accepts and ignores.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        /**
         * The settings are dropped here, unlike the SDK's builder, which keeps them.
         */
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
