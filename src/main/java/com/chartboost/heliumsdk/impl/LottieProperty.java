package com.chartboost.heliumsdk.impl;

import android.graphics.PointF;

/** Keys of the animated properties a value callback can be set on; each key is its own object. */
public final class LottieProperty {
    public static final PointF ANCHOR_POINT = new PointF();
    public static final PointF POSITION = new PointF();
    public static final Float X = Float.valueOf(1f);
    public static final Float Y = Float.valueOf(2f);
    public static final ScaleXY SCALE = new ScaleXY();
    public static final Float ROTATION = Float.valueOf(3f);
    public static final Integer OPACITY = new Integer(1000);
    public static final Float TRANSFORM_START_OPACITY = Float.valueOf(4f);
    public static final Float TRANSFORM_END_OPACITY = Float.valueOf(5f);
    public static final Float SKEW = Float.valueOf(6f);
    public static final Float SKEW_ANGLE = Float.valueOf(7f);
    public static final Float POLYSTAR_POINTS = Float.valueOf(8f);
    public static final Float POLYSTAR_ROTATION = Float.valueOf(9f);
    public static final PointF POLYSTAR_POSITION = new PointF();
    public static final Float POLYSTAR_INNER_RADIUS = Float.valueOf(10f);
    public static final Float POLYSTAR_OUTER_RADIUS = Float.valueOf(11f);
    public static final Float POLYSTAR_INNER_ROUNDEDNESS = Float.valueOf(12f);
    public static final Float POLYSTAR_OUTER_ROUNDEDNESS = Float.valueOf(13f);
}
