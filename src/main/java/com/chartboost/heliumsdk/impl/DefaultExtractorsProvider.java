/*
 * Singleton for interface yt. Its method a returns whatever array q81.O8OiIi811() gives, without
 * changes.
 */
package com.chartboost.heliumsdk.impl;

import com.yandex.mobile.ads.impl.q81;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.yt;

public final class DefaultExtractorsProvider implements yt {
	public static final DefaultExtractorsProvider INSTANCE = new DefaultExtractorsProvider();

	@Override
	public final ut[] a() {
		return q81.O8OiIi811();
	}
}
