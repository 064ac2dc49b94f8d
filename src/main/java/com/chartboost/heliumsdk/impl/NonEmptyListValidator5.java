/*
 * Accepts any list with one or more elements and rejects an empty one. The class has no fields, so
 * one INSTANCE serves every caller.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator5 implements Validator<List<? extends Object>> {
    public static final NonEmptyListValidator5 INSTANCE = new NonEmptyListValidator5();

    @Override
    public final boolean isValid(List<? extends Object> list) {
        if (list.size() >= 1) {
            return true;
        }
        return false;
    }
}
