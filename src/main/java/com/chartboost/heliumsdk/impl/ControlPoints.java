package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

/**
 * Holds three points:
 * <ul>
 * <li><code>controlPoint1</code>: the first control point</li>
 * <li><code>controlPoint2</code>: the second control point</li>
 * <li><code>endPoint</code>: the end point</li>
 * </ul>
 */
public class ControlPoints {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF endPoint;


    /**
     * Creates new ControlPoints with all points set to (0,0).
     */
    public ControlPoints() {
        controlPoint1 = new PointF();
        controlPoint2 = new PointF();
        endPoint = new PointF();
    }

    /**
     * Creates new ControlPoints from the given points.
     *
     * @param controlPoint1 The first control point
     * @param controlPoint2 The second control point
     * @param endPoint      The end point
     */
    public ControlPoints(final PointF controlPoint1, final PointF controlPoint2, final PointF endPoint) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }
}
