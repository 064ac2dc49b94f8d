/*
 * Validator singleton that reports whether a List holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator15 implements Validator {

    public static final NonEmptyListValidator15 INSTANCE = new NonEmptyListValidator15();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = CacheConstants.LOGGER;
        Preconditions2.checkParameter(list, "");
        // An empty list gives false, and one or more elements give true.
        return list.size() >= 1;
    }
}
