// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an AdPresenter from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class AdPresenterFactory implements Provider<AdPresenter> {
    private final Provider<PayloadParser> payloadParser;
    private final Provider<RenderPipeline> renderPipeline;
    private final Provider<PluginRegistry> pluginRegistry;
    private final Provider<ControllerBridge> controllerBridge;
    private final Provider<RenderMode> renderMode;

    public AdPresenterFactory(Provider<PayloadParser> payloadParser, Provider<RenderPipeline> renderPipeline, Provider<PluginRegistry> pluginRegistry, Provider<ControllerBridge> controllerBridge, Provider<RenderMode> renderMode) {
        this.payloadParser = payloadParser;
        this.renderPipeline = renderPipeline;
        this.pluginRegistry = pluginRegistry;
        this.controllerBridge = controllerBridge;
        this.renderMode = renderMode;
    }

    @Override
    public AdPresenter get() {
        return new AdPresenter(payloadParser.get(), renderPipeline.get(), pluginRegistry.get(), controllerBridge.get(), renderMode.get());
    }
}
