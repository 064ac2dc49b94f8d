package com.chartboost.heliumsdk.impl;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value through its function.
 */
public final class SourceSupplier {
    public final Function0<?> function;

    public SourceSupplier(Function0<?> function) {
        this.function = function;
    }
}
