/*
 * Singleton validator that accepts a list only if it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListNotEmptyValidator3 implements Validator {
    public static final ListNotEmptyValidator3 INSTANCE = new ListNotEmptyValidator3();

    @Override
    public final boolean isValid(List list) {
        List<?> value = list;
        Logger2 logger = Constants5.DEFAULT_LOGGER;
        // A null list fails the precondition check before size is read, and an empty list returns
        // false.
        Preconditions2.checkNotNull(value, "");
        if (value.size() >= 1) {
            return true;
        }
        return false;
    }
}
