// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an UrlOpener.
package com.chartboost.heliumsdk.impl;

public final class UrlOpenerFactory implements Provider<UrlOpener> {
    @Override
    public UrlOpener get() {
        return new UrlOpener();
    }

    public static final class InstanceHolder {
        public static final UrlOpenerFactory INSTANCE = new UrlOpenerFactory();
    }
}
