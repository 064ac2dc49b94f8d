package com.chartboost.heliumsdk.impl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes to the source on the executor's thread.
 */
public final class ExecutorStream<T> extends CallStream<T> {
    private final Observable<T> source;
    private final StreamExecutor executor;

    public ExecutorStream(Observable<T> source, StreamExecutor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribeOn(Schedulers.from(executor.executor)).subscribe(observer);
    }
}
