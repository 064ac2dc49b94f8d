package com.chartboost.heliumsdk.impl;

public final class ListValidatorSet {
    public static final class Companion {
    }
    public static final class Validator {
    }
    public static final ListValidatorSet.Companion Companion = new ListValidatorSet.Companion();
    public static final ListValidatorSet.Validator DEFAULT_VALIDATOR = new ListValidatorSet.Validator();
}
