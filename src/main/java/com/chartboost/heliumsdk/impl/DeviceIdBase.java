package com.chartboost.heliumsdk.impl;

/** A device's identifiers: its ID, its OAID and a hash of its ID. */
public abstract class DeviceIdBase {
    public abstract String getOaid();

    public abstract String getDeviceId();

    public abstract String getHashedId();
}
