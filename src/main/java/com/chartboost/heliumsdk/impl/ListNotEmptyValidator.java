package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListNotEmptyValidator implements Validator {
	public static final ListNotEmptyValidator INSTANCE = new ListNotEmptyValidator();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final Rules.RuleSet ruleSet = Rules.RULE_SET;
		ObjectChecks.checkNotNullParameter(it, "it");
		// Empty lists fail; any list with at least one element passes.
		return it.size() >= 1;
	}
}
