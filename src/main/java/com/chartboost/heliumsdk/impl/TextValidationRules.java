package com.chartboost.heliumsdk.impl;

public final class TextValidationRules {
    public static final FieldDefaults DEFAULTS = new FieldDefaults();
}
