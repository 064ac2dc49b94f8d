// Stand-in for the Helium mediation SDK's type of this name (the SDK is not rebuilt): the SDK's status: whether it is blocked, and its API key.
package com.chartboost.heliumsdk.impl;

public final class OIu3007Iu3007 {
    public static final Flag I1II801I1Q〇 = new Flag();
    public static volatile String Q18i0;

    private OIu3007Iu3007() {
    }

    /** A switch the SDK sets; unset it answers false. */
    public static final class Flag {
        private volatile boolean value;

        public Boolean OiIi0OO〇() {
            return value;
        }
    }
}
