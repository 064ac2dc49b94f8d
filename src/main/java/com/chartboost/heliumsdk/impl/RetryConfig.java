package com.chartboost.heliumsdk.impl;

/** A worker's retry settings as its input data carries them (JSON): whether on, and the last run's time. */
public final class RetryConfig {
    private boolean enabled;
    private long lastRunTime;

    public boolean enabled() {
        return enabled;
    }

    public long lastRunTime() {
        return lastRunTime;
    }
}
