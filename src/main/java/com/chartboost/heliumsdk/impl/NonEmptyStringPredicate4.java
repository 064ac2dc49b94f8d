package com.chartboost.heliumsdk.impl;

/**
 * Singleton; the predicate keeps no state, so one shared instance serves every caller.
 */
public final class NonEmptyStringPredicate4 implements Predicate {
    public static final NonEmptyStringPredicate4 INSTANCE = new NonEmptyStringPredicate4();

    @Override
    public final boolean test(Object obj) {
        // Unchecked cast: a non-String argument throws ClassCastException rather than returning
        // false.
        String s = (String) obj;
        // Reading the static field makes sure the rules class is initialized
        Logger2 validationrules2isValid = ValidationRules2.logger;
        ObjectChecks.checkNotNull(s, "it");
        // Only the empty string fails; a string of spaces still passes.
        return s.length() >= 1;
    }
}
