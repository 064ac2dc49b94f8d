/*
 * Singleton validator whose isValid returns true only for a list that is not empty; null fails
 * with NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidatorC implements Validator {
    public static final NonEmptyListValidatorC INSTANCE = new NonEmptyListValidatorC();

    @Override
    public final boolean isValid(List list) {
        Rule rule = ListLimits.RULE;
        return !list.isEmpty();
    }
}
