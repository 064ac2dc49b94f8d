package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Holds the registered loader factories and builds loaders for a model class, or a model and data class. */
public class MultiModelLoaderFactory {
    private final List<Entry<?, ?>> entries = new ArrayList<>();
    private final Set<Entry<?, ?>> building = new HashSet<>();
    private final ObjectPool<List<Throwable>> throwableListPool;

    public MultiModelLoaderFactory(ObjectPool<List<Throwable>> throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    synchronized <Model, Data> void prepend(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(0, new Entry<>(modelClass, dataClass, factory));
    }

    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(
            Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = remove(modelClass, dataClass);
        append(modelClass, dataClass, factory);
        return removed;
    }

    @SuppressWarnings("unchecked")
    synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>> remove(
            Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoaderFactory<? extends Model, ? extends Data>> removed = new ArrayList<>();
        for (Iterator<Entry<?, ?>> it = entries.iterator(); it.hasNext(); ) {
            Entry<?, ?> entry = it.next();
            if (entry.handles(modelClass, dataClass)) {
                it.remove();
                removed.add((ModelLoaderFactory<? extends Model, ? extends Data>) entry.factory);
            }
        }
        return removed;
    }

    /** Every loader registered for the model class, whatever data it gives. */
    @SuppressWarnings("unchecked")
    synchronized <Model> List<ModelLoader<Model, ?>> build(Class<Model> modelClass) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!building.contains(entry) && entry.handles(modelClass)) {
                building.add(entry);
                try {
                    loaders.add((ModelLoader<Model, ?>) entry.factory.create(this));
                } finally {
                    building.remove(entry);
                }
            }
        }
        return loaders;
    }

    synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    /** The loader from model to data; several registered loaders are tried in turn. */
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        boolean skipped = false;
        for (Entry<?, ?> entry : entries) {
            if (building.contains(entry)) {
                skipped = true;
            } else if (entry.handles(modelClass, dataClass)) {
                building.add(entry);
                try {
                    loaders.add((ModelLoader<Model, Data>) entry.factory.create(this));
                } finally {
                    building.remove(entry);
                }
            }
        }
        if (loaders.size() > 1) {
            return new MultiModelLoader<>(loaders, throwableListPool);
        } else if (loaders.size() == 1) {
            return loaders.get(0);
        } else if (skipped) {
            return (ModelLoader<Model, Data>) EmptyModelLoader.INSTANCE;
        }
        throw new LoaderExceptions.NoLoaderAvailableException(modelClass, dataClass);
    }

    private static final class Entry<Model, Data> {
        private final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        boolean handles(Class<?> modelClass, Class<?> dataClass) {
            return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }

        boolean handles(Class<?> modelClass) {
            return this.modelClass.isAssignableFrom(modelClass);
        }
    }

    /** Stands for a loader that is being built further up, so a loader built from itself finds nothing. */
    private static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        static final EmptyModelLoader INSTANCE = new EmptyModelLoader();

        @Override
        public boolean handles(Object model) {
            return false;
        }

        @Override
        public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
            return null;
        }
    }
}
