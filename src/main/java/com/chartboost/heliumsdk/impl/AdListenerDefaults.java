/*
 * Provides empty static bodies for callbacks, each taking an ac receiver first, so an implementer
 * that does not override a callback falls back to a no-op; none of them reads its arguments or
 * returns a value.
 */
package com.chartboost.heliumsdk.impl;

import com.yandex.mobile.ads.impl.ac;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.yv;

public final class AdListenerDefaults {
    public static void $default$a(ac tp, int i, long j, long j2) {
    }

    public static void $default$a(ac tp, long j) {
    }

    public static void $default$a(ac tp, ym backstageEvent) {
    }

    public static void $default$a(ac tp, yv mediaAsset, cn reason) {
    }

    public static void $default$a(ac tp, Exception ex) {
    }

    public static void $default$b(ac tp, ym key) {
    }

    public static void $default$b(ac tp, Exception ex) {
    }

    public static void $default$b(ac tp, String group) {
    }

    public static void $default$b(ac tp, String group, long j, long j2) {
    }

    /**
     * The enabled flag is ignored too, so a toggle has no effect unless it is overridden.
     */
    public static void $default$onSkipSilenceEnabledChanged(ac tp, boolean enabled) {
    }
}
