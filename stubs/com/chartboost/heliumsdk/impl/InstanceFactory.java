// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: a provider of one given instance.
package com.chartboost.heliumsdk.impl;

public final class InstanceFactory<T> implements Provider<T> {
    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
