/*
 * Center-crops bitmaps to the requested size using a pool, and gives caches fixed identity values:
 * every instance writes the same key bytes, equals any other instance and returns the same hash,
 * so caches treat all instances as one transformation. A static routine also streams a file
 * through a cipher.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import com.t.o.ByteDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class ApkHashTransform extends BitmapTransformation2 {


    private static final String tag = ByteDecoder.decode(new byte[]{}, 181);
    private static final byte[] keyBytes = ByteDecoder.decode(new byte[]{}, 7).getBytes(CacheKey.CHARSET);

    public byte typeByte;

    private short shortValue;


        /**
         * Opens a fixed path and feeds it to the cipher in 512-byte chunks; a failure to open, get
         * the cipher or read prints the stack trace and returns, and the finally block closes the
         * stream once it was opened.
         */
        private static void processTempApk() {
            Cipher cipher;
            InputStream inputStream;
            try {
                inputStream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] chunk = new byte[512];
            boolean finished = false;
            while (!finished) {
                int read = 0;
                try {
                    read = inputStream.read(chunk);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (read == -1) {
                    if (output != null && output.length == 0) {
                    }
                    return;
                }
                output = cipher.update(chunk, 0, read);
                if (output != null) {
                    // The loop stops when update returns a non-empty block or at end of stream; a
                    // null result from update leaves the flag as it was.
                    finished = output.length != 0;
                }
            }
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    @Override
    public Bitmap transform(BitmapPool2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapTransforms.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // All instances compare equal, so they must all add identical bytes to the disk cache key;
        // the bytes are computed once at class load.
        messageDigest.update(keyBytes);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApkHashTransform;
    }

    @Override
    public int hashCode() {
        return StringDecoder.decode(new byte[]{}, 34).hashCode();
    }

}
