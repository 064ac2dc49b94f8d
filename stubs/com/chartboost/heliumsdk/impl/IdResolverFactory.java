// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an IdResolver that gives each string
// id its own view id, the same on each call.
package com.chartboost.heliumsdk.impl;

import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IdResolverFactory implements Provider<IdResolver> {
    @Override
    public IdResolver get() {
        Map<String, Integer> ids = new ConcurrentHashMap<>();
        return id -> ids.computeIfAbsent(id, key -> View.generateViewId());
    }

    public static final class InstanceHolder {
        public static final IdResolverFactory INSTANCE = new IdResolverFactory();
    }
}
