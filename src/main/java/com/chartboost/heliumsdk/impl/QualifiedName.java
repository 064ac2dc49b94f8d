package com.chartboost.heliumsdk.impl;

/** The qualified name of an annotation or element: an {@link FqName}. */
public class QualifiedName extends FqName {
    public QualifiedName(String fqName) {
        super(fqName);
    }
}
