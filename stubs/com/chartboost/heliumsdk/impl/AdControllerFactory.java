// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an AdController from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class AdControllerFactory implements Provider<AdController> {
    private final Provider<AdUnit> adUnit;
    private final Provider<Logger> logger;
    private final Provider<FeatureConfig> featureConfig;
    private final Provider<Boolean> flag1;
    private final Provider<Boolean> flag2;
    private final Provider<Boolean> flag3;

    public AdControllerFactory(Provider<AdUnit> adUnit, Provider<Logger> logger, Provider<FeatureConfig> featureConfig, Provider<Boolean> flag1, Provider<Boolean> flag2, Provider<Boolean> flag3) {
        this.adUnit = adUnit;
        this.logger = logger;
        this.featureConfig = featureConfig;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }

    @Override
    public AdController get() {
        return new AdController(adUnit.get(), logger.get(), featureConfig.get(), flag1.get(), flag2.get(), flag3.get());
    }
}
