package com.chartboost.heliumsdk.impl;

/** A target of a fixed size, by default the image's own size. */
public abstract class SimpleTarget<Z> extends BaseTarget<Z> {
    private final int width;
    private final int height;

    public SimpleTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        callback.onSizeReady(width, height);
    }

    @Override
    public void removeCallback(SizeReadyCallback callback) {
    }
}
