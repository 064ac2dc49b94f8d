/*
 * Stateless yt implementation shared through INSTANCE: the no-argument a() returns the array built
 * by nf0.O8OiIi811(), and the Uri/Map overload hands itself to ExtractorDefaults.
 */
package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.yandex.mobile.ads.impl.nf0;
import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.yt;

import java.util.Map;

public final class DefaultExtractorsFactory4 implements yt {

	public static final DefaultExtractorsFactory4 INSTANCE = new DefaultExtractorsFactory4();

	@Override
	public final ut[] a() {
		return nf0.O8OiIi811();
	}

	@Override
	public ut[] a(Uri uri, Map map) {
		return ExtractorDefaults.$default$a(this, uri, map);
	}
}
