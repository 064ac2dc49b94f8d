package com.chartboost.heliumsdk.impl;

import android.net.Uri;

import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.yt;

import java.util.Map;

/**
 * The default of {@link yt#a(Uri, Map)}: the factory's extractors, whatever the uri.
 */
public final class ExtractorDefaults {
    private ExtractorDefaults() {
    }

    public static ut[] $default$a(yt factory, Uri uri, Map map) {
        return factory.a();
    }
}
