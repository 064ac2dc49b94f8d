package com.chartboost.heliumsdk.impl;

/**
 * Logger handed to the validators; its shared companion is reached through {@link #companion}.
 */
public class Logger2 {
    public static final Logger2Companion companion = new Logger2Companion();
}
