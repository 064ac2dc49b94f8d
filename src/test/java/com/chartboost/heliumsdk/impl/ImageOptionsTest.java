package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageOptionsTest {
    /** Loads a 40x20 PNG with the options into a future of width x height; gives the bitmap's size. */
    private static String load(ImageOptions options, int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ResultFuture<Bitmap> future = SafeGlide.with(RuntimeEnvironment.getApplication()).asBitmap()
                .loadModel(png.toByteArray()).apply(options).submit(width, height);
        for (int i = 0; i < 500 && !future.isDone(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Bitmap bitmap = future.get();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    @Test
    public void presetsShapeTheLoadedBitmapAndStayUnchanged() throws Exception {
        assertEquals("10x10", load(ImageOptions.centerCrop(), 10, 10));
        assertEquals("16x16", load(ImageOptions.circleCrop(), 16, 16));
        assertEquals("20x10", load(ImageOptions.fitCenter(), 20, 20));
        assertEquals("40x20", load(ImageOptions.centerInside(), 100, 100));
        assertEquals("8x8", load(ImageOptions.centerCrop().override(8, 8), 10, 10));
        assertNotSame(ImageOptions.centerCrop(), ImageOptions.centerCrop().override(8, 8));
        assertEquals("10x10", load(ImageOptions.centerCrop(), 10, 10));
    }
}
