package com.chartboost.heliumsdk.impl;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Compares the elements of two groups pair by pair.
 */
public final class GroupComparator {
    public static final GroupComparator DEFAULT = new GroupComparator();

    /**
     * Whether each element of {@code expected} equals, by {@code equality}, the element at its place
     * in {@code actual}; strictly, the groups must also be of one size.
     */
    public boolean equalsWith(ElementGroup expected, ElementGroup actual, boolean strict, Function2<Object, Object, Object> equality) {
        List<Element> first = expected.getElements();
        List<Element> second = actual.getElements();
        if (strict ? first.size() != second.size() : first.size() > second.size()) {
            return false;
        }
        for (int i = 0; i < first.size(); i++) {
            if (!Boolean.TRUE.equals(equality.invoke(first.get(i), second.get(i)))) {
                return false;
            }
        }
        return true;
    }
}
