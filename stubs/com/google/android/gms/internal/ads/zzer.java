// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): its tagged log, written through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzer {
    public static void zze(String tag, String msg) {
        Log.e(tag, msg);
    }
}
