/*
 * Validator accepting a list only when it holds at least one element; the list first goes to
 * Preconditions2.checkNotNull under the name "it".
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListChecker4 implements Validator {
    public static final NonEmptyListChecker4 INSTANCE = new NonEmptyListChecker4();

    @Override // com.chartboost.heliumsdk.impl.Validator
    public final boolean isValid(List list) {
        Preconditions2.checkNotNull(list, "it");
        return 1 <= list.size();
    }
}
