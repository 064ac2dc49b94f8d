package com.chartboost.heliumsdk.impl;

/**
 * The object a provider builds anew on each call.
 */
public final class ProvidedInstance {
}
