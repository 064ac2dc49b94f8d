/*
 * Singleton predicate passing any String of length one or more; the empty string fails and null
 * throws NullPointerException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyString implements Predicate {
    public static final NonEmptyString INSTANCE = new NonEmptyString();

    @Override
    public final boolean test(Object obj) {
        String it = (String) obj;
        Holders.TextSpec.Companion companion = Holders.TextSpec.Companion;
        return it.length() >= 1;
    }
}
