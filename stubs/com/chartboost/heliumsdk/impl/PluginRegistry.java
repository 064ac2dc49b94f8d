// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class PluginRegistry {
    public final List<? extends Plugin> list;

    public PluginRegistry(List<? extends Plugin> list) {
        this.list = list;
    }
}
