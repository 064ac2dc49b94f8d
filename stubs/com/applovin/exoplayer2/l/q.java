// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): its player's log, written through android.util.Log.
package com.applovin.exoplayer2.l;

import android.util.Log;

public final class q {
    public static void c(String tag, String msg) {
        Log.d(tag, msg);
    }
}
