// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class StreamRenderer {
    public final AdPresenter adPresenter;
    public final AdPayload adPayload;
    public final VideoCache videoCache;
    public final MainThreadHandler mainThreadHandler;

    public StreamRenderer(AdPresenter adPresenter, AdPayload adPayload, VideoCache videoCache, MainThreadHandler mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.adPayload = adPayload;
        this.videoCache = videoCache;
        this.mainThreadHandler = mainThreadHandler;
    }
}
