/*
 * Singleton Validator that accepts a list of size one or more, after passing it to
 * Preconditions2.checkNotNullParameter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListVerifier implements Validator {
    public static final NonEmptyListVerifier INSTANCE = new NonEmptyListVerifier();

    @Override
    public final boolean isValid(List list) {
        ConstantsHolder.ConstantType constantType = ConstantsHolder.DEFAULT;
        Preconditions2.checkNotNullParameter(list, "");
        return list.size() >= 1;
    }
}
