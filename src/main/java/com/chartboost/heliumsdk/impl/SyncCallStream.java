package com.chartboost.heliumsdk.impl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a copy of the call on the subscribing thread and emits its response; disposing cancels it.
 */
public final class SyncCallStream<T> extends CallStream<Response<T>> {
    private final Call<T> call;

    public SyncCallStream(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        Call<T> copy = call.clone();
        observer.onSubscribe(Disposables.fromAction(copy::cancel));
        try {
            Response<T> response = copy.execute();
            if (!copy.isCanceled()) {
                observer.onNext(response);
                observer.onComplete();
            }
        } catch (Throwable t) {
            if (!copy.isCanceled()) {
                observer.onError(t);
            }
        }
    }
}
