package com.chartboost.heliumsdk.impl;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

/**
 * A Flowable that keeps only the latest item while the subscriber is not ready.
 */
public final class BodyStream<T> extends Flowable<T> {
    private final Flowable<T> source;

    public BodyStream(Flowable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.onBackpressureLatest().subscribe(subscriber);
    }
}
