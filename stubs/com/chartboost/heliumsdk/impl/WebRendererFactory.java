// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a WebRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public final class WebRendererFactory implements Provider<WebRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<ImageLoader> imageLoader;
    private final Provider<NetworkClient> networkClient;
    private final Provider<AnimationHelper> animationHelper;
    private final Provider<AdController> adController;
    private final Provider<Logger> logger;
    private final Provider<RequestComposer> requestComposer;
    private final Provider<ViewTracker> viewTracker;
    private final Provider<Context> context;

    public WebRendererFactory(Provider<AdPresenter> adPresenter, Provider<ImageLoader> imageLoader, Provider<NetworkClient> networkClient, Provider<AnimationHelper> animationHelper, Provider<AdController> adController, Provider<Logger> logger, Provider<RequestComposer> requestComposer, Provider<ViewTracker> viewTracker, Provider<Context> context) {
        this.adPresenter = adPresenter;
        this.imageLoader = imageLoader;
        this.networkClient = networkClient;
        this.animationHelper = animationHelper;
        this.adController = adController;
        this.logger = logger;
        this.requestComposer = requestComposer;
        this.viewTracker = viewTracker;
        this.context = context;
    }

    @Override
    public WebRenderer get() {
        return new WebRenderer(adPresenter.get(), imageLoader.get(), networkClient.get(), animationHelper.get(), adController.get(), logger.get(), requestComposer.get(), viewTracker.get(), context.get());
    }
}
