// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a CountdownRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class CountdownRendererFactory implements Provider<CountdownRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<CountdownConfig> countdownConfig;
    private final Provider<SizeConfig> sizeConfig;
    private final Provider<PluginRegistry> pluginRegistry;

    public CountdownRendererFactory(Provider<AdPresenter> adPresenter, Provider<CountdownConfig> countdownConfig, Provider<SizeConfig> sizeConfig, Provider<PluginRegistry> pluginRegistry) {
        this.adPresenter = adPresenter;
        this.countdownConfig = countdownConfig;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }

    @Override
    public CountdownRenderer get() {
        return new CountdownRenderer(adPresenter.get(), countdownConfig.get(), sizeConfig.get(), pluginRegistry.get());
    }
}
