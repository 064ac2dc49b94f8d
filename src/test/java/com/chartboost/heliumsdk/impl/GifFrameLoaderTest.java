package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GifFrameLoaderTest {
    /** A looping 1x1 GIF of two frames (red, then blue), 100 ms each. */
    private static final byte[] GIF = bytes(
            "GIF89a", 1, 0, 1, 0, 0x80, 0, 0, 0xFF, 0, 0, 0, 0, 0xFF,
            0x21, 0xFF, 11, "NETSCAPE2.0", 3, 1, 0, 0, 0,
            0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0,
            0x3B);

    private static byte[] bytes(Object... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof String) {
                out.write(((String) part).getBytes(), 0, ((String) part).length());
            } else {
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    @Test
    public void framesAdvanceInTurnToTheListeners() throws Exception {
        SafeGlide glide = SafeGlide.get(RuntimeEnvironment.getApplication());
        GifFrameDecoder decoder = new GifFrameDecoder(new ArrayBitmapPool(glide.getBitmapPool()), GIF);
        assertEquals(2, decoder.getFrameCount());
        decoder.advance();
        Bitmap first = decoder.getNextFrame();
        GifFrameLoader loader = new GifFrameLoader(glide, decoder, 1, 1, new ApkHashTransform(), first);
        List<Integer> shown = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        loader.subscribe(() -> {
            shown.add(loader.getCurrentFrameWidth());
            colors.add(loader.getCurrentFrame().getPixel(0, 0));
        });
        for (int i = 0; i < 300 && shown.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        loader.clear();
        assertEquals(List.of(1, 0, 1), shown.subList(0, 3));
        assertEquals(List.of(Color.BLUE, Color.RED, Color.BLUE), colors.subList(0, 3));
    }
}
