/*
 * Validator returning true only for a list of size one or more, after passing the list to
 * Preconditions2.checkNotNull labelled "it".
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListFilter implements Validator {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override // com.chartboost.heliumsdk.impl.Validator
    public final boolean isValid(List list) {
        Preconditions2.checkNotNull(list, "it");
        return 1 <= list.size();
    }
}
