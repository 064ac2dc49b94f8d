/*
 * Shared validator instance that passes non-empty lists and rejects empty ones; calling it with
 * null throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidatorB implements Validator {
    public static final NonEmptyListValidatorB INSTANCE = new NonEmptyListValidatorB();

    @Override
    public final boolean isValid(List list) {
        ListDefaults.Entry entry = ListDefaults.ENTRY;
        return !list.isEmpty();
    }
}
