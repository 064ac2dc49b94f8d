// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an AdRequestBuilder from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class AdRequestBuilderFactory implements Provider<AdRequestBuilder> {
    private final Provider<Logger> logger;
    private final Provider<DeviceInfo> deviceInfo;
    private final Provider<AdUnit> adUnit;
    private final Provider<FeatureConfig> featureConfig;

    public AdRequestBuilderFactory(Provider<Logger> logger, Provider<DeviceInfo> deviceInfo, Provider<AdUnit> adUnit, Provider<FeatureConfig> featureConfig) {
        this.logger = logger;
        this.deviceInfo = deviceInfo;
        this.adUnit = adUnit;
        this.featureConfig = featureConfig;
    }

    @Override
    public AdRequestBuilder get() {
        return new AdRequestBuilder(logger.get(), deviceInfo.get(), adUnit.get(), featureConfig.get());
    }
}
