/*
 * Returns true only for lists that have at least one element. The list goes through a non-null
 * check before its size is read.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListSizeValidator3 implements Validator {
    public static final ListSizeValidator3 INSTANCE = new ListSizeValidator3();

    @Override
    public final boolean isValid(List list) {
        ValidationConstants.Rules.Companion companion = ValidationConstants.Rules.Companion;
        ObjectChecks.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
