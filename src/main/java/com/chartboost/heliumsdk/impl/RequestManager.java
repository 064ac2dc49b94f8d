package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Starts image requests: load gives a drawable request, asBitmap a bitmap request; clear stops a target's request. */
public class RequestManager {
    private final SafeGlide glide;

    public RequestManager(SafeGlide glide) {
        this.glide = glide;
    }

    public ImageRequestBuilder<Drawable> load(Object model) {
        return new ImageRequestBuilder<>(glide, Drawable.class).loadModel(model);
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(glide, Bitmap.class);
    }

    /** Clears the target's request, which gives its resource back. */
    public void clear(ImageTarget<?> target) {
        if (target == null) {
            return;
        }
        Request2 request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }
}
