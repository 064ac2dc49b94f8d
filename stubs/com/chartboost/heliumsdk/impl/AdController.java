// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class AdController {
    public final AdUnit adUnit;
    public final Logger logger;
    public final FeatureConfig featureConfig;
    public final Boolean flag1;
    public final Boolean flag2;
    public final Boolean flag3;

    public AdController(AdUnit adUnit, Logger logger, FeatureConfig featureConfig, Boolean flag1, Boolean flag2, Boolean flag3) {
        this.adUnit = adUnit;
        this.logger = logger;
        this.featureConfig = featureConfig;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }
}
