package com.chartboost.heliumsdk.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the data stages of one load job share: the model, its size, keys, load data and caches. */
public final class LoadContext<Transcode> {
    private RequestContext context;
    private Object model;
    private CacheKey signature;
    private int width;
    private int height;
    private AccessPolicy diskCacheStrategy;
    private Priority priority;
    private Options options;
    private EngineJob.Factory diskCacheProvider;
    private List<ModelLoader.LoadData<?>> loadData;
    private List<CacheKey> keys;

    void init(RequestContext context, Object model, CacheKey signature, int width, int height,
            AccessPolicy diskCacheStrategy, Priority priority, Options options, EngineJob.Factory diskCacheProvider) {
        this.context = context;
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.diskCacheStrategy = diskCacheStrategy;
        this.priority = priority;
        this.options = options;
        this.diskCacheProvider = diskCacheProvider;
    }

    void clear() {
        context = null;
        model = null;
        signature = null;
        diskCacheStrategy = null;
        priority = null;
        options = null;
        loadData = null;
        keys = null;
    }

    public Object getModel() {
        return model;
    }

    public CacheKey getSignature() {
        return signature;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public AccessPolicy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Priority getPriority() {
        return priority;
    }

    public Options getOptions() {
        return options;
    }

    public StorageProvider getDiskCache() {
        return diskCacheProvider.getOrCreate();
    }

    /** The load data of every loader that takes the model, built once. */
    public List<ModelLoader.LoadData<?>> getLoadData() {
        if (loadData == null) {
            loadData = new ArrayList<>();
            for (ModelLoader<Object, ?> loader : context.getRegistry().getLoaders(model)) {
                ModelLoader.LoadData<?> current = loader.buildLoadData(model, width, height, options);
                if (current != null) {
                    loadData.add(current);
                }
            }
        }
        return loadData;
    }

    /** The source keys and alternate keys of the load data, each once. */
    public List<CacheKey> getKeys() {
        if (keys == null) {
            keys = new ArrayList<>();
            for (ModelLoader.LoadData<?> current : getLoadData()) {
                if (!keys.contains(current.sourceKey)) {
                    keys.add(current.sourceKey);
                }
                for (CacheKey alternate : current.alternateKeys) {
                    if (!keys.contains(alternate)) {
                        keys.add(alternate);
                    }
                }
            }
        }
        return keys;
    }

    /** The loaders that read a disk cache file. */
    public List<ModelLoader<File, ?>> getModelLoaders(File file) {
        return context.getRegistry().getLoaders(file);
    }

    public <X> ByteBufferWriter<X> getSourceEncoder(X data) {
        ByteBufferWriter<X> encoder = context.getSourceEncoder(data);
        if (encoder == null) {
            throw new IllegalStateException("No encoder for " + data.getClass());
        }
        return encoder;
    }

    public boolean hasLoadPath(Class<?> dataClass) {
        return context.hasLoadPath(dataClass);
    }

    public boolean isSupported(Class<?> dataClass) {
        return hasLoadPath(dataClass);
    }
}
