// Stand-in for the Yandex Mobile Ads SDK's internal type of this name (ad services are not rebuilt): the library's extractor list; the stand-in has no extractors.
package com.yandex.mobile.ads.impl;

public final class q81 {
    public static ut[] O8OiIi811() {
        return new ut[0];
    }
}
