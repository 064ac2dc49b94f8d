// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ContentProcessor from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class ContentProcessorFactory implements Provider<ContentProcessor> {
    private final Provider<ContentExtractor> contentExtractor;
    private final Provider<SizeConfig> sizeConfig;
    private final Provider<PluginRegistry> pluginRegistry;

    public ContentProcessorFactory(Provider<ContentExtractor> contentExtractor, Provider<SizeConfig> sizeConfig, Provider<PluginRegistry> pluginRegistry) {
        this.contentExtractor = contentExtractor;
        this.sizeConfig = sizeConfig;
        this.pluginRegistry = pluginRegistry;
    }

    @Override
    public ContentProcessor get() {
        return new ContentProcessor(contentExtractor.get(), sizeConfig.get(), pluginRegistry.get());
    }
}
