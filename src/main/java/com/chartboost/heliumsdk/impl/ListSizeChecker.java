package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListSizeChecker implements Validator {
	public static final ListSizeChecker INSTANCE = new ListSizeChecker();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final FieldDefaults defaults = Constants5.DEFAULTS;
		ObjectChecks.checkNotNullParameter(it, "it");
		// Only lists with at least one element pass.
		return it.size() >= 1;
	}
}
