package com.chartboost.heliumsdk.impl;

/**
 * Takes events; {@link #DEFAULT_EVENT} is the one a listener starts with.
 */
public interface EventListener {
    Event DEFAULT_EVENT = new Event.Single();

    void dispatch(Event event);
}
