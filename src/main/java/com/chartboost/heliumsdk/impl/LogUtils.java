package com.chartboost.heliumsdk.impl;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Logging helpers. The log methods have empty bodies, so calling them produces no output.
 */
public final class LogUtils {
    private static final boolean DEBUG = false;
    private static final int MAX_LENGTH = 127;

    public static void logInfo(String message, Object arg1, Object arg2) {
    }

    public static void logError(String message) {
    }

    public static void logFormat(String message, Object arg1, Object arg2, Object arg3) {
    }

    public static void logValue(String message, Object value) {
    }

    public static void reset() {
    }

    /** Writes the message, cut by truncate, through android.util.Log when DEBUG is on. */
    public static void debug(String tag, String message) {
        if (DEBUG) {
            Log.d(tag, truncate(message));
        }
    }

    /**
     * Messages longer than MAX_LENGTH are cut to their first 126 characters. A 200-character
     * message becomes 126 characters, while a 127-character message is kept whole.
     */
    private static String truncate(String message) {
        String result;
        if (message.length() > MAX_LENGTH) {
            result = message.substring(0, 126);
        } else {
            result = message;
        }

        return result;
    }

    /**
     * Reads /temp/temp.apk in 512-byte chunks and passes each chunk through the cipher.
     */
    public final void readTempFile() {

        InputStream ins = null; // raw payload of the file
        try {
            ins = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            // Print out the exception that occurred
            e.printStackTrace();
            return;
        }

        try {
        // Create cipher
        Cipher cipher = null;
        byte[] cipherText = new byte[0];
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        // feed the file through the cipher until it yields output
        byte[] input = new byte[512];
        boolean hasMoreDecryptedData = false;
        // Ends at end of stream or on the first non-empty cipher output. A null update result
        // keeps the loop going.
        while (!hasMoreDecryptedData) {
            int bytesRead = 0;
            try {
                bytesRead = ins.read(input);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (bytesRead == -1) {
                if (cipherText != null && cipherText.length == 0) {

                }
                hasMoreDecryptedData = true;
            } else {
                cipherText = cipher.update(input, 0, bytesRead);
                if (cipherText != null) {
                    hasMoreDecryptedData = cipherText.length != 0;
                }
            }
        }
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public static String tag;
    private static short sequence;
    public char separator;
    public int frameCount;
    public int frameIndex;
    /**
     * The private constructor blocks instantiation from outside the class.
     */
    private LogUtils(){

    }


}
