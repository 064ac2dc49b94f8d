/*
 * Shared validator instance that passes a list only if its size is at least one, rejecting empty
 * lists.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListSizeValidator5 implements Validator {
    public static final ListSizeValidator5 INSTANCE = new ListSizeValidator5();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = ConfigRules.LOGGER;
        Intrinsics.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
