/*
 * A shared singleton predicate that accepts strings of length one or more; non-String input fails
 * the cast.
 */
package com.chartboost.heliumsdk.impl;

public final class NonEmptyStringPredicate7 implements Predicate {
	public static final NonEmptyStringPredicate7 INSTANCE = new NonEmptyStringPredicate7();

	@Override
	public final boolean test(Object obj) {
		String value = (String) obj;

		Logger2 logger = ConfigRules.LOGGER;

		return value.length() >= 1;
	}
}
