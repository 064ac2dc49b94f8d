/*
 * Validator singleton. It passes the list to Preconditions2.checkNotNull labelled "it", then
 * accepts only when size is at least 1; an empty list fails.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListChecker6 implements Validator {
    public static final NonEmptyListChecker6 INSTANCE = new NonEmptyListChecker6();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger = ValidationConfig.LOGGER;
        Preconditions2.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
