/*
 * Validator that accepts a list only when it holds one or more elements, so an empty list is
 * invalid; the shared INSTANCE holds no state.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator29 implements Validator<List<Object>> {
    public static final NonEmptyListValidator29 INSTANCE = new NonEmptyListValidator29();

    @Override
    public final boolean isValid(List<Object> value) {
        Logger2 logger2 = ListRules.logger;
        Preconditions2.checkNotNullParameter(value, "");
        return value.size() >= 1;
    }
}
