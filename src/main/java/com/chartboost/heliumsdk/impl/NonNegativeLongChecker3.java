package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongChecker3 implements Predicate {
	public static final NonNegativeLongChecker3 INSTANCE = new NonNegativeLongChecker3();

	@Override
	public final boolean test(final Object o) {
		final long value = (Long) o;
		// Reading the field makes sure the rule holder is initialized.
		final FieldDefaults defaults = ValidationRules2.DEFAULTS;
		// Zero passes. A null input throws NullPointerException on unboxing.
		return value >= 0L;
	}
}
