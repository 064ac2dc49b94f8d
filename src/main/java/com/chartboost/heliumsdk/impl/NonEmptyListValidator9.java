/*
 * Accepts a list only when it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Validates that a list is not empty.
 */
public final class NonEmptyListValidator9 implements Validator {
    public static final NonEmptyListValidator9 INSTANCE = new NonEmptyListValidator9();

    @Override
    public final boolean isValid(List list) {
        RuleSet.DurationUnit durationUnit = RuleSet.DURATION_UNIT;
        ObjectChecks.checkNotNull(list, "it");
        // Size 0 gives false, and size 1 or more gives true.
        return list.size() >= 1;
    }
}
