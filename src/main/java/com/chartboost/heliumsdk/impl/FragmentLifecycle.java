package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Passes a fragment's start, stop and destroy on to the listeners added to it. */
public class FragmentLifecycle {
    private final Set<NetworkLifecycle> listeners = Collections.newSetFromMap(new WeakHashMap<NetworkLifecycle, Boolean>());
    private boolean started;
    private boolean destroyed;

    /** Adds a listener and brings it to the lifecycle's current state. */
    public void addListener(NetworkLifecycle listener) {
        listeners.add(listener);
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    public void onStart() {
        started = true;
        for (NetworkLifecycle listener : listeners.toArray(new NetworkLifecycle[0])) {
            listener.onStart();
        }
    }

    public void onStop() {
        started = false;
        for (NetworkLifecycle listener : listeners.toArray(new NetworkLifecycle[0])) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        destroyed = true;
        for (NetworkLifecycle listener : listeners.toArray(new NetworkLifecycle[0])) {
            listener.onDestroy();
        }
    }
}
