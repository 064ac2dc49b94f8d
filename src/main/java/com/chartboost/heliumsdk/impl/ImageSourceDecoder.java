package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;

/** Decodes an ImageDecoder source into a bitmap; the resource's bitmap is recycled, not pooled, when let go. */
public final class ImageSourceDecoder extends BaseImageDecoder<Bitmap> {
    private final BitmapPool2 noPool = new LruBitmapPool(0);

    @Override
    public Resource<Bitmap> decodeBitmap(ImageDecoder.Source source, int width, int height,
            ImageDecoder.OnHeaderDecodedListener listener) throws IOException {
        return BitmapResource.of(ImageDecoder.decodeBitmap(source, listener), noPool);
    }
}
