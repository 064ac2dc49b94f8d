package com.chartboost.heliumsdk.impl;

/** The annotations of a type, as a type mapper filters them. */
public interface AnnotationSet {
}
