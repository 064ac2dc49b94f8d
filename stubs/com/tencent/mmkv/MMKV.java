// Stand-in for Tencent MMKV (com.tencent:mmkv): its native store does not load on this JVM. Each
// instance keeps its values in a properties file named by its id under MMKV.rootDir, read on
// every access and written through on every change, so instances of one id share their values.
package com.tencent.mmkv;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    /** Folder that holds one file per id: a new temporary folder for each process unless set. */
    public static File rootDir = newRootDir();

    private static File newRootDir() {
        try {
            return Files.createTempDirectory("mmkv").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final String id;
    private final Properties values = new Properties();

    private MMKV(String mmapID) {
        id = mmapID.isEmpty() ? "mmkv.default" : mmapID;
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID);
    }

    private File file() {
        return new File(rootDir, id);
    }

    private void load() {
        File file = file();
        values.clear();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private String get(String key) {
        synchronized (MMKV.class) {
            load();
            return values.getProperty(key);
        }
    }

    private boolean set(String key, String value) {
        synchronized (MMKV.class) {
            load();
            return store(key, value);
        }
    }

    private boolean store(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        File file = file();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean encode(String key, boolean value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, float value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, double value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return set(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return set(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return set(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : Double.parseDouble(v);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key);
        return v == null ? defaultValue : v;
    }

    public byte[] decodeBytes(String key) {
        String v = get(key);
        return v == null ? null : Base64.decode(v, Base64.NO_WRAP);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return tClass.cast(parcel.readParcelable(tClass.getClassLoader()));
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        set(key, null);
    }

    public void clearAll() {
        synchronized (MMKV.class) {
            values.clear();
            file().delete();
        }
    }
}
