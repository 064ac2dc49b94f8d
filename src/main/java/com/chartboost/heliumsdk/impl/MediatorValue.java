package com.chartboost.heliumsdk.impl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that hears other published values (each a live value, as {@link EventList} is) while it
 * has active observers, and hands each of their changes to the observer given for that source.
 */
public class MediatorValue<T> extends MutableLiveData<T> implements ConfigProvider<T> {
    private final Map<LiveData<Object>, Observer<Object>> sources = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public void addSource(ConfigProvider<?> source, ValueObserver observer) {
        LiveData<Object> live = (LiveData<Object>) source;
        sources.put(live, observer);
        if (hasActiveObservers()) {
            live.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        for (Map.Entry<LiveData<Object>, Observer<Object>> source : sources.entrySet()) {
            source.getKey().observeForever(source.getValue());
        }
    }

    @Override
    protected void onInactive() {
        for (Map.Entry<LiveData<Object>, Observer<Object>> source : sources.entrySet()) {
            source.getKey().removeObserver(source.getValue());
        }
    }
}
