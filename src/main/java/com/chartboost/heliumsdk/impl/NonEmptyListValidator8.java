/*
 * Validator that accepts a list only when it holds at least one element; a null list goes to
 * checkNotNullParameter first.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator8 implements Validator<List> {
    public static final NonEmptyListValidator8 INSTANCE = new NonEmptyListValidator8();

    @Override
    public final boolean isValid(List it) {
        Logger2 logger = ValidationConfig.logger;
        Preconditions.checkNotNullParameter(it, "it");
        return it.size() >= 1;
    }
}
