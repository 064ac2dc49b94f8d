package com.chartboost.heliumsdk.impl;

/** Told of each frame and its data. */
public interface GifFrameCallback {
    void onFrame(FrameInput frame, FrameSource.Data data);
}
