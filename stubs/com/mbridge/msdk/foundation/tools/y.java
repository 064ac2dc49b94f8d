// Stand-in for the Mintegral (MBridge) SDK's type of this name (ad services are not rebuilt): its log, written through android.util.Log.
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
