package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes image streams into bitmaps at about the requested size: reads the bounds first, samples
 * down by a power of two as far as the downsample strategy allows, and decodes into a bitmap taken
 * from the bitmap pool when one of the right size is there.
 */
public final class BitmapPool3 {

    /** Hears about the stages of one decode. */
    public interface ImageEncoder {
        /** Called after the bounds are read, before the pixels. */
        void reload();

        /** Called with the decoded bitmap; throws to fail the decode. */
        void encode(BitmapPool2 bitmapPool, Bitmap decoded) throws IOException;
    }

    public static final DigestKey<ResourceLoader> RESOURCE_LOADER =
            DigestKey.createNamedWithValue("com.chartboost.heliumsdk.impl.BitmapPool3.ResourceLoader", ResourceLoader.ARGB_8888);
    public static final DigestKey<Boolean> ALLOW_HARDWARE_CONFIG =
            DigestKey.createNamedWithValue("com.chartboost.heliumsdk.impl.BitmapPool3.AllowHardwareConfig", false);
    public static final DigestKey<PreferredColorSpace> PREFERRED_COLOR_SPACE =
            DigestKey.createNamed("com.chartboost.heliumsdk.impl.BitmapPool3.PreferredColorSpace");

    private static final int MARK_POSITION = 10 * 1024 * 1024;
    private static final ImageEncoder NO_CALLBACKS = new ImageEncoder() {
        @Override
        public void reload() {
        }

        @Override
        public void encode(BitmapPool2 bitmapPool, Bitmap decoded) {
        }
    };

    private final BitmapPool2 bitmapPool;

    public BitmapPool3(BitmapPool2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public boolean canHandle(InputStream source) {
        return true;
    }

    public boolean handles(ByteBuffer source) {
        return true;
    }

    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        return downsample(source, width, height, options, NO_CALLBACKS);
    }

    public Resource<Bitmap> downsample(InputStream source, int requestedWidth, int requestedHeight,
            Options options, ImageEncoder callbacks) throws IOException {
        if (!source.markSupported()) {
            throw new IllegalArgumentException("The stream must support mark and reset");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        source.mark(MARK_POSITION);
        BitmapFactory.decodeStream(source, null, bounds);
        source.reset();
        callbacks.reload();
        int sourceWidth = bounds.outWidth;
        int sourceHeight = bounds.outHeight;
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            throw new IOException("Cannot read the size of the image");
        }

        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight,
                options.get(DownsampleStrategy.OPTION));
        decode.inPreferredConfig = options.get(RESOURCE_LOADER) == ResourceLoader.LOW_MEMORY
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        decode.inMutable = true;
        int outWidth = (sourceWidth + decode.inSampleSize - 1) / decode.inSampleSize;
        int outHeight = (sourceHeight + decode.inSampleSize - 1) / decode.inSampleSize;
        decode.inBitmap = bitmapPool.getDirty(outWidth, outHeight, decode.inPreferredConfig);

        Bitmap result;
        source.mark(MARK_POSITION);
        try {
            result = BitmapFactory.decodeStream(source, null, decode);
        } catch (IllegalArgumentException e) {
            // The pooled bitmap did not fit: decode into a new one.
            if (decode.inBitmap == null) {
                throw new IOException("Cannot decode the image", e);
            }
            bitmapPool.put(decode.inBitmap);
            decode.inBitmap = null;
            source.reset();
            result = BitmapFactory.decodeStream(source, null, decode);
        }
        if (result == null) {
            if (decode.inBitmap != null) {
                bitmapPool.put(decode.inBitmap);
            }
            throw new IOException("Cannot decode the image");
        }
        callbacks.encode(bitmapPool, result);
        return BitmapResource.of(result, bitmapPool);
    }

    /** The largest power of two that keeps the image at or above the size the strategy scales it to. */
    private static int sampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight,
            DownsampleStrategy strategy) {
        if (requestedWidth <= 0 || requestedHeight <= 0 || strategy == null || strategy == DownsampleStrategy.NONE) {
            return 1;
        }
        float scale = strategy.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        if (scale >= 1f) {
            return 1;
        }
        int sample = Integer.highestOneBit((int) Math.floor(1f / scale));
        return Math.max(1, sample);
    }
}
