/*
 * Stateless singleton Validator that accepts a list only if it holds at least one element.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator25 implements Validator {

    public static final NonEmptyListValidator25 INSTANCE = new NonEmptyListValidator25();

    @Override
    public final boolean isValid(List list) {
        // Reading the field makes sure CacheConstants is initialized.
        CacheSettings settings = CacheConstants.DEFAULT_SETTINGS;
        // A null list is rejected here, before size is read.
        Preconditions2.checkNotNull(list, "");
        // An empty list gives false.
        return list.size() >= 1;
    }
}
