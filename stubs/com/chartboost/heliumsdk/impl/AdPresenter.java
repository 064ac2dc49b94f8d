// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class AdPresenter {
    public final PayloadParser payloadParser;
    public final RenderPipeline renderPipeline;
    public final PluginRegistry pluginRegistry;
    public final ControllerBridge controllerBridge;
    public final RenderMode renderMode;

    public AdPresenter(PayloadParser payloadParser, RenderPipeline renderPipeline, PluginRegistry pluginRegistry, ControllerBridge controllerBridge, RenderMode renderMode) {
        this.payloadParser = payloadParser;
        this.renderPipeline = renderPipeline;
        this.pluginRegistry = pluginRegistry;
        this.controllerBridge = controllerBridge;
        this.renderMode = renderMode;
    }
}
