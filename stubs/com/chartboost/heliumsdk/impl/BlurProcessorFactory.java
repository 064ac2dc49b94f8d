// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a BlurProcessor.
package com.chartboost.heliumsdk.impl;

public final class BlurProcessorFactory implements Provider<BlurProcessor> {
    @Override
    public BlurProcessor get() {
        return new BlurProcessor();
    }

    public static final class InstanceHolder {
        public static final BlurProcessorFactory INSTANCE = new BlurProcessorFactory();
    }
}
