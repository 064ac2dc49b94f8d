// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): its error log, written through android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbzt {
    public static void zzh(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
