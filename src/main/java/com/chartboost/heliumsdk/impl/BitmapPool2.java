package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

/** Pool of bitmaps kept for reuse, so decodes need not allocate new ones. */
public interface BitmapPool2 {
    long getMaxSize();

    void setSizeMultiplier(float sizeMultiplier);

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void clearMemory();

    void trimMemory(int level);
}
