package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;

import java.io.Serializable;

public final class KeyValueStore {
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    private KeyValueStore() {
    }

    public static final byte[] getBytes(String str) {
        return PreferenceStore.Companion.getInstance().getBytes(str);
    }

    public static final long getLong2(String str, long j) {
        return PreferenceStore.Companion.getInstance().getLong(str, j);
    }

    public static final <T extends Serializable> T getSerializable(String str, Class<T> cls) {
        return PreferenceStore.Companion.getInstance().getSerializable(str, cls);
    }

    public static final double getDouble(String str, double d) {
        return PreferenceStore.Companion.getInstance().getDouble(str, d);
    }

    public static final int getInt2(String str, int i) {
        return PreferenceStore.Companion.getInstance().getInt(str, i);
    }

    public static final String getString2(String str, String str2) {
        return PreferenceStore.Companion.getInstance().getString(str, str2);
    }

    public static final float getFloat2(String str, float f) {
        return PreferenceStore.Companion.getInstance().getFloat(str, f);
    }

    public static final boolean getBoolean2(String str, boolean z) {
        return PreferenceStore.Companion.getInstance().getBoolean(str, z);
    }

    public static final <T extends Parcelable> T getParcelable(String str, Class<T> cls) {
        return PreferenceStore.Companion.getInstance().getParcelable(str, cls);
    }

    public static final void clear() {
        PreferenceStore.Companion.getInstance().clean();
    }

    public static final void putInt(String str, int i) {
        PreferenceStore.Companion.getInstance().put(str, i);
    }

    public static final void putFloat(String str, float f) {
        PreferenceStore.Companion.getInstance().putFloat(str, f);
    }

    public static final void putDouble(String str, double d) {
        PreferenceStore.Companion.getInstance().putDouble(str, d);
    }

    public static final void putLong(String str, long j) {
        PreferenceStore.Companion.getInstance().putLong(str, j);
    }

    public static final void putBoolean(String str, boolean z) {
        PreferenceStore.Companion.getInstance().put(str, z);
    }

    public static final void putString(String str, String str2) {
        PreferenceStore.Companion.getInstance().put(str, str2);
    }

    public static final void putBytes(String str, byte[] bArr) {
        PreferenceStore.Companion.getInstance().putBytes(str, bArr);
    }

    public static final void putSerializable(String str, Serializable serializable) {
        PreferenceStore.Companion.getInstance().putSerializable(str, serializable);
    }

    public static final void putParcelable(String str, Parcelable parcelable) {
        PreferenceStore.Companion.getInstance().putParcelable(str, parcelable);
    }

    public static final void remove2(String str) {
        PreferenceStore.Companion.getInstance().remove(str);
    }
}
