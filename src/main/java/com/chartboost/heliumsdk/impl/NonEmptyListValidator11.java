/*
 * A shared singleton validator that accepts a list only if it has at least one element, after
 * passing it through ObjectChecks.checkNotNull.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator11 implements Validator {
    public static final NonEmptyListValidator11 INSTANCE = new NonEmptyListValidator11();

    @Override
    public final boolean isValid(List list) {
        LottieValue<Boolean> booleanLottieValue = PredicateHolder.TRUE;
        ObjectChecks.checkNotNull(list, "");
        return list.size() >= 1;
    }
}
