/*
 * A Predicate shared through INSTANCE that casts its argument to String and accepts it when it has
 * at least one character; a non-String argument throws ClassCastException.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate12 implements Predicate {

    public static final NonEmptyStringPredicate12 INSTANCE = new NonEmptyStringPredicate12();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        Constants5.Holder.Companion companion = Constants5.Holder.companion;
        ObjectChecks.checkNotNull(str, "");
        return str.length() >= 1;
    }
}
