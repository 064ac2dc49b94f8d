package com.chartboost.heliumsdk.impl;

/** The declarations visible in a package, as a module shows them. */
public interface ScopeView {
}
