// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class BlurRenderer {
    public final BlurConfig blurConfig;
    public final BlurProcessor blurProcessor;

    public BlurRenderer(BlurConfig blurConfig, BlurProcessor blurProcessor) {
        this.blurConfig = blurConfig;
        this.blurProcessor = blurProcessor;
    }
}
