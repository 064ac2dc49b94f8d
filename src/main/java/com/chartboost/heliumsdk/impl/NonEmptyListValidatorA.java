/*
 * Singleton validator that accepts a list only when it holds at least one element; a null list
 * throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidatorA implements Validator {
    public static final NonEmptyListValidatorA INSTANCE = new NonEmptyListValidatorA();

    @Override
    public final boolean isValid(List list) {
        ListRules.Entry entry = ListRules.ENTRY;
        return !list.isEmpty();
    }
}
