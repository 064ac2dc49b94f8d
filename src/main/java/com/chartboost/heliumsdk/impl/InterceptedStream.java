package com.chartboost.heliumsdk.impl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Turns responses and failures alike into results, so the stream itself never fails.
 */
public final class InterceptedStream<T> extends CallStream<Result<T>> {
    private final Observable<Response<T>> source;

    public InterceptedStream(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<T>> observer) {
        source.map(Result::response).onErrorReturn(Result::error).subscribe(observer);
    }
}
