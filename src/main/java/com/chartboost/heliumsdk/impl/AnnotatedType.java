package com.chartboost.heliumsdk.impl;

/** A type of the type model that carries annotations. */
public interface AnnotatedType {
}
