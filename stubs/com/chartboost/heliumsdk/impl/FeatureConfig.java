// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FeatureConfig {
    public final AppConfig appConfig;
    public final Boolean flag1;
    public final Boolean flag2;

    public FeatureConfig(AppConfig appConfig, Boolean flag1, Boolean flag2) {
        this.appConfig = appConfig;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
