package com.chartboost.heliumsdk.impl;

/**
 * What a factory creates an object from.
 */
public interface CreationSource {
}
