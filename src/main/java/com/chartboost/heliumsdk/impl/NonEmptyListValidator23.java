/*
 * Accepts a list only when it holds at least one element, through a shared singleton; the list is
 * passed to a not-null check before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator23 implements Validator {
    public static final NonEmptyListValidator23 INSTANCE = new NonEmptyListValidator23();

    @Override
    public final boolean isValid(List list) {
        ValidationRule rule = ValidationRules.DEFAULT;
        Preconditions2.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
