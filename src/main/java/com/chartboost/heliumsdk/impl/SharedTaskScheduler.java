package com.chartboost.heliumsdk.impl;

/** The one scheduler that all callers share. */
public final class SharedTaskScheduler extends TaskScheduler {
    public static final SharedTaskScheduler INSTANCE = new SharedTaskScheduler();

    private SharedTaskScheduler() {
    }
}
