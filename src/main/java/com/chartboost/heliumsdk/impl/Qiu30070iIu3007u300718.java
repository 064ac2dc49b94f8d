/*
 * Validator singleton that passes a list to a null-check helper and accepts it only when it holds
 * at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class Qiu30070iIu3007u300718 implements Validator {

	public static final Qiu30070iIu3007u300718 INSTANCE = new Qiu30070iIu3007u300718();

	@Override
	public final boolean isValid(List list) {
		u300711u3007iQI.O01QQQ1Iu3007Iiu3007.u3007Qu3007I1u3007O1800 value = u300711u3007iQI.O01QQQ1Iu3007Iiu3007.INSTANCE;
		IntrinsicsFacade.checkParameterIsNotNull(list, "");
		return list.size() >= 1;
	}
}
