package com.chartboost.heliumsdk.impl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Completes a call result with the response body, or fails it when the status is not 2xx.
 */
public final class ApiCallBodyCallback implements Callback {
    public final CompletableApiCall promise;

    public ApiCallBodyCallback(CompletableApiCall promise) {
        this.promise = promise;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            promise.complete(response.body());
        } else {
            promise.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        promise.completeExceptionally(t);
    }
}
