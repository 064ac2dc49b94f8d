// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's log setup.
package com.chartboost.heliumsdk.impl;

public final class u3007iIOOI10iI {
    public static volatile String tag;
    public static volatile int level;

    public static void I〇81〇〇8(String tag, Object sink, int level) {
        u3007iIOOI10iI.tag = tag;
        u3007iIOOI10iI.level = level;
    }
}
