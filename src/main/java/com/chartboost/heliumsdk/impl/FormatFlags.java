package com.chartboost.heliumsdk.impl;

public final class FormatFlags {
    public static final class Flag {
    }
    public static final FormatFlags.Flag FLAG = new FormatFlags.Flag();
}
