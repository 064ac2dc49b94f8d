package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Gives a drawable's pixels as a bitmap resource, drawing it into a pooled bitmap when it is not a bitmap drawable. */
public final class DrawableToBitmap {
    /** Takes nothing back: a bitmap drawable keeps its own bitmap. */
    private static final BitmapPool2 KEEP_BITMAP = new LruBitmapPool(0) {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    private DrawableToBitmap() {
    }

    /** Null when the drawable has no size to draw at. */
    public static Resource<Bitmap> convert(BitmapPool2 bitmapPool, Drawable drawable, int width, int height) {
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.of(((BitmapDrawable) drawable).getBitmap(), KEEP_BITMAP);
        }
        int targetWidth = width == ImageTarget.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
        int targetHeight = height == ImageTarget.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetWidth, targetHeight);
        drawable.draw(canvas);
        canvas.setBitmap(null);
        return BitmapResource.of(bitmap, bitmapPool);
    }
}
