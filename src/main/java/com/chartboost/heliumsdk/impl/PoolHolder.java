package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

/** The GIF frame decoder's view of where its frame bitmaps and pixel arrays come from. */
public interface PoolHolder {

    /** Hands out and takes back the bitmaps and arrays frame decoding uses. */
    interface BitmapArrayPool {
        Bitmap getBitmap(int width, int height, Bitmap.Config config);

        void putBitmap(Bitmap bitmap);

        byte[] getByteArray(int size);

        void putByteArray(byte[] array);

        int[] getIntArray(int size);

        void putIntArray(int[] array);
    }
}
