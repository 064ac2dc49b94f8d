package com.chartboost.heliumsdk.impl;

/** A node of a type tree. */
public interface TypeNode {
}
