// Stand-in for the Mintegral (MBridge) SDK's type of this name (ad services are not rebuilt): the SDK's global state. The SDK is
// never initialised here, so it holds no app id.
package com.mbridge.msdk.foundation.controller;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 d() {
        return INSTANCE;
    }

    public String g() {
        return null;
    }
}
