// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class CountdownRenderer {
    public final AdPresenter adPresenter;
    public final CountdownConfig countdownConfig;
    public final SizeConfig sizeConfig;
    public final PluginRegistry pluginRegistry;

    public CountdownRenderer(AdPresenter adPresenter, CountdownConfig countdownConfig, SizeConfig sizeConfig, PluginRegistry pluginRegistry) {
        this.adPresenter = adPresenter;
        this.countdownConfig = countdownConfig;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }
}
