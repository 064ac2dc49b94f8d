package com.chartboost.heliumsdk.impl;

import java.util.Collections;
import java.util.List;

/**
 * The shared empty list.
 */
@SuppressWarnings("rawtypes")
public final class DefaultFirmIds {
    public static final List EMPTY = Collections.emptyList();
    public static final List EMPTY_LIST = EMPTY;

    private DefaultFirmIds() {
    }
}
