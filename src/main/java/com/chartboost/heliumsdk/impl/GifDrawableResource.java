package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

/** A drawable that shows the frames of a GIF; its first frame is prepared before it is drawn. */
public interface GifDrawableResource {
    Bitmap getFirstFrame();
}
