/*
 * Passes only Strings of one or more characters, so "" is rejected; a value of another type throws
 * ClassCastException at the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public final boolean test(Object value) {
        String it = (String) value;
        Logger2 logger = ValidationConfig2.LOGGER;
        TextSetting.Companion companion = TextSetting.Companion;
        Preconditions2.checkNotNullParameter(it, "");
        return it.length() >= 1;
    }
}
