package com.chartboost.heliumsdk.impl;

/**
 * One attribute that an attribute provider gives.
 */
public interface AttributeItem {
}
