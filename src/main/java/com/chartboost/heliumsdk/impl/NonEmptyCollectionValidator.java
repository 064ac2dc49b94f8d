/*
 * Accepts a list only when it holds at least one element; a null list throws NullPointerException
 * from size().
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public final class NonEmptyCollectionValidator implements Validator<List<? extends Object>> {
    public static final NonEmptyCollectionValidator INSTANCE = new NonEmptyCollectionValidator();

    @Override
    public final boolean isValid(List<? extends Object> list) {
        if (list.size() >= 1) {
            return true;
        }
        return false;
    }
}
