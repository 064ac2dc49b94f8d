package com.chartboost.heliumsdk.impl;

/** A decoded image resource with its byte size; recycle gives its memory back. */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
