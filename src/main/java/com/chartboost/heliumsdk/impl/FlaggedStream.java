package com.chartboost.heliumsdk.impl;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * The stream's only item as a Single; an empty stream gives defaultValue, or fails without one.
 */
public final class FlaggedStream<T> extends Single<T> {
    private final Observable<T> source;
    private final T defaultValue;

    public FlaggedStream(Observable<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        (defaultValue == null ? source.singleOrError() : source.single(defaultValue)).subscribe(observer);
    }
}
