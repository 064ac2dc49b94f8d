package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

import java.util.List;

/** A shape's outline: a start point and the cubic curves that follow it, closed or open. */
public class ShapeData {
    public final PointF initialPoint;
    public final boolean closed;
    public final List<ControlPoints> curves;

    public ShapeData(PointF initialPoint, boolean closed, List<ControlPoints> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = curves;
    }
}
