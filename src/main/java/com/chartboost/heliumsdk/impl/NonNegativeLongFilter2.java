package com.chartboost.heliumsdk.impl;

public final class NonNegativeLongFilter2 implements Predicate {
	public static final NonNegativeLongFilter2 INSTANCE = new NonNegativeLongFilter2();

	@Override
	public final boolean test(final Object o) {
		final long value = (Long) o;
		// Reading the field makes sure the rule holder is initialized.
		final FieldDefaults defaults = Constants5.DEFAULTS;
		// Zero passes. A null input throws NullPointerException when it is unboxed above.
		return value >= 0L;
	}
}
