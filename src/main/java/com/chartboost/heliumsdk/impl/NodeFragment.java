package com.chartboost.heliumsdk.impl;

/** A fragment of a package: the declarations one source gives it. */
public interface NodeFragment {
}
