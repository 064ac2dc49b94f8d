// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the VideoConfig that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class VideoConfigFactory implements Provider<VideoConfig> {
    private final ActivityModule module;

    public VideoConfigFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public VideoConfig get() {
        return module.videoConfig;
    }
}
