package com.chartboost.heliumsdk.impl;

public final class ListLimits {
    public static final Rule RULE = new Rule();
}
