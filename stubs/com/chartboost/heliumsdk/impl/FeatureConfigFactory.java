// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FeatureConfig from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FeatureConfigFactory implements Provider<FeatureConfig> {
    private final Provider<AppConfig> appConfig;
    private final Provider<Boolean> flag1;
    private final Provider<Boolean> flag2;

    public FeatureConfigFactory(Provider<AppConfig> appConfig, Provider<Boolean> flag1, Provider<Boolean> flag2) {
        this.appConfig = appConfig;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public FeatureConfig get() {
        return new FeatureConfig(appConfig.get(), flag1.get(), flag2.get());
    }
}
