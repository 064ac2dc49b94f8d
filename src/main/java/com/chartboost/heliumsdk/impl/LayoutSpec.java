package com.chartboost.heliumsdk.impl;

/**
 * A guideline: a line at a fixed distance from its host's start (startIndex) or end (endIndex), or at
 * a fraction (scale) of its size; vertical when orientation is 1.
 */
public class LayoutSpec extends LayoutHost {
    public int orientation;
    public float scale = -1f;
    public int startIndex = -1;
    public int endIndex = -1;
}
