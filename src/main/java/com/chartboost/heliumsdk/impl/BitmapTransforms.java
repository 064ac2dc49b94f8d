package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Crops, fits and rounds bitmaps into bitmaps taken from the pool. */
public final class BitmapTransforms {
    private static final int PAINT_FLAGS = Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG;

    private BitmapTransforms() {
    }

    private static Bitmap.Config configOf(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    private static Bitmap draw(BitmapPool2 pool, Bitmap source, int width, int height, Matrix matrix) {
        Bitmap result = pool.get(width, height, configOf(source));
        result.setHasAlpha(source.hasAlpha());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(source, matrix, new Paint(PAINT_FLAGS));
        canvas.setBitmap(null);
        return result;
    }

    /** Scales to cover width x height and crops the middle. */
    public static Bitmap centerCrop(BitmapPool2 pool, Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        float scale;
        float dx = 0;
        float dy = 0;
        if (source.getWidth() * height > width * source.getHeight()) {
            scale = (float) height / source.getHeight();
            dx = (width - source.getWidth() * scale) * 0.5f;
        } else {
            scale = (float) width / source.getWidth();
            dy = (height - source.getHeight() * scale) * 0.5f;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        return draw(pool, source, width, height, matrix);
    }

    /** Scales to fit inside width x height, keeping the aspect ratio. */
    public static Bitmap fitCenter(BitmapPool2 pool, Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        float scale = Math.min((float) width / source.getWidth(), (float) height / source.getHeight());
        int targetWidth = Math.round(scale * source.getWidth());
        int targetHeight = Math.round(scale * source.getHeight());
        if (source.getWidth() == targetWidth && source.getHeight() == targetHeight) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return draw(pool, source, targetWidth, targetHeight, matrix);
    }

    /** Crops the middle into a circle as wide as the smaller of width and height. */
    public static Bitmap circleCrop(BitmapPool2 pool, Bitmap source, int width, int height) {
        int diameter = Math.min(width, height);
        Bitmap square = centerCrop(pool, source, diameter, diameter);
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(PAINT_FLAGS | Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float radius = diameter / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.setBitmap(null);
        if (square != source) {
            pool.put(square);
        }
        return result;
    }

    /** Rounds the corners of the bitmap with the given radius in pixels. */
    public static Bitmap roundedCorners(BitmapPool2 pool, Bitmap source, int roundingRadius) {
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(PAINT_FLAGS | Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), roundingRadius, roundingRadius, paint);
        canvas.setBitmap(null);
        return result;
    }
}
