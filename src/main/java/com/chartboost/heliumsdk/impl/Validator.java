package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * A rule that accepts or refuses a list, e.g. the items read from a JSON array.
 */
public interface Validator<T extends List> {
    boolean isValid(T value);
}
