// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the app's GlideImageLoader.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public final class ImageLoaderFactory implements Provider<ImageLoader> {
    private final Provider<Context> context;
    private final Provider<NetworkClient> networkClient;
    private final Provider<ImageCache> imageCache;

    public ImageLoaderFactory(Provider<Context> context, Provider<NetworkClient> networkClient, Provider<ImageCache> imageCache) {
        this.context = context;
        this.networkClient = networkClient;
        this.imageCache = imageCache;
    }

    @Override
    public ImageLoader get() {
        return new GlideImageLoader();
    }
}
