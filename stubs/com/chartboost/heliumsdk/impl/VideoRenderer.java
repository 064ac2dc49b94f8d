// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class VideoRenderer {
    public final AdPresenter adPresenter;
    public final AdPayload adPayload;
    public final VideoCache videoCache;
    public final MainThreadHandler mainThreadHandler;

    public VideoRenderer(AdPresenter adPresenter, AdPayload adPayload, VideoCache videoCache, MainThreadHandler mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.adPayload = adPayload;
        this.videoCache = videoCache;
        this.mainThreadHandler = mainThreadHandler;
    }
}
