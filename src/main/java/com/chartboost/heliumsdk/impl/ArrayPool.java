package com.chartboost.heliumsdk.impl;

/** Pool of byte and int arrays reused by decoders, streams and header parsers. */
public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
    @Override
    <T> void put(T array);

    @Override
    <T> void put(T array, Class<T> arrayClass);

    @Override
    <T> T get(int size, Class<T> arrayClass);

    @Override
    <T> T getExact(int size, Class<T> arrayClass);

    @Override
    void clearMemory();

    @Override
    void trimMemory(int level);
}
