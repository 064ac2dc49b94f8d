// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a Long.
package com.chartboost.heliumsdk.impl;

public final class TimestampFactory implements Provider<Long> {
    @Override
    public Long get() {
        return System.currentTimeMillis();
    }

    public static final class InstanceHolder {
        public static final TimestampFactory INSTANCE = new TimestampFactory();
    }
}
