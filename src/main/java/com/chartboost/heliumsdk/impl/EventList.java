package com.chartboost.heliumsdk.impl;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the latest published value for observers; set on the main thread.
 */
public class EventList<T> extends MutableLiveData<T> implements ConfigProvider<T> {
    public EventList() {
    }

    public EventList(T value) {
        super(value);
    }

    public void record(T value) {
        setValue(value);
    }

    public void deliver(T value) {
        setValue(value);
    }

    public void add(T value) {
        setValue(value);
    }

    /** Whether no value has been published yet. */
    public boolean isEmpty() {
        return getValue() == null;
    }
}
