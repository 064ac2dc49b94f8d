package com.chartboost.heliumsdk.impl;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import org.reactivestreams.Subscriber;

/**
 * The stream as a Flowable, leaving backpressure to the stage after it.
 */
public final class StreamAdapter<T> extends Flowable<T> {
    private final Observable<T> source;

    public StreamAdapter(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.toFlowable(BackpressureStrategy.MISSING).subscribe(subscriber);
    }
}
