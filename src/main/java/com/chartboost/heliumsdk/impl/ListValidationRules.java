package com.chartboost.heliumsdk.impl;

public final class ListValidationRules {
    public static final class Defaults {
    }
    public static final ListValidationRules.Defaults DEFAULTS = new ListValidationRules.Defaults();
}
