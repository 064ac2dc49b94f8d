/*
 * Singleton for interface l. createExtractors returns whatever array the static call b.O8OiIi811()
 * gives, without changes.
 */
package com.chartboost.heliumsdk.impl;

import com.applovin.exoplayer2.e.c.b;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;

public final class DefaultExtractorsFactory3 implements l {
	public static final DefaultExtractorsFactory3 INSTANCE = new DefaultExtractorsFactory3();

	@Override
	public final h_2[] createExtractors() {
		return b.O8OiIi811();
	}
}
