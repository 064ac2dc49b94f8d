/*
 * Shared stateless Validator that accepts a list only when it holds at least one element, so an
 * empty list yields false.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator20 implements Validator {
    public static final NonEmptyListValidator20 INSTANCE = new NonEmptyListValidator20();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger = StringValidatorSet.LOGGER;
        ObjectChecks.checkNotNullParameter(list, "it");
        return list.size() >= 1;
    }
}
