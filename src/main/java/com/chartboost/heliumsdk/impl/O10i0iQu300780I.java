package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ConcurrentHashMap;

public class O10i0iQu300780I implements ObjectConstructor {
	
	public O10i0iQu300780I(final ObjectConstructorFactory objectConstructorFactory) {
	}
	
	@Override
	public Object construct() {
		return new ConcurrentHashMap();
	}
}
