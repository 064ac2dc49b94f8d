package com.chartboost.heliumsdk.impl;

public final class ParameterRules {
    public static final ParameterRulesCompanion Companion = new ParameterRulesCompanion();
}
