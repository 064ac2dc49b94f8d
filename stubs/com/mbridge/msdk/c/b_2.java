// Stand-in for the Mintegral (MBridge) SDK's type of this name (ad services are not rebuilt): the settings manager.
package com.mbridge.msdk.c;

public class b_2 {
    /** The settings of the app id; without an ad server they are the empty defaults. */
    public a_2 b(String appId) {
        return new a_2();
    }
}
