// Stand-in for the Mintegral SDK's type of this name (ad services are not rebuilt): the SDK controller, which holds the app id once set.
package com.mbridge.msdk.foundation.controller;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    public String appId;

    public static a_2 d() {
        return INSTANCE;
    }

    public String g() {
        return appId;
    }
}
