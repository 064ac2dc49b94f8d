// Stand-in for the Mintegral SDK's type of this name (ad services are not rebuilt): an app's settings.
package com.mbridge.msdk.c;

public class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
