/*
 * Declares the image-loading operations: three take a Context and deliver a Bitmap wrapped in
 * CertificateStatus through a Callback3, and three draw straight into an ImageView, taking width,
 * height, index and color arguments. Every method returns a boolean, whose meaning is left to the
 * implementations.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Loads images into image views or delivers them as bitmaps to a callback.
 */
public interface ImageLoader {

    boolean loadWithCallback(Context context, Object placementName, int width, int height, int index, Callback3<CertificateStatus<Bitmap>> callback);

    boolean loadSized(Context context, Object placementName, int width, int height, Callback3<CertificateStatus<Bitmap>> callback);

    boolean loadIntoSized(ImageView imageView, Object placementName, int width, int height, int index, int color);

    boolean loadWithSize(Context context, Object placementName, int width, int height, Callback3<CertificateStatus<Bitmap>> listener);

    boolean loadInto(ImageView imageView, Object placementName, int width, int height, int index, int index1, int color);

    boolean loadIntoDefault(ImageView imageView, Object placementName, int width, int height, int index, int color);
}
