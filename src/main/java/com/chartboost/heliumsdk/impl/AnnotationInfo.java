package com.chartboost.heliumsdk.impl;

/** An annotation of an element of the type model. */
public interface AnnotationInfo {
}
