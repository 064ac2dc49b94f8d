package com.chartboost.heliumsdk.impl;

/**
 * Told when an ad has loaded.
 */
public interface I18u30070I {
    void onAdLoaded();
}
