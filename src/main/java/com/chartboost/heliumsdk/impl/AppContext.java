/*
 * Holds process-wide static state (an Application reference, a timestamp, a short state value) and
 * a singleton INSTANCE. getApplication returns the stored Application, so application must be
 * assigned before it is called. hashTempApk reads a fixed file path in 512-byte chunks and passes
 * each chunk to a Cipher.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Application;

import com.t.o.ByteDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class AppContext {
    public static long timestamp;
    private static short state;

    public static final AppContext INSTANCE = new AppContext();
    /**
     * Assigned from outside this class; getApplication reads it and fails for as long as it is
     * null.
     */
    public static Application application;

    // Feeds /temp/temp.apk through the cipher until it yields output or the file ends.
    public static void hashTempApk() {
        Cipher cipher = null;
        InputStream inputStream;
        try {
            inputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = null;
            // Returning here happens before the try/finally below is entered, so that finally
            // block never runs with a null stream.
            return;
        }
        try {
        // Starts as an empty array, so the end-of-file check below sees zero length if no chunk
        // was ever processed.
        byte[] output = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] buffer = new byte[512];
        int outputLength = 0;
        // The loop continues while update returns null or an empty array, and stops at the first
        // non-empty result.
        while (outputLength == 0) {
            int read;
            try {
                read = inputStream.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                read = 0;
                return;
            }
            if (read == -1) {
                if (output != null && output.length == 0) {
                }
                return;
            }
            // Passing read as the length keeps a short final chunk from also feeding leftover
            // bytes from the previous, fuller read.
            output = cipher.update(buffer, 0, read);
            if (output != null) {
                outputLength = output.length;
            }
        }
        } finally {
            try {
                // This close runs on every exit after the stream was opened, including the early
                // returns on cipher or read errors.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final Application getApplication() {
        Application application = AppContext.application;
        if (application != null) {
            return application;
        }
        // When application is null this call reports the missing value through Preconditions2.
        Preconditions2.throwUninitialized(ByteDecoder.decode(new byte[]{}, 180));
        // Reached only if throwUninitialized returns; it then raises a NullPointerException, so
        // the method never ends without returning or throwing.
        throw null;
    }
}
