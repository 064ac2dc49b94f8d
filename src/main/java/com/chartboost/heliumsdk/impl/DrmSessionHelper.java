/*
 * Static helper whose prepare method has an empty body, so calls return immediately.
 */
package com.chartboost.heliumsdk.impl;

import com.yandex.mobile.ads.exo.drm.m;
import com.yandex.mobile.ads.impl.gr0;

public final class DrmSessionHelper {
    public static void prepare(m mediaDrm, byte[] key, gr0 stateGetter) {
    }
}
