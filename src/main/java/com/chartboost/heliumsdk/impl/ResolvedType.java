package com.chartboost.heliumsdk.impl;

/** A type after resolution, as a type mapper sees it. */
public interface ResolvedType {
}
