// Stand-in for the Mintegral SDK's type of this name (ad services are not rebuilt): the settings manager.
package com.mbridge.msdk.c;

public class b_2 {
    public a_2 b(String appId) {
        return new a_2(appId);
    }
}
