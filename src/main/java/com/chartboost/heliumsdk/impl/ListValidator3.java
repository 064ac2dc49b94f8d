/*
 * Passes the list through a non-null check, then accepts it only when it holds one or more
 * elements.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListValidator3 implements Validator {
    public static final ListValidator3 INSTANCE = new ListValidator3();

    @Override
    public final boolean isValid(List list) {
        ListParameterRules.Companion companion = ListParameterRules.Companion;
        ObjectChecks.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
