// Stand-in for the Yandex Mobile Ads SDK's internal type of this name (ad services are not rebuilt); only passed through.
package com.yandex.mobile.ads.impl;

public class cn {
}
