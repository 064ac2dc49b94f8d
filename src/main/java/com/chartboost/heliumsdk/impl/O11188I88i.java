/*
 * A shared validator that accepts a list only when it holds at least one element, after a non-null
 * check on the list.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class O11188I88i implements Validator {
	public static final O11188I88i INSTANCE = new O11188I88i();

	@Override
	public final boolean isValid(final List list) {
		Q0i0iu3007IO.u30071Q1O ignored = Q0i0iu3007IO.INSTANCE;
		IntrinsicsFacade.checkParameterIsNotNull(list, "");
		return list.size() >= 1;
	}
}
