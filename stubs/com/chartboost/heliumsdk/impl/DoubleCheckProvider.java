// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: a provider that asks its factory once and then keeps the value.
package com.chartboost.heliumsdk.impl;

public final class DoubleCheckProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    private final Provider<T> factory;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
