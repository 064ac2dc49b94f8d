package com.chartboost.heliumsdk.impl;

/** An item a module holds. */
public interface ModuleElement {
}
