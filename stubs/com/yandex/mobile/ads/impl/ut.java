// Stand-in for the Yandex Mobile Ads SDK's internal type of this name (ad services are not rebuilt): a media extractor.
package com.yandex.mobile.ads.impl;

public interface ut {
}
