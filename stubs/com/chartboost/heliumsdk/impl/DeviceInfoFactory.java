// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the DeviceInfo that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class DeviceInfoFactory implements Provider<DeviceInfo> {
    private final ActivityModule module;

    public DeviceInfoFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public DeviceInfo get() {
        return module.deviceInfo;
    }
}
