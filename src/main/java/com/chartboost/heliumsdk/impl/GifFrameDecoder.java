package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/** Decodes the frames of GIF data with glide's gifdecoder, its bitmaps and arrays from the given pool. */
public class GifFrameDecoder extends StandardGifDecoder implements PoolHolder {
    public GifFrameDecoder(final BitmapArrayPool pool, byte[] gif) {
        super(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return pool.getBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
                pool.putBitmap(bitmap);
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return pool.getByteArray(size);
            }

            @Override
            public void release(byte[] bytes) {
                pool.putByteArray(bytes);
            }

            @Override
            public int[] obtainIntArray(int size) {
                return pool.getIntArray(size);
            }

            @Override
            public void release(int[] array) {
                pool.putIntArray(array);
            }
        });
        read(gif);
    }

    @Override
    public int getFrameSize() {
        return getWidth() * getHeight() * 4;
    }
}
