package com.chartboost.heliumsdk.impl;

import java.util.List;
import java.util.NoSuchElementException;

/** Helpers on lists of configuration items. */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
