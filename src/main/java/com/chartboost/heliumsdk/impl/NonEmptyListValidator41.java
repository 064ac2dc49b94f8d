/*
 * Accepts a list only when it holds at least one element. Callers share the single INSTANCE.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyListValidator41 implements Validator {

    public static final NonEmptyListValidator41 INSTANCE = new NonEmptyListValidator41();

    @Override
    public final boolean isValid(List list) {
        return list.size() >= 1;
    }
}
