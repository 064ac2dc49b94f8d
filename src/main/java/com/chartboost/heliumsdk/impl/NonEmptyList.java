/*
 * Singleton validator accepting a list with at least one element; a null list throws
 * NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyList implements Validator {
    public static final NonEmptyList INSTANCE = new NonEmptyList();

    @Override
    public final boolean isValid(List it) {
        Logger4.Level2 level2 = Logger4.level;
        return it.size() >= 1;
    }
}
