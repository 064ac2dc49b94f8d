/*
 * Wraps one app-wide SharedPreferences file behind a singleton, fetched lazily through
 * PrefsProvider the first time any read or write runs. Reads go straight to the preferences with a
 * caller default; each write opens a new editor, stores one key, calls apply (an asynchronous disk
 * write) and returns the written value. Booleans are kept as ints, so getBoolean and putBoolean
 * must be used as a pair, and non-text objects are turned into JSON by Gson before storage. The
 * static Default helpers swap in zero or false when bit 2 of mask is set.
 */
package com.chartboost.heliumsdk.impl;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.t.o.ByteDecoder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceStore2 {

    public static final PreferenceStore2 instance;
    /**
     * Lazy defers creating the SharedPreferences until the first getValue, so loading this class
     * does not yet need the application.
     */
    private static final Lazy preferences;

    static {
        PreferenceStore2 store = new PreferenceStore2();
        instance = store;
        preferences = LazyFactory.lazy(PrefsProvider.INSTANCE);
    }

    private PreferenceStore2() {
    }

    /**
     * Runs block against one editor and applies once, so several keys land in a single write.
     */
    private final void edit3(Function1<? super SharedPreferences.Editor, Unit> block) {
        SharedPreferences.Editor editor = getEditor();
        block.invoke(editor);
        editor.apply();
    }

    private final SharedPreferences.Editor getEditor() {
        SharedPreferences.Editor editor = getPrefs().edit();
        Intrinsics.checkNotNullExpressionValue(editor, ByteDecoder.decode(new byte[]{}, 93));
        return editor;
    }

    private final Gson gson() {
        // A new Gson is built on every call; nothing is cached.
        return new Gson();
    }

    private final SharedPreferences getPrefs() {
        Object value = preferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(new byte[]{}, 35));
        return (SharedPreferences) value;
    }

    public final int putInt(String key, int default_value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 98));
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, default_value);
        editor.apply();
        return default_value;
    }

    public final String getString4(String key) {
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 43));
        // A missing key yields the "" default, and a null result is also mapped to "", so callers
        // never receive null.
        String result = getPrefs().getString(key, "");
        return result != null ? result : "";
    }

    // Booleans are stored as ints (1 = true, 0 = false).
    public final boolean getBoolean(String key, boolean default_value) {
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 9));
        // Any nonzero stored int reads as true; a missing key returns default_value because it is
        // passed in as 1 or 0.
        return getPrefs().getInt(key, default_value ? 1 : 0) != 0;
    }

    public static int getInt3Default(PreferenceStore2 preferenceStore2, String str, int default_value, int mask, Object obj) {
        // Bit 2 of mask marks an omitted default: mask 2 reads with 0, mask 0 keeps the caller's
        // value; obj is ignored.
        if ((mask & 2) != 0) {
            default_value = 0;
        }
        return preferenceStore2.getInt3(str, default_value);
    }

    public final boolean remove(String key) {
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 189));
        SharedPreferences.Editor editor = getEditor();
        editor.remove(key);
        editor.apply();
        // true is returned whether or not the key existed.
        return true;
    }

    public final long getLong3(String key, long default_value) {
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 159));
        return getPrefs().getLong(key, default_value);
    }

    public static long getLong3Default(PreferenceStore2 preferenceStore2, String str, long default_value, int mask, Object obj) {
        if ((mask & 2) != 0) {
            default_value = 0;
        }
        return preferenceStore2.getLong3(str, default_value);
    }

    public final int getInt3(String key, int default_value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 245));
        return getPrefs().getInt(key, default_value);
    }

    public static boolean getBooleanDefault(PreferenceStore2 preferenceStore2, String str, boolean default_value, int mask, Object obj) {
        if ((mask & 2) != 0) {
            default_value = false;
        }
        return preferenceStore2.getBoolean(str, default_value);
    }

    public final long putLong(String key, long default_value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 191));
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, default_value);
        editor.apply();
        return default_value;
    }

    public final boolean putBoolean(String key, boolean default_value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, 121));
        SharedPreferences.Editor editor = getEditor();
        // Stored through putInt, not putBoolean, so getBoolean's getInt read matches the stored
        // type; SharedPreferences throws ClassCastException when a key is read as a different
        // type.
        editor.putInt(key, default_value ? 1 : 0);
        editor.apply();
        return default_value;
    }

    public final String putString(String key, String default_value) {
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 216));
        Intrinsics.checkNotNullParameter(default_value, StringDecoder.decode(new byte[]{}, 101));
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, default_value);
        editor.apply();
        return default_value;
    }

    // Text is stored as is, anything else as JSON.
    public final String putObject(String key, Object doc) {
        String json;
        Intrinsics.checkNotNullParameter(key, ByteDecoder.decode(new byte[]{}, 41));
        Intrinsics.checkNotNullParameter(doc, StringDecoder.decode(new byte[]{}, 157));
        // Text is saved as its plain characters, so the String abc is stored as abc rather than
        // the quoted JSON literal; anything else, such as a map, goes through Gson.toJson.
        if (doc instanceof CharSequence) {
            json = doc.toString();
        } else {
            json = gson().toJson(doc);
        }
        Intrinsics.checkNotNullExpressionValue(json, StringDecoder.decode(new byte[]{}, 53));
        // Delegates to putString, so the return value is the stored text, not doc.
        return putString(key, json);
    }
}
