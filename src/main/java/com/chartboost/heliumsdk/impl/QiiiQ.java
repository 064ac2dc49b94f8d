/*
 * Predicate singleton that accepts a boxed Long only when its value is zero or greater, so -1
 * fails.
 */
package com.chartboost.heliumsdk.impl;

public final class QiiiQ implements Predicate {

	public static final QiiiQ INSTANCE = new QiiiQ();

	@Override
	public final boolean test(Object obj) {
		long number = ((Long) obj).longValue();
		u30078Q81OQ8iI<Long> value = Oiu3007i18u3007iOI.QO〇0188I;
		return number >= 0;
	}
}
