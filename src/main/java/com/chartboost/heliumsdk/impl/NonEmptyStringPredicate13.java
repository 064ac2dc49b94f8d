/*
 * Predicate that casts its argument to String and, after a null check, returns true only for
 * strings of length one or more, so an empty string gives false.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate13 implements Predicate {
    public static final NonEmptyStringPredicate13 INSTANCE = new NonEmptyStringPredicate13();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        Setting<Boolean> setting = StringSettings.ENABLED;
        Preconditions.checkParameterNotNull(str, "");
        return str.length() >= 1;
    }
}
