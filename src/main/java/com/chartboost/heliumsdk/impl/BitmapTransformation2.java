package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/** A transformation of bitmaps that takes its new bitmaps from the bitmap pool. */
public abstract class BitmapTransformation2 implements BitmapTransformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        BitmapPool2 bitmapPool = SafeGlide.get(context).getBitmapPool();
        Bitmap toTransform = resource.get();
        int targetWidth = outWidth == ImageTarget.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == ImageTarget.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(bitmapPool, toTransform, targetWidth, targetHeight);
        return toTransform.equals(transformed) ? resource : BitmapResource.of(transformed, bitmapPool);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        updateDiskCacheKey(messageDigest);
    }

    public abstract Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest messageDigest);
}
