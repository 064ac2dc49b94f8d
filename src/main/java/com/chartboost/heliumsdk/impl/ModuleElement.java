package com.chartboost.heliumsdk.impl;

/** A package fragment holding built-in declarations. */
public interface ModuleElement extends NodeFragment {
}
