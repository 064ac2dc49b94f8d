package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static byte[] encode(Bitmap.CompressFormat format, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    @Test
    public void headerParserTellsTypeAndReadsExifOrientation() throws Exception {
        ExifImageHeaderParser parser = new ExifImageHeaderParser();
        assertEquals(ImageHeaderParser.ImageType.PNG,
                parser.getType(new ByteArrayInputStream(encode(Bitmap.CompressFormat.PNG, 4, 3))));
        byte[] jpeg = encode(Bitmap.CompressFormat.JPEG, 4, 3);
        assertEquals(ImageHeaderParser.ImageType.JPEG, parser.getType(ByteBuffer.wrap(jpeg)));

        File file = folder.newFile("rotated.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(ExifInterface.ORIENTATION_ROTATE_90, parser.getOrientation(in, new com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool()));
        }
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsedBySize() {
        LruCache<String, byte[]> cache = new LruCache<String, byte[]>(10) {
            @Override
            public int sizeOf(byte[] item) {
                return item.length;
            }
        };
        byte[] first = new byte[4];
        cache.put("a", first);
        cache.put("b", new byte[4]);
        cache.get("a");
        cache.put("c", new byte[4]);
        assertSame(first, cache.get("a"));
        assertNull(cache.get("b"));
        assertEquals(8, cache.getSize());
    }
}
