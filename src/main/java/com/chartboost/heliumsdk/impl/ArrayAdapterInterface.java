package com.chartboost.heliumsdk.impl;

/** What an array pool needs to know of one array type. */
public interface ArrayAdapterInterface<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
