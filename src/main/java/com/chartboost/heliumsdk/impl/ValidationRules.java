package com.chartboost.heliumsdk.impl;

public final class ValidationRules {
    public static final class Companion {
    }
    public static final class StringRule {
    }
    public static final ValidationRules.Companion Companion = new ValidationRules.Companion();
    public static final ValidationRule DEFAULT = new ValidationRule();
    public static final ValidationRules.StringRule NON_EMPTY = new ValidationRules.StringRule();
}
