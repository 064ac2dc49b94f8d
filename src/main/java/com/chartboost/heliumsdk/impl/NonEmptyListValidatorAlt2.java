/*
 * Singleton Validator that accepts a list only when it holds at least one element; the list goes
 * through ObjectChecks.checkNotNull before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidatorAlt2 implements Validator {
    public static final NonEmptyListValidatorAlt2 INSTANCE = new NonEmptyListValidatorAlt2();

    @Override
    public final boolean isValid(List it) {
        Logger2 logger2 = Constants7.LOGGER;
        ObjectChecks.checkNotNull(it, "it");
        return it.size() >= 1;
    }
}
