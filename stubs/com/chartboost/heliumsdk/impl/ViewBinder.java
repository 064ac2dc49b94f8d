// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class ViewBinder {
    public final ImageLoader imageLoader;
    public final Provider<RendererSelector> rendererSelector;

    public ViewBinder(ImageLoader imageLoader, Provider<RendererSelector> rendererSelector) {
        this.imageLoader = imageLoader;
        this.rendererSelector = rendererSelector;
    }
}
