// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a VideoCache from its dependencies.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public final class VideoCacheFactory implements Provider<VideoCache> {
    private final Provider<VideoConfig> videoConfig;
    private final Provider<ExecutorService> executorService;

    public VideoCacheFactory(Provider<VideoConfig> videoConfig, Provider<ExecutorService> executorService) {
        this.videoConfig = videoConfig;
        this.executorService = executorService;
    }

    @Override
    public VideoCache get() {
        return new VideoCache(videoConfig.get(), executorService.get());
    }
}
