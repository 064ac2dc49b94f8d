// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a VideoRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class VideoRendererFactory implements Provider<VideoRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<AdPayload> adPayload;
    private final Provider<VideoCache> videoCache;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public VideoRendererFactory(Provider<AdPresenter> adPresenter, Provider<AdPayload> adPayload, Provider<VideoCache> videoCache, Provider<MainThreadHandler> mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.adPayload = adPayload;
        this.videoCache = videoCache;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public VideoRenderer get() {
        return new VideoRenderer(adPresenter.get(), adPayload.get(), videoCache.get(), mainThreadHandler.get());
    }
}
