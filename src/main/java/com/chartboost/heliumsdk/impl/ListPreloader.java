package com.chartboost.heliumsdk.impl;

/** Preloads the images of list items ahead of the scroll position. */
public final class ListPreloader {
    private ListPreloader() {
    }

    /** Gives the size to preload an item's image at: {width, height}, or null to skip it. */
    public interface PreloadSizeProvider<T> {
        int[] getPreloadSize(T item, int adapterPosition, int perItemPosition);
    }
}
