package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;

/** Where a load puts its placeholder, its resource or its error drawable. */
public interface ImageTarget<R> {
    int SIZE_ORIGINAL = Integer.MIN_VALUE;

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    void getSize(SizeReadyCallback callback);

    void removeCallback(SizeReadyCallback callback);

    void setRequest(Request2 request);

    Request2 getRequest();

    void onStart();

    void onStop();

    void onDestroy();
}
