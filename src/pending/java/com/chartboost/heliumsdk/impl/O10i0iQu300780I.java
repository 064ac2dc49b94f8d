package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ConcurrentHashMap;

public class O10i0iQu300780I implements OQ1u3007I88O1Q {
	
	public O10i0iQu300780I(final QOu3007u300781QI0 objectConstructorFactory) {
	}
	
	@Override
	public Object construct() {
		return new ConcurrentHashMap();
	}
}
