// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FragmentContent {
    public final FragmentModule fragmentModule;
    public final SizeConfig sizeConfig;
    public final PluginRegistry pluginRegistry;

    public FragmentContent(FragmentModule fragmentModule, SizeConfig sizeConfig, PluginRegistry pluginRegistry) {
        this.fragmentModule = fragmentModule;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }
}
