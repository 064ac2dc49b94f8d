package com.chartboost.heliumsdk.impl;

public final class ListSettings {
    public static final class Companion {
    }
    public static final ListSettings.Companion Companion = new ListSettings.Companion();
}
