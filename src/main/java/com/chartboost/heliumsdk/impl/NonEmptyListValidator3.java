/*
 * Singleton validator that accepts a list only when it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator3 implements Validator<List<?>> {
    public static final NonEmptyListValidator3 INSTANCE = new NonEmptyListValidator3();

    @Override
    public final boolean isValid(List<?> list) {
        ValidationRules.Companion companion = ValidationRules.Companion;
        // A null list goes to Preconditions2.checkNotNull under the name "it"; an empty list
        // returns false.
        Preconditions2.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
