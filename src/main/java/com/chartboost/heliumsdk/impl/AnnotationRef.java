package com.chartboost.heliumsdk.impl;

/** A reference to an annotation applied to a type. */
public interface AnnotationRef {
}
