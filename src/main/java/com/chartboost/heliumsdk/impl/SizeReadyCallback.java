package com.chartboost.heliumsdk.impl;

/** Told the size a target wants once it is known. */
public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
