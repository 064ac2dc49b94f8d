package com.chartboost.heliumsdk.impl;

/**
 * Keeps the device values the app has gathered.
 */
public final class DeviceValuesStore {
    public static final Holder 〇Q1ii80〇iI = new Holder();

    private final DeviceValuesSnapshot snapshot = new DeviceValuesSnapshot();

    /** The device values as gathered so far. */
    public DeviceValuesSnapshot iO〇〇QII8〇OIQ() {
        return snapshot;
    }

    public static final class Holder {
        private final DeviceValuesStore instance = new DeviceValuesStore();

        public DeviceValuesStore O8OiIi811() {
            return instance;
        }
    }
}
