// Stand-in for the Google Mobile Ads SDK's type of this name (ad services are not rebuilt): a native ad view holder, registered by its view.
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class zze {
    public static final Map<View, zze> zza = new WeakHashMap<>();
}
