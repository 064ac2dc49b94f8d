/*
 * A shared predicate that accepts a Double in the closed range 0.0 to 1.0; NaN fails both
 * comparisons.
 */
package com.chartboost.heliumsdk.impl;

public final class O10OO8 implements Predicate {
	public static final O10OO8 INSTANCE = new O10OO8();

	@Override
	public final boolean test(final Object obj) {
		final double value = (Double) obj;
		I1O0i0 ignored = I8IQ0Ou3007u3007.i0i88_2;
		return value >= 0.0 && value <= 1.0;
	}
}
