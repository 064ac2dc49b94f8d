// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class WebRenderer {
    public final AdPresenter adPresenter;
    public final ImageLoader imageLoader;
    public final NetworkClient networkClient;
    public final AnimationHelper animationHelper;
    public final AdController adController;
    public final Logger logger;
    public final RequestComposer requestComposer;
    public final ViewTracker viewTracker;
    public final Context context;

    public WebRenderer(AdPresenter adPresenter, ImageLoader imageLoader, NetworkClient networkClient, AnimationHelper animationHelper, AdController adController, Logger logger, RequestComposer requestComposer, ViewTracker viewTracker, Context context) {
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
}
