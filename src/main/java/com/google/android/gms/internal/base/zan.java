package com.google.android.gms.internal.base;

import android.os.Build;

/** Platform version checks. */
public final class zan {
    private zan() {
    }

    /** Whether the device runs Android 13 (API 33) or later, where receivers state their export flag. */
    public static boolean zaa() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
