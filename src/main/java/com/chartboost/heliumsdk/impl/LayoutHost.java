package com.chartboost.heliumsdk.impl;

/** A laid-out element: its axes, the host it is placed in (edges) and its resulting offsets. */
public class LayoutHost {
    public final LayoutAxis horizontalAxis = new LayoutAxis();
    public final LayoutAxis verticalAxis = new LayoutAxis();
    public LayoutHost edges;
    public int horizontalOffset;
    public int verticalOffset;
}
