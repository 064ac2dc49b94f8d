package com.chartboost.heliumsdk.impl;

public final class ParsedValue<T> {
    public final T value;

    public ParsedValue(T value) {
        this.value = value;
    }
}
