package com.chartboost.heliumsdk.impl;

/** The device identifiers {@link DeviceIdentifiers} collects, as {@link DeviceIdentifiers2} reads them. */
public final class DeviceInfoProvider {
    public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {
    }

    public String getDeviceId() {
        return DeviceIdentifiers.instance.getUniqueId();
    }

    /** The OAID comes from the device makers' identifier service, which is not part of this build: "". */
    public String getOaid() {
        return "";
    }

    /** The app's package name, which the hashed ID is seeded with. */
    public String getIdPrefix() {
        return AppContextHolder.Companion.getContext().getPackageName();
    }
}
