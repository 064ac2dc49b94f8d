package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Singleton; the validator keeps no state.
 */
public final class NonEmptyListPredicate implements Validator {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public final boolean isValid(List it) {
        // Reading the static field makes sure the constants class is initialized
        Logger2 constants7Logger = Constants7.logger;
        ObjectChecks.checkNotNull(it, "it");
        // An empty list fails; the elements, including any nulls, are not inspected.
        return it.size() >= 1;
    }
}
