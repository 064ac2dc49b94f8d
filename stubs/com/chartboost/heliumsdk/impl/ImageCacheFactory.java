// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an ImageCache.
package com.chartboost.heliumsdk.impl;

public final class ImageCacheFactory implements Provider<ImageCache> {
    @Override
    public ImageCache get() {
        return new ImageCache();
    }

    public static final class InstanceHolder {
        public static final ImageCacheFactory INSTANCE = new ImageCacheFactory();
    }
}
