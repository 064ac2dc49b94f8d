// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): its log channels, written through android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String msg) {
        Log.v(name(), msg);
    }
}
