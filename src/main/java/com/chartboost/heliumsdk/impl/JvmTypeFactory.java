package com.chartboost.heliumsdk.impl;

public interface JvmTypeFactory<T> {
    T createPrimitiveType(PrimitiveKind source);

    T createFromString(String input);

    String toString(T value);

    T getJavaLangClassType();

    T createObjectType(String name);

    T boxType(T item);
}
