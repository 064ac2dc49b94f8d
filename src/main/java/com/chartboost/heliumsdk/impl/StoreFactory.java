/*
 * Returns a new Store from each construct call, so no two callers share an instance.
 */
package com.chartboost.heliumsdk.impl;

/**
 * Constructs a new {@link Store}.
 */
public class StoreFactory implements ObjectConstructor {
    @SuppressWarnings("unused")
    public StoreFactory(ObjectConstructorFactory factory) {
    }

    @Override
    public Object construct() {
        return new Store<>();
    }
}
