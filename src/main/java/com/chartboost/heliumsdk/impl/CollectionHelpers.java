package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.List;

/** Collection helpers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** A copy of the list that does not change with it. */
    public static <T> List<T> toList(List<T> list) {
        return new ArrayList<>(list);
    }
}
