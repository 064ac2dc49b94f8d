// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: a provider filled in later, for bindings that depend on each other.
package com.chartboost.heliumsdk.impl;

@SuppressWarnings("rawtypes")
public final class DelegateFactory<T> implements Provider<T> {
    public Provider delegate;

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return (T) delegate.get();
    }
}
