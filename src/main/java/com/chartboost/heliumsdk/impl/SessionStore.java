package com.chartboost.heliumsdk.impl;

/** Named on/off flags of the session, kept in {@link KeyValueStore}. */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    public static void activate(String name, boolean active) {
        KeyValueStore.putBoolean("session_flag_" + name, active);
    }

    public static boolean isActive(String name) {
        return KeyValueStore.getBoolean2("session_flag_" + name, false);
    }
}
