/*
 * A singleton Predicate that casts its argument to String, checks it is not null and accepts only
 * a length of one or more; a non-String argument throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator2 implements Predicate {

    public static final NonEmptyStringValidator2 INSTANCE;

    @Override
    public final boolean test(final Object o) {
        final String arg = (String) o;
        final ConfigField.Companion companion = ConfigField.Companion;
        ObjectChecks.checkParameterNotNull(arg, "");
        return arg.length() >= 1;
    }

    static {
        INSTANCE = new NonEmptyStringValidator2();
    }
}
