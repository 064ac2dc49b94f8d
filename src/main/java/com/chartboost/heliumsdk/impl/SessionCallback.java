package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

/** Told about navigation events of a Custom Tabs session. */
public class SessionCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
