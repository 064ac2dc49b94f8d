package com.chartboost.heliumsdk.impl;

import java.util.AbstractList;

/** An int array seen as a list of Integer, without copying. */
public class IntArrayListView extends AbstractList<Integer> {
    private final int[] values;

    public IntArrayListView(int[] values) {
        this.values = values;
    }

    @Override
    public Integer get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
