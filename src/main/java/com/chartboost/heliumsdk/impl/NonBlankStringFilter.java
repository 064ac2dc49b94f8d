package com.chartboost.heliumsdk.impl;

public final class NonBlankStringFilter implements Predicate {
	public static final NonBlankStringFilter INSTANCE = new NonBlankStringFilter();

	@Override
	public final boolean test(final Object o) {
		final String s = (String) o;
		// Reading the field makes sure the rule holder is initialized.
		final TextRules.Defaults defaults = TextRules.DEFAULTS;
		ObjectChecks.checkNotNullParameter(s, "it");
		// Only the empty string fails; a string of spaces has length one or more and passes.
		return s.length() >= 1;
	}
}
