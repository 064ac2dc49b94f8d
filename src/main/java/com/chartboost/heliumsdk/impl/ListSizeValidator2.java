package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListSizeValidator2 implements Validator {
	public static final ListSizeValidator2 INSTANCE = new ListSizeValidator2();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final ListRules.Defaults.Rule rule = ListRules.Defaults.RULE;
		ObjectChecks.checkNotNullParameter(it, "it");
		// Empty lists fail; a single element is enough to pass.
		return it.size() >= 1;
	}
}
