package com.chartboost.heliumsdk.impl;

/**
 * Keeps the device values the app has gathered.
 */
public final class DeviceValuesStore {
    public static final Holder HOLDER = new Holder();

    private final DeviceValuesSnapshot snapshot = new DeviceValuesSnapshot();

    /** The device values as gathered so far. */
    public DeviceValuesSnapshot getSnapshot() {
        return snapshot;
    }

    public static final class Holder {
        private final DeviceValuesStore instance = new DeviceValuesStore();

        public DeviceValuesStore getInstance() {
            return instance;
        }
    }
}
