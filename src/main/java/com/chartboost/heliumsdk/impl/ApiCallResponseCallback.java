package com.chartboost.heliumsdk.impl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Completes a call result with the whole HTTP response, or with the failure.
 */
public final class ApiCallResponseCallback implements Callback {
    public final CompletableApiCall promise;

    public ApiCallResponseCallback(CompletableApiCall promise) {
        this.promise = promise;
    }

    @Override
    public void onResponse(Call call, Response response) {
        promise.complete(response);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        promise.completeExceptionally(t);
    }
}
