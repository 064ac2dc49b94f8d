/*
 * Singleton Validator that reports whether a list has at least one element, after passing the list
 * to Preconditions2.checkNotNullParameter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListCheck implements Validator {
    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = ListRules.logger;
        Preconditions2.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
