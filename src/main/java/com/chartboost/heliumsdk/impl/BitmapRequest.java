package com.chartboost.heliumsdk.impl;

/** A request for a Bitmap, handed to a {@link BitmapSource}. */
public final class BitmapRequest {
}
