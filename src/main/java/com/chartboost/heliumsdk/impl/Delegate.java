package com.chartboost.heliumsdk.impl;

/**
 * The object a holder hands work on to.
 */
public interface Delegate {
}
