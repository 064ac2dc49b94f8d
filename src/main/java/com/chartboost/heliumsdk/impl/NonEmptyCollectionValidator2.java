package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyCollectionValidator2 implements Validator {
	public static final NonEmptyCollectionValidator2 INSTANCE = new NonEmptyCollectionValidator2();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final ListValidationRules.Defaults defaults = ListValidationRules.DEFAULTS;
		ObjectChecks.checkNotNullParameter(it, "it");
		// Empty lists fail; size one or more passes.
		return it.size() >= 1;
	}
}
