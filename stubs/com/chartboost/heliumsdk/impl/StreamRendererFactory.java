// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a StreamRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class StreamRendererFactory implements Provider<StreamRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<AdPayload> adPayload;
    private final Provider<VideoCache> videoCache;
    private final Provider<MainThreadHandler> mainThreadHandler;

    public StreamRendererFactory(Provider<AdPresenter> adPresenter, Provider<AdPayload> adPayload, Provider<VideoCache> videoCache, Provider<MainThreadHandler> mainThreadHandler) {
        this.adPresenter = adPresenter;
        this.adPayload = adPayload;
        this.videoCache = videoCache;
        this.mainThreadHandler = mainThreadHandler;
    }

    @Override
    public StreamRenderer get() {
        return new StreamRenderer(adPresenter.get(), adPayload.get(), videoCache.get(), mainThreadHandler.get());
    }
}
