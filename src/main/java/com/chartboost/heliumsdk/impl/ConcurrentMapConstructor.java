package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapConstructor implements ObjectConstructor {
	
	public ConcurrentMapConstructor(final ObjectConstructorFactory objectConstructorFactory) {
	}
	
	@Override
	public Object construct() {
		return new ConcurrentHashMap();
	}
}
