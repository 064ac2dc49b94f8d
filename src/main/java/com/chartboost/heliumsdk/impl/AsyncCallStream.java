package com.chartboost.heliumsdk.impl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Enqueues a copy of the call and emits its response from the HTTP callback; disposing cancels it.
 */
public final class AsyncCallStream<T> extends CallStream<Response<T>> {
    private final Call<T> call;

    public AsyncCallStream(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> copy = call.clone();
        observer.onSubscribe(Disposables.fromAction(copy::cancel));
        copy.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (!c.isCanceled()) {
                    observer.onNext(response);
                    observer.onComplete();
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (!c.isCanceled()) {
                    observer.onError(t);
                }
            }
        });
    }
}
