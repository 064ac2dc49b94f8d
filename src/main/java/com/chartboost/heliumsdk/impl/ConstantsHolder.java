package com.chartboost.heliumsdk.impl;

public final class ConstantsHolder {
    public static final class ConstantType {
    }
    public static final class Companion {
    }
    public static final ConstantsHolder.ConstantType BASE_URL = new ConstantsHolder.ConstantType();
    public static final ConstantsHolder.ConstantType DEFAULT = new ConstantsHolder.ConstantType();
    public static final ConstantsHolder.ConstantType CONSTANT_TYPE = new ConstantsHolder.ConstantType();
    public static final ConstantsHolder.Companion Companion = new ConstantsHolder.Companion();
}
