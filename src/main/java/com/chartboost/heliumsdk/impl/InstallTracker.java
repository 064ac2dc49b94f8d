package com.chartboost.heliumsdk.impl;

/** Notes an install tracked without a referrer (the store's referrer service was absent). */
public final class InstallTracker {
    public static final InstallTracker tracker = new InstallTracker();
    public static final String TRACKED_AT_KEY = "install_tracked_without_referrer_at";

    private InstallTracker() {
    }

    public void trackInstall() {
        KeyValueStore.putLong(TRACKED_AT_KEY, System.currentTimeMillis());
    }
}
