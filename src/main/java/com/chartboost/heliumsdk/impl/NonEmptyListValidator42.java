/*
 * Accepts a list only when it holds at least one element; the list first goes through
 * Preconditions2.checkNotNull.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator42 implements Validator {
    public static final NonEmptyListValidator42 INSTANCE = new NonEmptyListValidator42();

    @Override
    public final boolean isValid(List it) {
        SdkLogger logger = Constants5.defaultLogger;
        Preconditions2.checkNotNull(it, "");
        return it.size() >= 1;
    }
}
