package com.chartboost.heliumsdk.impl;

/** One image load for a target: started, paused, cleared and asked about its state. */
public interface Request2 {
    void start();

    /** Starts the request; the name targets use for start. */
    default void begin() {
        start();
    }

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    /** Whether the request was paused; pausing clears a request so it can start again. */
    default boolean isPaused() {
        return isCleared();
    }

    boolean hasResource();

    boolean isEquivalentTo(Request2 other);
}
