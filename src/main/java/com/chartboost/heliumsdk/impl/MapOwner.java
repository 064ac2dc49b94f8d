package com.chartboost.heliumsdk.impl;

import java.util.Map;

import kotlin.reflect.KClass;

/** Owns a map of values keyed by their class; delegates made from {@link Base} read it. */
public interface MapOwner<K, V> {
    Map<KClass<? extends K>, V> getMap();

    /** The key (a class) and the slot number of one value of the owner's map. */
    abstract class Base<K, V, T extends V> {
        public final KClass<? extends K> key;
        public final int id;

        public Base(KClass<? extends K> key, int id) {
            this.key = key;
            this.id = id;
        }
    }
}
