/*
 * Generic contract for converting between Item2 and Record values, parsing a Record into T,
 * merging Item2 collections, and formatting a Record's key and value.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Collection;

public interface Codec2<T> {
    Item2 normalize(Item2 item2);

    void assign(Item2 item2, Record record);

    T parse(Record record);

    Item2 merge(Collection<Item2> collection);

    String formatKey(Record record);

    String formatValue(Record record);
}
