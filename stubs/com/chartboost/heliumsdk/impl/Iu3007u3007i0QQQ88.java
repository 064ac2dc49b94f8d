// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the holder of the SDK's current settings.
package com.chartboost.heliumsdk.impl;

public final class Iu3007u3007i0QQQ88 {
    public static final Iu3007u3007i0QQQ88 O8OiIi811_5 = new Iu3007u3007i0QQQ88();
    public volatile O8I1Qu3007I settings;

    public void i〇〇18iO1O1〇〇(O8I1Qu3007I settings) {
        this.settings = settings;
    }
}
