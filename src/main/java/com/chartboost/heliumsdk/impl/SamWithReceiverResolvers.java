/*
 * Holds the given samWithReceiverResolvers after checking that it and the StorageManager are
 * non-null. The constructor also calls storageManager.prepare.
 */
package com.chartboost.heliumsdk.impl;

public final class SamWithReceiverResolvers implements ResolverSource {
    public final Iterable<Object> samWithReceiverResolvers;

    public SamWithReceiverResolvers(StorageManager storageManager, Iterable<? extends Object> samWithReceiverResolvers) {
        ObjectChecks.requireNonNull(storageManager, "storageManager");
        ObjectChecks.requireNonNull(samWithReceiverResolvers, "samWithReceiverResolvers");
        // The cast only widens the element type for storage; the same iterable is kept.
        this.samWithReceiverResolvers = (Iterable<Object>) samWithReceiverResolvers;
        storageManager.prepare();
    }
}
