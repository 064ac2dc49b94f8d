/*
 * Keeps non-null values under string keys in an ArrayMap and reads them back through typed getters
 * that fall back to a caller default. Every getter checks its key for null and delegates to
 * getOrDefault. Each static $default helper tests bit 0x2 of its int argument; when that bit is
 * set, it replaces the given default with null before calling the getter. clone builds a new
 * bundle sized to the current entry count and copies each entry through put. The getters do not
 * convert types: a value stored as another type makes the typed getter throw ClassCastException
 * when the generic result is cast to its return type.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;
import android.util.ArrayMap;

import com.t.o.ByteDecoder;

import java.io.Serializable;
import java.util.Map;

public final class TypedBundle implements Cloneable {

    /**
     * Every value in the map has passed put's not-null check, whether it came from put or from
     * clone.
     */
    private ArrayMap<String, Object> map;

    @Override()
    public TypedBundle clone() {
        // The current size sets the new map's initial capacity, so copying does not force the map
        // to grow.
        final int size = size();
        TypedBundle instance;
        instance = new TypedBundle(size);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object key = entry.getKey();
            // Both checks run on entries that put already checked, so for a normal bundle they
            // always pass.
            ObjectChecks.checkExpressionNotNull(key, ByteDecoder.decode(new byte[]{}, 81));
            Object value7 = entry.getValue();
            ObjectChecks.checkExpressionNotNull(value7, StringDecoder.decode(new byte[]{}, 193));
            // Keys and values are copied as references, so mutable values are shared between the
            // original and the clone.
            instance.put((String) key, value7);
        }
        return instance;
    }

    /**
     * Key and value are both checked for null before storing; putting an existing key replaces its
     * old value.
     */
    public final void put(final String key, final Object obj) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 216));
        ObjectChecks.checkParameterNotNull(obj, StringDecoder.decode(new byte[]{}, 16));
        map.put(key, obj);
    }

    /**
     * Returns the caller's default when the key is absent; a stored value that is not Parcelable
     * throws ClassCastException.
     */
    public final Parcelable getParcelable(final String key, final Parcelable parcelable) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 161));
        return getOrDefault(key, parcelable);
    }

    public static Parcelable getParcelableDefault$default(final TypedBundle typedBundle, final String str, Parcelable parcelable, final int n, final Object o) {
        // Example: a flag of 2 or 3 sets the default to null, so a missing key yields null; a flag
        // of 0 keeps the caller's default.
        if ((n & 0x2) != 0x0) {
            parcelable = null;
        }
        return typedBundle.getParcelable(str, parcelable);
    }

    /**
     * Like the other getters, this returns the default unchanged for a missing key and casts a
     * present value to the return type.
     */
    public final Serializable getSerializable(final String key, final Serializable serializable) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 65));
        return getOrDefault(key, serializable);
    }

    public static Serializable getSerializableDefault$default(final TypedBundle typedBundle, final String str, Serializable serializable, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            serializable = null;
        }
        return typedBundle.getSerializable(str, serializable);
    }

    /**
     * A stored String is returned here as a CharSequence, since String implements it.
     */
    public final CharSequence getCharSequence(final String key, final CharSequence charSequence) {

        ObjectChecks.checkParameterNotNull(key, StringDecoder.decode(new byte[]{}, 103));
        return getOrDefault(key, charSequence);
    }

    public static CharSequence getCharSequenceDefault$default(final TypedBundle typedBundle, final String str, CharSequence charSequence, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            charSequence = null;
        }
        return typedBundle.getCharSequence(str, charSequence);
    }

    /**
     * No numeric widening or narrowing takes place: a stored Integer fails here even if its value
     * fits in a short.
     */
    public final Short getShort(final String key, final Short s) {

        ObjectChecks.checkParameterNotNull(key, StringDecoder.decode(new byte[]{}, 33));
        return getOrDefault(key, s);
    }

    public static Short getShortDefault$default(final TypedBundle typedBundle, final String str, Short s, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            s = null;
        }
        return typedBundle.getShort(str, s);
    }

    public final Byte getByte(final String key, final Byte b) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 15));
        return getOrDefault(key, b);
    }

    public static Byte getByteDefault$default(final TypedBundle typedBundle, final String str, Byte b, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            b = null;
        }
        return typedBundle.getByte(str, b);
    }

    /**
     * Example: after put("n", 5), this throws ClassCastException, because 5 is boxed as an
     * Integer, not a Long.
     */
    public final Long getLong(final String key, final Long n) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 193));
        return getOrDefault(key, n);
    }

    public static Long getLongDefault$default(final TypedBundle typedBundle, final String str, Long n, final int n2, final Object o) {
        if ((n2 & 0x2) != 0x0) {
            n = null;
        }
        return typedBundle.getLong(str, n);
    }

    public final Double getDouble(final String key, final Double n) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 140));
        return getOrDefault(key, n);
    }

    public static Double getDoubleDefault$default(final TypedBundle typedBundle, final String str, Double n, final int n2, final Object o) {
        if ((n2 & 0x2) != 0x0) {
            n = null;
        }
        return typedBundle.getDouble(str, n);
    }

    /**
     * Returns the stored String or the default; other value types throw ClassCastException.
     */
    public final String getString(final String key, final String s) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 231));
        return getOrDefault(key, s);
    }

    public static String getStringDefault$default(final TypedBundle typedBundle, final String str, String s, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            s = null;
        }
        return typedBundle.getString(str, s);
    }

    public final Character getCharacter(final String key, final Character c) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 31));
        return getOrDefault(key, c);
    }

    public static Character getCharacterDefault$default(final TypedBundle typedBundle, final String str, Character c, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            c = null;
        }
        return typedBundle.getCharacter(str, c);
    }

    /**
     * A stored Double is not narrowed to Float; only a stored Float is returned.
     */
    public final Float getFloat(final String key, final Float n) {

        ObjectChecks.checkParameterNotNull(key, StringDecoder.decode(new byte[]{}, 144));
        return getOrDefault(key, n);
    }

    public static Float getFloatDefault$default(final TypedBundle typedBundle, final String str, Float n, final int n2, final Object o) {
        if ((n2 & 0x2) != 0x0) {
            n = null;
        }
        return typedBundle.getFloat(str, n);
    }

    /**
     * Boxed Integer values, such as put("n", 5), are read back here.
     */
    public final Integer getInteger(final String key, final Integer n) {

        ObjectChecks.checkParameterNotNull(key, StringDecoder.decode(new byte[]{}, 44));
        return getOrDefault(key, n);
    }

    public static Integer getIntegerDefault$default(final TypedBundle typedBundle, final String str, Integer n, final int n2, final Object o) {
        if ((n2 & 0x2) != 0x0) {
            n = null;
        }
        return typedBundle.getInteger(str, n);
    }

    public final Boolean getBoolean(final String key, final Boolean b) {

        ObjectChecks.checkParameterNotNull(key, StringDecoder.decode(new byte[]{}, 47));
        return getOrDefault(key, b);
    }

    /**
     * With the flag bit set, a missing key gives null rather than false, so callers must handle a
     * null Boolean.
     */
    public static Boolean getBooleanDefault$default(final TypedBundle typedBundle, final String str, Boolean b, final int n, final Object o) {
        if ((n & 0x2) != 0x0) {
            b = null;
        }
        return typedBundle.getBoolean(str, b);
    }

    public final int size() {
        // Counts entries, not capacity; clone uses this count for its presizing.
        return map.size();
    }

    // Returns the stored value only when it is non-null and present, else the given default.
    public final <T> T getOrDefault(final String key, final T t) {

        ObjectChecks.checkParameterNotNull(key, ByteDecoder.decode(new byte[]{}, 26));
        // ArrayMap.get returns null for a missing key, so this single lookup distinguishes present
        // values from absent ones.
        Object stored = map.get(key);
        // Since put rejects null values, a null result means the key is absent, and the caller's
        // default, possibly null, is returned.
        return stored != null && map.containsKey(key) ? (T) stored : t;
    }


    public TypedBundle(final int capacity) {
        // The no-arg constructor first builds a default map, which the next line replaces with one
        // of the requested capacity.
        this();
        map = new ArrayMap<>(capacity);
    }

    public TypedBundle() {
        super();
        this.map = new ArrayMap<>();
    }

}
