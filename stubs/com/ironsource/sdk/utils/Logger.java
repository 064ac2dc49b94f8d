// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): its log, written through android.util.Log.
package com.ironsource.sdk.utils;

import android.util.Log;

public final class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
