package com.chartboost.heliumsdk.impl;

import java.util.Map;

/** Gives the value a map holds for a qualified name, or null. */
public class MappedTransformer<T> implements Transformer<T> {
    public final Map<FqName, ? extends T> map;

    public MappedTransformer(Map<FqName, ? extends T> map) {
        this.map = map;
    }

    @Override
    public T apply(FqName fqName) {
        return map.get(fqName);
    }
}
