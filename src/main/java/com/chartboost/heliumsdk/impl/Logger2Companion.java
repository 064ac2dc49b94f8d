package com.chartboost.heliumsdk.impl;

/**
 * Companion object of {@link Logger2}.
 */
public final class Logger2Companion {
}
