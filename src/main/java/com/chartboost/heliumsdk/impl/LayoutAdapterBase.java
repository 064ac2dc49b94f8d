package com.chartboost.heliumsdk.impl;

/** The layout run of one host along one orientation: links its nodes and resolves them. */
public abstract class LayoutAdapterBase {
    public final LayoutHost host;
    public final LayoutNode start = new LayoutNode();
    public final LayoutNode end = new LayoutNode();
    public int orientation;

    protected LayoutAdapterBase(LayoutHost host) {
        this.host = host;
    }

    public abstract void layoutChild(LayoutContext context);

    public abstract void attachToParent();

    public abstract void reset();

    public abstract boolean isMeasurementDependent();

    public abstract void saveOffset();
}
