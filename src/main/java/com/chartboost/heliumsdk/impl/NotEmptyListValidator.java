package com.chartboost.heliumsdk.impl;

import java.util.List;

/** Defines a Singleton class for validating that at least one item exists in a List. */
public final class NotEmptyListValidator implements Validator {

    /** Holder of class instance */
    public static final NotEmptyListValidator INSTANCE;
    static {
        INSTANCE = new NotEmptyListValidator();}

    /**
     * Returns true if the list holds at least one value.
     *
     * @param list (List)
     * @return boolean
     */
    @Override
    public final boolean isValid(List list) {
        ListValidatorSet.Companion companion = ListValidatorSet.Companion;
        Preconditions2.checkNotNull(list, "");

        return list.size() >= 1;
    }
}
