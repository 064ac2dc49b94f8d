package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Failures of the model loader lookup. */
public final class LoaderExceptions {
    private LoaderExceptions() {
    }

    /** No registered loader takes the model. */
    public static class NoLoaderAvailableException extends RuntimeException {
        public NoLoaderAvailableException(Object model) {
            super("Failed to find any ModelLoaders registered for model class: " + model.getClass());
        }

        public <M> NoLoaderAvailableException(M model, List<ModelLoader<M, ?>> loaders) {
            super("Found ModelLoaders for model class: " + loaders + ", but none that handle this specific model instance: " + model);
        }

        public NoLoaderAvailableException(Class<?> modelClass, Class<?> dataClass) {
            super("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
        }
    }
}
