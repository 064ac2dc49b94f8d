// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FragmentContent from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FragmentContentFactory implements Provider<FragmentContent> {
    private final Provider<FragmentModule> fragmentModule;
    private final Provider<SizeConfig> sizeConfig;
    private final Provider<PluginRegistry> pluginRegistry;

    public FragmentContentFactory(Provider<FragmentModule> fragmentModule, Provider<SizeConfig> sizeConfig, Provider<PluginRegistry> pluginRegistry) {
        this.fragmentModule = fragmentModule;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }

    @Override
    public FragmentContent get() {
        return new FragmentContent(fragmentModule.get(), sizeConfig.get(), pluginRegistry.get());
    }
}
