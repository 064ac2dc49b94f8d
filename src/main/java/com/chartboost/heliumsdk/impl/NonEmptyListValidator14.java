/*
 * A singleton Validator that checks the list is not null, then accepts it only when it has at
 * least one element; an empty list fails.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator14 implements Validator {

    public static final NonEmptyListValidator14 INSTANCE;

    @Override
    public final boolean isValid(final List arg) {
        final ListConfigFieldCompanion companion = ListConfigField.Companion;
        ObjectChecks.checkParameterNotNull(arg, "");
        return arg.size() >= 1;
    }

    static {
        INSTANCE = new NonEmptyListValidator14();
    }
}
