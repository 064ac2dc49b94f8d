package com.chartboost.heliumsdk.impl;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** A disk cache for the life of the process: temp files, found by key through an index in memory. */
public class MemoryStorage implements StorageProvider {
    private final Map<CacheKey, File> files = new HashMap<>();

    @Override
    public synchronized File get(CacheKey key) {
        return files.get(key);
    }

    @Override
    public synchronized void put(CacheKey key, DataCacheWriter<?> writer) {
        try {
            File file = File.createTempFile("data", ".cache");
            if (writer.write(file)) {
                File old = files.put(key, file);
                if (old != null) {
                    old.delete();
                }
            } else {
                file.delete();
            }
        } catch (IOException e) {
            LogWrapper.debug("MemoryStorage", "Unable to write to disk cache: " + e);
        }
    }

    @Override
    public synchronized void clear() {
        for (File file : files.values()) {
            file.delete();
        }
        files.clear();
    }
}
