package com.chartboost.heliumsdk.impl;

/** A horizontal and a vertical scale factor; 1 each unless set. */
public class ScaleXY {
    public float scaleX = 1f;
    public float scaleY = 1f;
}
