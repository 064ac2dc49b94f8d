/*
 * Index-based access to strings and labels, with a check for whether an index exists.
 */
package com.chartboost.heliumsdk.impl;

public interface StringLookup {
    boolean hasIndex(int index);

    String getString(int i);

    String getLabel(int i);
}
