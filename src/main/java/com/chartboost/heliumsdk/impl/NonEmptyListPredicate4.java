/*
 * A Validator shared through INSTANCE that accepts a list with at least one element after
 * ObjectChecks.checkNotNull; an empty list has size 0 and gives false.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListPredicate4 implements Validator {

    public static final NonEmptyListPredicate4 INSTANCE = new NonEmptyListPredicate4();

    @Override
    public final boolean isValid(List list) {
        Logger2Companion companion = Logger2.companion;
        ObjectChecks.checkNotNull(list, "");
        return list.size() >= 1;
    }
}
