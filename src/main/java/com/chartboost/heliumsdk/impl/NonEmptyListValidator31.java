/*
 * Offers one shared, stateless validator that passes a list to Preconditions2.checkNotNull and
 * then accepts it only if it has an element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Validates that the given list is not empty.
 */
public final class NonEmptyListValidator31 implements Validator {

    @Override
    public final boolean isValid(List list) {
        int minSize = 1;
        Logger2 companion = ValidationConfig2.LOGGER;
        Preconditions2.checkNotNull(list, "");
        boolean valid;
        // With minSize 1, a list of size 0 gives false and a list of size 2 gives true.
        if (list.size() >= minSize) {
            valid = true;
        } else {
            valid = false;
        }
        return valid;
    }

    /**
     * Single instance built in the static initializer; the class has no instance fields, so
     * callers can share it.
     */
    public static final NonEmptyListValidator31 INSTANCE;

    static {
        NonEmptyListValidator31 nonEmptyListValidator31;

        nonEmptyListValidator31 = new NonEmptyListValidator31();
        INSTANCE = nonEmptyListValidator31;
    }
}
