package com.chartboost.heliumsdk.impl;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

/**
 * Only whether the stream completes or fails, as a Completable.
 */
public final class RawStream extends Completable {
    private final Observable<?> source;

    public RawStream(Observable<?> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.ignoreElements().subscribe(observer);
    }
}
