// Stand-in for the ironSource SDK's type of this name (ad services are not rebuilt): a log channel.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronLog {
    public void verbose(String msg) {
        Log.v("IronLog", msg);
    }
}
