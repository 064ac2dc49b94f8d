/*
 * Stores typed values in one MMKV instance named by mmapId and opened in multi-process mode, with
 * each getter and putter forwarding to the matching decode or encode call. The instance is opened
 * only when getMmkv first reads the Lazy, so constructing a MmkvStorage touches no storage.
 * Serializable values travel as JSON strings through JsonConverter and the String getter and
 * putter. section returns this object for its own id and a new storage for any other.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * Lightweight and straightforward wrapper for key-value {@link MMKV} storage.
 */
public class MmkvStorage implements KeyValueStore2 {

    /**
     * ID of the underlying MMKV storage instance.
     */
    private final String mmapId;
    private final Lazy<MMKV> mmkv;

    public MmkvStorage(String mmapId) {
        this.mmapId = mmapId;
        // The lambda captures the id; the MMKV instance is created on the first getValue, not
        // here.
        mmkv = LazyFactory.lazy(() -> MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE));
    }

    public final MMKV getMmkv() {
        return mmkv.getValue();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return getMmkv().decodeBool(key, defaultValue);
    }

    @Override
    public byte[] getBytes(String key) {
        return getMmkv().decodeBytes(key);
    }

    @Override
    public double getDouble(String key, double defaultValue) {
        return getMmkv().decodeDouble(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return getMmkv().decodeFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return getMmkv().decodeInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return getMmkv().decodeLong(key, defaultValue);
    }

    @Override
    public <T extends Serializable> T getSerializable(String key, Class<T> type) {
        // Reads the stored string through the interface's default-argument helper for getString,
        // then has JsonConverter build an instance of type; the result is cast unchecked.
        String json = KeyValueStore2.DefaultImpls.getStringDefault(this, key, null, 2, null);
        return (T) JsonConverter.INSTANCE.fromJson(json, type);
    }

    @Override
    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return getMmkv().decodeParcelable(key, clazz);
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = getMmkv().decodeString(key, defaultValue);
        // decodeString can still return null, so the default is applied again here.
        return value != null ? value : defaultValue;
    }

    @Override
    public void put(String key, boolean value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putBytes(String key, byte[] value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putFloat(String key, float value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void put(String key, String value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void put(String key, int value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putParcelable(String key, Parcelable value) {
        getMmkv().encode(key, value);
    }

    @Override
    public void putSerializable(String key, Serializable value) {
        String json = JsonConverter.INSTANCE.toJson(value);
        // Empty serialization results are not stored
        if (json != null && json.length() != 0) {
            // Goes through put(String, String), so the JSON is kept as a plain string; when
            // nothing is written, any earlier value for the key stays.
            put(key, json);
        }
    }

    @Override
    public void remove(String key) {
        getMmkv().remove(key);
    }

    @Override
    public void clean() {
        // Clears every key of this instance only; storages opened under other ids keep their data.
        getMmkv().clearAll();
    }

    @Override
    public KeyValueStore2 section(String key) {
        // Asking for the current id returns this object; any other id gets a new storage with its
        // own lazily opened instance.
        return key.equals(mmapId) ? this : new MmkvStorage(key);
    }

}
