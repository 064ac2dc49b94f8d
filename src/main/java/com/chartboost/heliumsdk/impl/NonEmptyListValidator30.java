/*
 * Accepts a list only when its size is at least one, so an empty list fails, after a non-null
 * check on the argument.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator30 implements Validator {
    public static final NonEmptyListValidator30 INSTANCE = new NonEmptyListValidator30();

    @Override
    public final boolean isValid(List list) {
        ParameterRulesCompanion companion = ParameterRules.Companion;
        ObjectChecks.checkNotNull(list, "it");
        return list.size() >= 1;
    }
}
