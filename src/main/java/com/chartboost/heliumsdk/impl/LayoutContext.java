package com.chartboost.heliumsdk.impl;

/** What changed when a layout run is asked to update: the node that was resolved. */
public interface LayoutContext {
}
