package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListNonEmptyChecker implements Validator {
	public static final ListNonEmptyChecker INSTANCE = new ListNonEmptyChecker();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final FieldDefaults defaults = StringValidatorSet.DEFAULTS;
		ObjectChecks.checkNotNullParameter(it, "it");
		// Empty lists fail; one element is enough to pass.
		return it.size() >= 1;
	}
}
