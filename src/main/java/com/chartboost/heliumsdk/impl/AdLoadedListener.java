package com.chartboost.heliumsdk.impl;

/**
 * Told when an ad has loaded.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
