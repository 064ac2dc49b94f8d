package com.chartboost.heliumsdk.impl;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The resources in use, by key, held weakly. When one that was never released is collected, its
 * wrapped resource (kept here when retaining is on) is handed to the listener as released, so it
 * reaches the memory cache.
 */
public final class ReferenceCache {
    private final boolean retainResources;
    private final Map<CacheKey, ActiveReference> active = new HashMap<>();
    private final ReferenceQueue<RefCountedResource<?>> queue = new ReferenceQueue<>();
    private RefCountedResource.ResourceListener listener;

    public ReferenceCache(boolean retainResources) {
        this.retainResources = retainResources;
    }

    public void setLoader(RefCountedResource.ResourceListener listener) {
        this.listener = listener;
    }

    public void register(CacheKey key, RefCountedResource<?> resource) {
        cleanCollected();
        synchronized (this) {
            active.put(key, new ActiveReference(key, resource, queue, retainResources));
        }
    }

    public synchronized void unregister(CacheKey key) {
        active.remove(key);
    }

    public RefCountedResource<?> getCached(CacheKey key) {
        cleanCollected();
        synchronized (this) {
            ActiveReference reference = active.get(key);
            return reference == null ? null : reference.get();
        }
    }

    public synchronized void shutdown() {
        active.clear();
    }

    private void cleanCollected() {
        ActiveReference reference;
        while ((reference = (ActiveReference) queue.poll()) != null) {
            synchronized (this) {
                if (active.get(reference.key) != reference) {
                    continue;
                }
                active.remove(reference.key);
            }
            if (reference.resource != null && listener != null) {
                listener.onResourceReleased(reference.key,
                        new RefCountedResource<>(reference.resource, true, false, reference.key, listener));
            }
        }
    }

    private static final class ActiveReference extends WeakReference<RefCountedResource<?>> {
        final CacheKey key;
        final Resource<?> resource;

        ActiveReference(CacheKey key, RefCountedResource<?> referent, ReferenceQueue<RefCountedResource<?>> queue,
                boolean retainResource) {
            super(referent, queue);
            this.key = key;
            this.resource = retainResource && referent.isCacheable() ? referent.getResource() : null;
        }
    }
}
