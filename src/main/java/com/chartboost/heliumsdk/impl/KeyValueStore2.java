/*
 * Typed key-value storage contract with get and put pairs for primitives, strings, byte arrays,
 * Serializable and Parcelable values, plus removal, clearing and nested sections. Each primitive
 * and string getter takes a second argument of the same type alongside the key. The DefaultImpls
 * helpers forward to those getters and may first replace the passed value with zero, false or an
 * empty string.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;

import com.t.o.ByteDecoder;

import java.io.Serializable;

public interface KeyValueStore2 {

    // Static helpers that fill in the default value when bit 2 of the mask is set.
    final class DefaultImpls {
        /**
         * Example: mask 2 or 3 turns f into 0.0f before getFloat is called, while mask 0 or 1
         * passes f unchanged. A non-null obj skips the read and throws.
         */
        public static float getFloatDefault(KeyValueStore2 store, String str, float f, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    f = 0.0f;
                }
                return store.getFloat(str, f);
            }
            throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, 104));
        }

        public static boolean getBooleanDefault(KeyValueStore2 store, String str, boolean z, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    z = false;
                }
                return store.getBoolean(str, z);
            }
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 232));
        }

        /**
         * Here the mask is i2, because i holds the int value; with i2 = 6, bit 2 is set, so i
         * becomes 0 before getInt is called.
         */
        public static int getIntDefault(KeyValueStore2 store, String str, int i, int i2, Object obj) {
            if (obj == null) {
                if ((i2 & 2) != 0) {
                    i = 0;
                }
                return store.getInt(str, i);
            }
            throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, 253));
        }

        /**
         * The replacement value is an empty string, matching the 0 and false used by the other
         * helpers.
         */
        public static String getStringDefault(KeyValueStore2 store, String str, String str2, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    str2 = "";
                }
                return store.getString(str, str2);
            }
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 207));
        }

        public static long getLongDefault(KeyValueStore2 store, String str, long j, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    j = 0;
                }
                return store.getLong(str, j);
            }
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 43));
        }

        public static double getDoubleDefault(KeyValueStore2 store, String str, double d, int i, Object obj) {
            if (obj == null) {
                if ((i & 2) != 0) {
                    d = 0.0d;
                }
                return store.getDouble(str, d);
            }
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 165));
        }
    }

    void clean();

    double getDouble(String str, double d);

    float getFloat(String str, float f);

    <T extends Serializable> T getSerializable(String str, Class<T> cls);

    /**
     * Returns another KeyValueStore2, so calls can be chained to reach nested sections.
     */
    KeyValueStore2 section(String str);

    boolean getBoolean(String str, boolean z);

    int getInt(String str, int i);

    String getString(String str, String str2);

    void putSerializable(String str, Serializable serializable);

    long getLong(String str, long j);

    void remove(String str);

    /**
     * Unlike the other getters, this one takes no second value.
     */
    byte[] getBytes(String str);

    void putBytes(String str, byte[] bArr);

    void putDouble(String str, double d);

    void putFloat(String str, float f);

    void putLong(String str, long j);

    /**
     * put is overloaded for int, String and boolean, while other types use named methods, so the
     * argument's static type picks the overload.
     */
    void put(String str, int i);

    void put(String str, String str2);

    void put(String str, boolean z);

    <T extends Parcelable> T getParcelable(String str, Class<T> cls);

    void putParcelable(String str, Parcelable parcelable);
}
