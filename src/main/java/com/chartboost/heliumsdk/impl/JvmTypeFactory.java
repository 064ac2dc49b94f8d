package com.chartboost.heliumsdk.impl;

public interface JvmTypeFactory<T> {
    T I1II801I1Q〇(PrimitiveKind source);

    T O8OiIi811(String input);

    String OiIi0OO〇(T value);

    T Q18i0();

    T 〇1Q1O(String name);

    T 〇OO1Q(T item);
}
