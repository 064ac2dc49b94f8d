package com.chartboost.heliumsdk.impl;

/**
 * The show cap of one ad network: at most {@code count} shows within {@code period} milliseconds; a count of
 * 0 or less sets no cap.
 */
public final class AdItem2 {
    private final String name;
    private final int firmId;
    private final int count;
    private final long period;

    public AdItem2(String name, int firmId, int count, long period) {
        this.name = name;
        this.firmId = firmId;
        this.count = count;
        this.period = period;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return firmId;
    }

    public int getFirmId() {
        return firmId;
    }

    public int getCount() {
        return count;
    }

    public long getPeriod() {
        return period;
    }

    public long getWindowMillis() {
        return period;
    }

    public long value() {
        return period;
    }

    @Override
    public String toString() {
        return name + "(" + firmId + ": " + count + " in " + period + " ms)";
    }
}
