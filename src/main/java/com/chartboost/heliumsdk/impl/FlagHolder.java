/*
 * Class loading sets DEFAULT to null and creates one shared AtomicBoolean, which starts false.
 */
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
	public static final FlagHolder DEFAULT;
	public static AtomicBoolean initialized;

	static {
		DEFAULT = null;
		FlagHolder.initialized = new AtomicBoolean();
	}
}
