// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class AdRequestBuilder {
    public final Logger logger;
    public final DeviceInfo deviceInfo;
    public final AdUnit adUnit;
    public final FeatureConfig featureConfig;

    public AdRequestBuilder(Logger logger, DeviceInfo deviceInfo, AdUnit adUnit, FeatureConfig featureConfig) {
        this.logger = logger;
        this.deviceInfo = deviceInfo;
        this.adUnit = adUnit;
        this.featureConfig = featureConfig;
    }
}
