package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * A GIF's frame decoder: steps through the frames, gives each one's delay and bitmap, and takes
 * its bitmaps and pixel arrays from a pool.
 */
public interface PoolHolder {
    /** Bytes the decoder holds: the GIF data and its pixel buffers. */
    int getByteSize();

    ByteBuffer getData();

    int getFrameCount();

    /** Bytes of one decoded frame bitmap. */
    int getFrameSize();

    int getCurrentFrameIndex();

    /** Delay in milliseconds of the current frame. */
    int getNextDelay();

    /** Moves on to the next frame, back to the first after the last. */
    void advance();

    void resetFrameIndex();

    /** The current frame as a bitmap from the pool. */
    Bitmap getNextFrame();

    void clear();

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
