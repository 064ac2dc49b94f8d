/*
 * A stateless singleton Validator that accepts a list only when it holds at least one element; the
 * list first passes a Preconditions2 null check.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListNotEmptyValidator2 implements Validator {
    public static final ListNotEmptyValidator2 INSTANCE = new ListNotEmptyValidator2();

    @Override
    public final boolean isValid(List list) {
        // Reading the companion makes sure its class is initialized.
        ValidationRules.Companion companion = ValidationRules.Companion;
        Preconditions2.checkNotNullParameter(list, "");
        return !list.isEmpty();
    }
}
