package com.chartboost.heliumsdk.impl;

/** The user's answer to the consent request. */
public final class ConsentInfo {
    private final boolean granted;

    public ConsentInfo(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
