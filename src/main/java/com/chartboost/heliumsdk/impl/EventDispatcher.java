package com.chartboost.heliumsdk.impl;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Publishes events to its observers, one at a time; set on the main thread.
 */
public class EventDispatcher<T> extends MutableLiveData<T> {
    public void publish(T event) {
        setValue(event);
    }

    /** Publishes each event of the payload in order. */
    public void publishPayload(List<? extends T> payload) {
        for (T event : payload) {
            setValue(event);
        }
    }
}
