/*
 * Accepts a list only when it holds at least one element, after passing it to
 * ObjectChecks.requireNonNull; an empty list gives false and a one-item list gives true.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListSizeValidator4 implements Validator {

    public static final ListSizeValidator4 INSTANCE = new ListSizeValidator4();

    @Override
    public final boolean isValid(List collection) {
        Constants6.Config config = Constants6.DEFAULT;
        ObjectChecks.requireNonNull(collection, "");
        return collection.size() >= 1;
    }
}
