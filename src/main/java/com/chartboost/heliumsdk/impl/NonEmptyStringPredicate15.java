/*
 * Accepts an object, casting it to String, and passes the test only when the string has any
 * characters; one shared INSTANCE serves every caller.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate15 implements Predicate {
    public static final NonEmptyStringPredicate15 INSTANCE = new NonEmptyStringPredicate15();

    @Override
    public final boolean test(Object o) {
        String it = (String) o;
        ConstantValue defaultValue = Constants.DEFAULT;
        ObjectChecks.checkNotNull(it, "it");
        // An empty string gives false; a length of one or more gives true.
        return it.length() >= 1;
    }
}
