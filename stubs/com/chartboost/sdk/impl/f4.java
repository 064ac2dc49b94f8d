// Stand-in for the Chartboost SDK's type of this name (ad services are not rebuilt): its error log, written through android.util.Log.
package com.chartboost.sdk.impl;

import android.util.Log;

public final class f4 {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }
}
