/*
 * Singleton validator passing lists of size one or more; an empty list returns false, any longer
 * list returns true.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator43 implements Validator {
    public static final NonEmptyListValidator43 INSTANCE = new NonEmptyListValidator43();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = ValidationRules2.LOGGER;
        Intrinsics.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
