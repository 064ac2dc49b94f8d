package com.chartboost.heliumsdk.impl;

import io.reactivex.Observable;
import io.reactivex.Observer;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of a successful response; any other status fails the stream with HttpException.
 */
public final class FilteredStream<T> extends CallStream<T> {
    private final Observable<Response<T>> source;

    public FilteredStream(Observable<Response<T>> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.map(response -> {
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            return response.body();
        }).subscribe(observer);
    }
}
