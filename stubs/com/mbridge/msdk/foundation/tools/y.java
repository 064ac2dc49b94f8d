// Stand-in for the Mintegral SDK's type of this name (ad services are not rebuilt): its log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class y {
    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
