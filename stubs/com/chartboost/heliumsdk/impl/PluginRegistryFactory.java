// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a PluginRegistry from its dependencies.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class PluginRegistryFactory implements Provider<PluginRegistry> {
    private final Provider<List<? extends Plugin>> list;

    public PluginRegistryFactory(Provider<List<? extends Plugin>> list) {
        this.list = list;
    }

    @Override
    public PluginRegistry get() {
        return new PluginRegistry(list.get());
    }
}
