// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a MainThreadHandler.
package com.chartboost.heliumsdk.impl;

public final class MainThreadHandlerFactory implements Provider<MainThreadHandler> {
    @Override
    public MainThreadHandler get() {
        return new MainThreadHandler();
    }

    public static final class InstanceHolder {
        public static final MainThreadHandlerFactory INSTANCE = new MainThreadHandlerFactory();
    }
}
