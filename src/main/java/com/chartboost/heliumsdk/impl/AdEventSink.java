package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.AdError;

/**
 * Receives the errors of an ad wrapper.
 */
public interface AdEventSink {
    void handleError(AdError error);
}
