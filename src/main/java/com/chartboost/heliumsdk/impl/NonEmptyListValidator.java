/*
 * Shared validator that passes a list only when it holds at least one element, after a non-null
 * check.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator implements Validator{
    public static final NonEmptyListValidator INSTANCE = new NonEmptyListValidator();
    
    @Override
    public final boolean isValid(List list) {
        Logger2 logger = CacheConstants.LOGGER;
        Preconditions2.checkNotNull(list, "");

        return list.size() >= 1;
    }
}
