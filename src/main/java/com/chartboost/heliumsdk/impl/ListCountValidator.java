/*
 * Singleton validator that accepts a list only when it holds one or more elements, so an empty
 * list fails.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListCountValidator implements Validator {
    public static final ListCountValidator INSTANCE = new ListCountValidator();

    @Override
    public final boolean isValid(List list) {
        Logger2 logger2 = ValidationConfig.LOGGER;
        Intrinsics.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
