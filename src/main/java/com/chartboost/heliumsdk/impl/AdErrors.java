package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.AdError;

/**
 * The errors an ad wrapper reports itself.
 */
public final class AdErrors {
    public static final int NOT_READY = 4;

    private AdErrors() {
    }

    public static AdError notReady(AdUnitData adUnit) {
        return new AdError(NOT_READY, "Ad not ready: " + adUnit.adUnitId);
    }
}
