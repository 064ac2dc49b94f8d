/*
 * Enum with two values, one for a package and one for a classifier.
 */
package com.chartboost.heliumsdk.impl;

public enum SymbolKind {
    PACKAGE,
    CLASSIFIER;

    SymbolKind() {

    }

}
