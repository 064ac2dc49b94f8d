package com.chartboost.heliumsdk.impl;

/** The two ends of a layout host along one axis. */
public class LayoutAxis {
    public final LayoutNode start = new LayoutNode();
    public final LayoutNode end = new LayoutNode();

    public void reset() {
        start.resolveInterval();
        end.resolveInterval();
    }
}
