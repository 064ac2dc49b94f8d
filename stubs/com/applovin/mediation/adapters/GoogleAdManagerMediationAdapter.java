// Stand-in for the AppLovin MAX SDK's type of this name (ad services are not rebuilt): a mediation adapter; its log goes to android.util.Log.
package com.applovin.mediation.adapters;

import android.util.Log;

public class GoogleAdManagerMediationAdapter {
    public void log(String msg) {
        Log.d("GoogleAdManagerMediationAdapter", msg);
    }
}
