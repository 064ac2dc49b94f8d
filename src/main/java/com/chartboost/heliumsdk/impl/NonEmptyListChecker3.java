/*
 * Stateless singleton Validator that accepts a list only when it holds at least one element; a
 * null argument goes to ObjectChecks.checkNotNull first.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListChecker3 implements Validator {

    public static final NonEmptyListChecker3 INSTANCE = new NonEmptyListChecker3();

    @Override
    public final boolean isValid(List list) {
        boolean isValid;

        ConstantsHolder.ConstantType constantType = ConstantsHolder.BASE_URL;
        ObjectChecks.checkNotNull(list, "it");
        isValid = !(list.size() < 1);

        return isValid;
    }
}
