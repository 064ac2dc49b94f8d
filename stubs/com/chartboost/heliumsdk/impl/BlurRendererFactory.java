// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a BlurRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class BlurRendererFactory implements Provider<BlurRenderer> {
    private final Provider<BlurConfig> blurConfig;
    private final Provider<BlurProcessor> blurProcessor;

    public BlurRendererFactory(Provider<BlurConfig> blurConfig, Provider<BlurProcessor> blurProcessor) {
        this.blurConfig = blurConfig;
        this.blurProcessor = blurProcessor;
    }

    @Override
    public BlurRenderer get() {
        return new BlurRenderer(blurConfig.get(), blurProcessor.get());
    }
}
