package com.chartboost.heliumsdk.impl;

/**
 * Keeps the device values the app has gathered.
 */
public final class u3007u3007u3007Q0iOII {
    public static final Holder 〇Q1ii80〇iI = new Holder();

    private final Ou3007O1I0u3007810Q snapshot = new Ou3007O1I0u3007810Q();

    /** The device values as gathered so far. */
    public Ou3007O1I0u3007810Q iO〇〇QII8〇OIQ() {
        return snapshot;
    }

    public static final class Holder {
        private final u3007u3007u3007Q0iOII instance = new u3007u3007u3007Q0iOII();

        public u3007u3007u3007Q0iOII O8OiIi811() {
            return instance;
        }
    }
}
