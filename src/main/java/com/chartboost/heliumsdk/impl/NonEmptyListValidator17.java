/*
 * Stateless singleton Validator that accepts a list only when it holds at least one element; a
 * null argument goes to ObjectChecks.checkNotNull first.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator17 implements Validator {

    public static final NonEmptyListValidator17 INSTANCE = new NonEmptyListValidator17();

    @Override
    public final boolean isValid(List list) {
        boolean isValid;

        Rules.RuleSet ruleSet = Rules.BASE_URL_HTTP;
        ObjectChecks.checkNotNull(list, "it");
        isValid = !(list.size() < 1);

        return isValid;
    }
}
