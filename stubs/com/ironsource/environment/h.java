// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): device helpers. Without Google Play services the advertising ID and
// limit-ad-tracking flag are unknown, so both answer null.
package com.ironsource.environment;

import android.content.Context;

public final class h {
    public static String C(Context context) {
        return null;
    }

    public static String D(Context context) {
        return null;
    }
}
