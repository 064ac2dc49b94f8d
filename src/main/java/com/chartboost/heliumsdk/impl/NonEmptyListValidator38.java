/*
 * Singleton Validator that returns true for a list of size one or more and false for an empty
 * list, after checking that the argument is not null.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator38 implements Validator {
    public static final NonEmptyListValidator38 INSTANCE = new NonEmptyListValidator38();

    @Override
    public final boolean isValid(List list) {
        ListSettings.Companion companion = ListSettings.Companion;
        Preconditions.checkParameterNotNull(list, "");
        return list.size() >= 1;
    }
}
