/*
 * Singleton predicate that casts its argument to String and accepts it only when its length is at
 * least one.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate2 implements Predicate {
    public static final NonEmptyStringPredicate2 INSTANCE = new NonEmptyStringPredicate2();

    @Override
    public final boolean test(Object o) {
        String str = (String) o;
        Logger2 logger2 = StringRules.logger;
        Preconditions2.checkNotNullParameter(str, "");
        return str.length() >= 1;
    }
}
