package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Empty lists fail; any list with at least one element passes.
 */
public final class NonEmptyListValidator12 implements Validator {
	public static final NonEmptyListValidator12 INSTANCE = new NonEmptyListValidator12();

	@Override
	public final boolean isValid(final List it) {
		// Reading the field makes sure the rule holder is initialized.
		final Rules.RuleSet ruleSet = Rules.RULE_SET;
		ObjectChecks.checkNotNullParameter(it, "it");
		return it.size() >= 1;
	}
}
