package com.chartboost.heliumsdk.impl;

/**
 * The bounds of a range control.
 */
public final class RangeValue {
    public long minValue;

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }
}
