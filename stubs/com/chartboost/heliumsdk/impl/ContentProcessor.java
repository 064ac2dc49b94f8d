// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ContentProcessor {
    public final ContentExtractor contentExtractor;
    public final SizeConfig sizeConfig;
    public final PluginRegistry pluginRegistry;

    public ContentProcessor(ContentExtractor contentExtractor, SizeConfig sizeConfig, PluginRegistry pluginRegistry) {
        this.contentExtractor = contentExtractor;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }
}
