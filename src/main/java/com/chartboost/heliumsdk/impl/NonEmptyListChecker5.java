/*
 * Offers one shared, stateless validator that passes a list to Preconditions2.checkNotNull and
 * then accepts it only if it has an element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Validates that the given list is not empty.
 */
public final class NonEmptyListChecker5 implements Validator {

    @Override
    public final boolean isValid(List list) {
        int minSize = 1;
        Logger2 companion = Constants2.LOGGER;
        Preconditions2.checkNotNull(list, "");
        boolean valid;


        // With minSize 1, a list of size 0 gives false and a list of size 1 gives true.
        if (list.size() >= minSize) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    public static final NonEmptyListChecker5 INSTANCE;

    static {
        NonEmptyListChecker5 checker5;
        checker5 = new NonEmptyListChecker5();
        INSTANCE = checker5;
    }
}
