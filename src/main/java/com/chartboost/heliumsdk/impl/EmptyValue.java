package com.chartboost.heliumsdk.impl;

/**
 * The shared value bound where no real value is given.
 */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
