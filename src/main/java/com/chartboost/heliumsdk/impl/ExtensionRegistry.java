package com.chartboost.heliumsdk.impl;

/**
 * The extensions a parser may meet; messages here declare none, so the empty registry serves.
 */
public class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
}
