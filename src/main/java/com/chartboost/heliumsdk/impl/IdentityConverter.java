package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function1;

public final class IdentityConverter {
    /** A string value as it is; any other value gives null. */
    public static final Function1<Object, String> INSTANCE = value -> value instanceof String ? (String) value : null;
}
