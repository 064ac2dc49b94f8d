// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a RenderPipeline from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class RenderPipelineFactory implements Provider<RenderPipeline> {
    private final Provider<ViewBinder> viewBinder;
    private final Provider<LayoutConfig> layoutConfig;
    private final Provider<RequestComposer> requestComposer;
    private final Provider<ContentProcessor> contentProcessor;

    public RenderPipelineFactory(Provider<ViewBinder> viewBinder, Provider<LayoutConfig> layoutConfig, Provider<RequestComposer> requestComposer, Provider<ContentProcessor> contentProcessor) {
        this.viewBinder = viewBinder;
        this.layoutConfig = layoutConfig;
        this.requestComposer = requestComposer;
        this.contentProcessor = contentProcessor;
    }

    @Override
    public RenderPipeline get() {
        return new RenderPipeline(viewBinder, layoutConfig.get(), requestComposer.get(), contentProcessor.get());
    }
}
