/*
 * Gives a property its value by reading the owner's map at the key given to the constructor. Only
 * reading is implemented here: the owner is cast to `MapOwner`, the parameters are checked, and
 * the map lookup is returned.
 */
package com.chartboost.heliumsdk.impl;

import kotlin.reflect.KClass;

public final class MapPropertyDelegate<K, V, T extends V> extends MapOwner.Base<K, V, T> implements PropertyDelegate {
    public MapPropertyDelegate (KClass<? extends K> key, int capacity) {
        super(key, capacity);
    }

    @Override
    public Object getValue(Object o, PropertyMetadata property) {
        // An owner that is not a `MapOwner` makes this cast throw ClassCastException before any
        // check runs.
        MapOwner thisRef = (MapOwner) o;
        Preconditions2.checkNotNullParameter(thisRef, "thisRef");
        Preconditions2.checkNotNullParameter(property, "property");
        Preconditions2.checkNotNullParameter(thisRef, "thisRef");
        return thisRef.getMap().get(this.key);
    }
}
