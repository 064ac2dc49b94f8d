// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the List<? extends Plugin> that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class PluginListFactory implements Provider<List<? extends Plugin>> {
    private final ActivityModule module;

    public PluginListFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public List<? extends Plugin> get() {
        return module.pluginList;
    }
}
