package com.chartboost.heliumsdk.impl;

public final class ListParameterRules {
    public static final class Companion {
    }
    public static final ListParameterRules.Companion Companion = new ListParameterRules.Companion();
}
