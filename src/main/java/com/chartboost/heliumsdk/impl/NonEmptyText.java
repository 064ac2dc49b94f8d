/*
 * Singleton predicate that passes a String holding at least one character; a non-String argument
 * throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyText implements Predicate {
    public static final NonEmptyText INSTANCE = new NonEmptyText();

    @Override
    public final boolean test(Object obj) {
        String it = (String) obj;
        StringHolders.ValueSpec.Companion companion = StringHolders.ValueSpec.Companion;
        return it.length() >= 1;
    }
}
