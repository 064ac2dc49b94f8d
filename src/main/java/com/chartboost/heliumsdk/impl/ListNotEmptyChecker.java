/*
 * Validator that accepts a list only when it holds at least one element, after a null check on the
 * argument; an empty list gives false.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class ListNotEmptyChecker implements Validator {
    public static final ListNotEmptyChecker INSTANCE = new ListNotEmptyChecker();

    @Override
    public final boolean isValid(List list) {
        SettingEntry entry = ListDefaults.ENTRY;
        Preconditions.checkParameterNotNull(list, "");
        return list.size() >= 1;
    }
}
