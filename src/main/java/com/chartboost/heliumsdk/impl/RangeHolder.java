package com.chartboost.heliumsdk.impl;

public final class RangeHolder {
    public static final class RangeValidator {
    }
    public static final RangeHolder.RangeValidator rangeValidator = new RangeHolder.RangeValidator();
    public static final RangeHolder.RangeValidator validator = new RangeHolder.RangeValidator();
}
