/*
 * A shared validator that accepts a list only when it holds at least one element, after a non-null
 * check on the list.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class O10O1Q1I0Q1I implements Validator {
	public static final O10O1Q1I0Q1I INSTANCE = new O10O1Q1I0Q1I();

	@Override
	public final boolean isValid(final List list) {
		I1O0i0 ignored = QO0OOIO000u3007.OQ0OOQ0i_2;
		IntrinsicsFacade.checkParameterIsNotNull(list, "");
        return list.size() >= 1;
	}
}
