// Stand-in for the AppLovin SDK's type of this name (ad services are not rebuilt): the SDK's logger, written through android.util.Log.
package com.applovin.impl.sdk;

import android.util.Log;

public class x {
    public void b(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
