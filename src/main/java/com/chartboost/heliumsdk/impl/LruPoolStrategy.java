package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

/** How a bitmap pool stores and matches bitmaps, and which one it evicts first. */
public interface LruPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String describe(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
