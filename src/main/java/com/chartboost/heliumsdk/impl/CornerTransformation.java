package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Rounds a bitmap's corners with a fixed radius. */
public class CornerTransformation extends BitmapTransformation2 {
    private static final byte[] ID_BYTES = "com.chartboost.heliumsdk.impl.CornerTransformation".getBytes(CacheKey.CHARSET);
    private final int roundingRadius;

    public CornerTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransformation && ((CornerTransformation) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return 31 * ID_BYTES.length + roundingRadius;
    }
}
