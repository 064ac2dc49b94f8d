/*
 * Singleton Validator that returns true for a list holding one or more elements, after passing the
 * list to Preconditions2.checkNotNullParameter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator10 implements Validator {
    public static final NonEmptyListValidator10 INSTANCE = new NonEmptyListValidator10();

    @Override
    public final boolean isValid(List list) {
        ListValidatorSet.Companion companion = ListValidatorSet.Companion;
        Preconditions2.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
