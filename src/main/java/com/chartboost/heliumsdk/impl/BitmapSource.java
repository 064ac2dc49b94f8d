/*
 * Contract for anything that turns a BitmapRequest into an Android Bitmap.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap load(BitmapRequest request);
}
