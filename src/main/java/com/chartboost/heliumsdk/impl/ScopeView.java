package com.chartboost.heliumsdk.impl;

import java.util.List;

/** A package as a module shows it: the fragments that make it up. */
public interface ScopeView {
    List<? extends NodeFragment> getItems();
}
