package com.chartboost.heliumsdk.impl;

/**
 * The extensions a generated parser may meet; the messages here declare none.
 */
public class ExtensionRegistryLite {
}
