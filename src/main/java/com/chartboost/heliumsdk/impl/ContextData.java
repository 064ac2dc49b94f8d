package com.chartboost.heliumsdk.impl;

/**
 * Data that comes with a context.
 */
public interface ContextData {
}
