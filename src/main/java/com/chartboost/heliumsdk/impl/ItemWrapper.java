package com.chartboost.heliumsdk.impl;

/**
 * Wraps a provided item.
 */
public final class ItemWrapper {
    public final Item item;

    public ItemWrapper(Item item) {
        this.item = item;
    }
}
