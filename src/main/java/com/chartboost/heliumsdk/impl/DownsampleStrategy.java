package com.chartboost.heliumsdk.impl;

/** How far an image is scaled to fit a requested size. */
public abstract class DownsampleStrategy {
    /** Scales so the image covers the whole requested size. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    /** Scales so the whole image fits in the requested size. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
        }
    };

    /** Keeps the image at its own size. */
    public static final DownsampleStrategy NONE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 1f;
        }
    };

    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    public static final DigestKey<DownsampleStrategy> OPTION =
            DigestKey.createNamedWithValue("com.chartboost.heliumsdk.impl.DownsampleStrategy", DEFAULT);

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
