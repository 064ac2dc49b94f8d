// Stand-in for the Yandex Mobile Ads SDK's ExoPlayer media DRM type of this name (ad services are not rebuilt); only passed through.
package com.yandex.mobile.ads.exo.drm;

public class m {
}
