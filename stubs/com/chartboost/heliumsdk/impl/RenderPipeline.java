// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class RenderPipeline {
    public final Provider<ViewBinder> viewBinder;
    public final LayoutConfig layoutConfig;
    public final RequestComposer requestComposer;
    public final ContentProcessor contentProcessor;

    public RenderPipeline(Provider<ViewBinder> viewBinder, LayoutConfig layoutConfig, RequestComposer requestComposer, ContentProcessor contentProcessor) {
        this.viewBinder = viewBinder;
        this.layoutConfig = layoutConfig;
        this.requestComposer = requestComposer;
        this.contentProcessor = contentProcessor;
    }
}
