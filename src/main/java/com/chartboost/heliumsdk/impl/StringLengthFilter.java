package com.chartboost.heliumsdk.impl;

public final class StringLengthFilter implements Predicate {
	public static final StringLengthFilter INSTANCE = new StringLengthFilter();

	@Override
	public final boolean test(final Object o) {
		final String s = (String) o;
		// Reading the field makes sure the rule holder is initialized.
		final PredicateHolder.Defaults.Rule rule = PredicateHolder.Defaults.RULE;
		ObjectChecks.checkNotNullParameter(s, "it");
		// Only the empty string fails. A non-String input throws ClassCastException at the cast
		// above.
		return s.length() >= 1;
	}
}
