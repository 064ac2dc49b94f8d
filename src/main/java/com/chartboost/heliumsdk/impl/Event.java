package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * An event on the {@link EventBus}: a single event, or a batch carrying several.
 */
public abstract class Event {
    public static class Single extends Event {
    }

    public static final class Batch extends Event {
        public final List<Single> payload;

        public Batch(List<Single> payload) {
            this.payload = payload;
        }
    }
}
