package com.chartboost.heliumsdk.impl;

import android.content.Context;

import java.security.MessageDigest;

/** Changes a decoded resource (crop, round, ...) to the size it is shown at. */
public interface BitmapTransformation<T> {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
