package com.chartboost.heliumsdk.impl;

public final class Constants {
    public static final class Flag {
    }
    public static final ConstantValue DEFAULT = new ConstantValue();
    public static final Constants.Flag FLAG = new Constants.Flag();
    public static final Constants.Flag BASE_URL_HTTPS = new Constants.Flag();
}
