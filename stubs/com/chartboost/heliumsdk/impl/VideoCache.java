// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import java.util.concurrent.ExecutorService;

public class VideoCache {
    public final VideoConfig videoConfig;
    public final ExecutorService executorService;

    public VideoCache(VideoConfig videoConfig, ExecutorService executorService) {
        this.videoConfig = videoConfig;
        this.executorService = executorService;
    }
}
