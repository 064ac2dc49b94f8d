package com.chartboost.heliumsdk.impl;

/** The base part of a size configuration, beside its width, height, min and max rules. */
public class BaseConfig {
}
