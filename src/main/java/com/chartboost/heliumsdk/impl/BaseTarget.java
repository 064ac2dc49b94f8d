package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;

/** A target that keeps its request and ignores the lifecycle and placeholder calls it does not need. */
public abstract class BaseTarget<Z> implements ImageTarget<Z> {
    private Request2 request;

    @Override
    public void setRequest(Request2 request) {
        this.request = request;
    }

    @Override
    public Request2 getRequest() {
        return request;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
