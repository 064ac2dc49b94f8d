package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringFilter2 implements Predicate {
	public static final NonEmptyStringFilter2 INSTANCE = new NonEmptyStringFilter2();

	@Override
	public final boolean test(final Object o) {
		final String s = (String) o;
		// Reading the field makes sure the rule holder is initialized.
		final FieldDefaults defaults = TextValidationRules.DEFAULTS;
		ObjectChecks.checkNotNullParameter(s, "it");
		// Only the empty string fails; a non-String input throws ClassCastException at the cast.
		return s.length() >= 1;
	}
}
