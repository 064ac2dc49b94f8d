/*
 * Returns true for any list with one or more elements and false for an empty one. The list is
 * first given to ObjectChecks.requireNonNull.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator36 implements Validator {

    public static final NonEmptyListValidator36 INSTANCE = new NonEmptyListValidator36();

    @Override
    public final boolean isValid(List collection) {
        ValidationLogger logger = ValidationConfig2.DEFAULT_LOGGER;
        ObjectChecks.requireNonNull(collection, "");
        return collection.size() >= 1;
    }
}
