package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * This validator checks that a passed list is not empty.
 */
public final class NonEmptyListValidator4 implements Validator {

    public static final NonEmptyListValidator4 INSTANCE = new NonEmptyListValidator4();

    @Override
    public final boolean isValid(List data) {
        return data.size() >= 1;
    }

}
