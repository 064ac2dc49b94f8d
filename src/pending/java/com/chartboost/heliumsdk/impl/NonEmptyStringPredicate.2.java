/*
 * Accepts a String of at least one character; an empty string is rejected, and a non-String
 * argument fails the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate implements ValuePredicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override // com.chartboost.heliumsdk.impl.ValuePredicate
    public final boolean test(Object obj) {
        String str = (String) obj;
        TextSetting.Companion companion = TextSetting.Companion;
        NullChecks.checkNotNullParameter(str, "");
        return str.length() >= 1;
    }
}
