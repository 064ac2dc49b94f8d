package com.chartboost.heliumsdk.impl;

/**
 * An object that a factory creates from a source.
 */
public interface Creatable {
}
