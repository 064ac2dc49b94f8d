package com.chartboost.heliumsdk.impl;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;

/**
 * The stream's only item, if any, as a Maybe.
 */
public final class WrappedStream<T> extends Maybe<T> {
    private final Observable<T> source;

    public WrappedStream(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.singleElement().subscribe(observer);
    }
}
