package com.chartboost.heliumsdk.impl;

/** What a type tree node tells of itself beyond its children. */
public interface NodeMetadata {
}
