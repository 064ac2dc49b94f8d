// Stand-in for the Yandex Mobile Ads SDK's internal type of this name (ad services are not rebuilt): the extractors factory.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface yt {
    ut[] a();

    default ut[] a(Uri uri, Map map) {
        return a();
    }
}
