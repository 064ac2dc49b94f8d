/*
 * Singleton Validator that checks the parameter named "it" for null and accepts a list only when
 * it has at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListPredicate2 implements Validator {
    public static final NonEmptyListPredicate2 INSTANCE = new NonEmptyListPredicate2();

    @Override
    public final boolean isValid(List it) {
        Logger2 logger = Constants2.LOGGER;
        Preconditions2.checkNotNullParameter(it, "it");
        return it.size() >= 1;
    }
}
