package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Queue;

/** Byte sizes of bitmaps, hex digests, main-thread posting and small shared helpers of the image pipeline. */
public final class BitmapSizeCalculator {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static volatile Handler mainHandler;

    private BitmapSizeCalculator() {
    }

    /** Bytes one pixel of the config takes. */
    private static int bytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    public static int computeSize(int width, int height, Bitmap.Config config) {
        return width * height * bytesPerPixel(config);
    }

    public static int getByteSize(int width, int height, Bitmap.Config config) {
        return computeSize(width, height, config);
    }

    /** Bytes the bitmap holds; a recycled bitmap has no size to tell and throws. */
    public static int getBitmapSize(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap
                    + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        return bitmap.getAllocationByteCount();
    }

    public static int getBitmapByteSize(Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }

    public static int calculateSize(Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }

    public static int byteSizeOf(Bitmap bitmap) {
        return getBitmapSize(bitmap);
    }

    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(chars);
    }

    public static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<>(Math.max(size, 1));
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Runs the task on the main thread. */
    public static void schedule(Runnable runnable) {
        if (mainHandler == null) {
            synchronized (BitmapSizeCalculator.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
