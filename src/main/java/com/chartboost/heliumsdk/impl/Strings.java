package com.chartboost.heliumsdk.impl;

public final class Strings {
    public static final class StringFormat {
    }
    public static final Strings.StringFormat BASE_URL = new Strings.StringFormat();
}
