/*
 * Stateless singleton Predicate that casts its argument to String and accepts it only when it has
 * at least one character, after a null check.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringValidator4 implements Predicate {

    public static final NonEmptyStringValidator4 INSTANCE = new NonEmptyStringValidator4();

    @Override
    public final boolean test(Object it) {
        boolean isValid;

        String str = (String) it;
        Strings.StringFormat format = Strings.BASE_URL;
        ObjectChecks.checkNotNull(str, "it");
        isValid = !(str.length() < 1);

        return isValid;
    }
}
