package com.chartboost.heliumsdk.impl;

/** Order in which pending loads are started. */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
