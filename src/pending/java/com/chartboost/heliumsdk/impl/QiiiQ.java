package com.chartboost.heliumsdk.impl;

public final class QiiiQ implements I0O0QO8110 {

	public static final QiiiQ O8OiIi811 = new QiiiQ();

	@Override
	public final boolean O8OiIi811(Object obj) {
		long number = ((Long) obj).longValue();
		u30078Q81OQ8iI<Long> value = Oiu3007i18u3007iOI.QO〇0188I;
		return number >= 0;
	}
}
