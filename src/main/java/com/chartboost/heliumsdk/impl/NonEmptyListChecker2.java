/*
 * Singleton Validator that accepts a list only when its size is at least one, after passing it to
 * Preconditions2.checkNotNullParameter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListChecker2 implements Validator {
    public static final NonEmptyListChecker2 INSTANCE = new NonEmptyListChecker2();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = ListChecks.logger;
        Preconditions2.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
