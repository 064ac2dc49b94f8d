/*
 * Wraps a Provider of Item so that each get() fetches an item from the delegate and returns it in
 * a new ItemWrapper.
 */
package com.chartboost.heliumsdk.impl;

public final class ItemProvider implements Provider {
    public final Provider<Item> delegate;

    public ItemProvider(Provider<Item> provider) {
        delegate = provider;
    }

    @Override
    public Object get() {
        Item item = delegate.get();
        return new ItemWrapper(item);
    }
}
