/*
 * Reports whether a list holds at least one element, first passing it to
 * Preconditions2.checkNotNull so that a null list never reaches isEmpty.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator6 implements Validator {
    public static final NonEmptyListValidator6 INSTANCE = new NonEmptyListValidator6();

    @Override
    public final boolean isValid(List list) {
        KotlinPredicates.Companion companion = KotlinPredicates.Companion;
        Preconditions2.checkNotNull(list, "");
        return !list.isEmpty();
    }
}
