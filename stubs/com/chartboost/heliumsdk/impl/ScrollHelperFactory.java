// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a ScrollHelper.
package com.chartboost.heliumsdk.impl;

public final class ScrollHelperFactory implements Provider<ScrollHelper> {
    @Override
    public ScrollHelper get() {
        return new ScrollHelper();
    }

    public static final class InstanceHolder {
        public static final ScrollHelperFactory INSTANCE = new ScrollHelperFactory();
    }
}
