/*
 * Animator evaluator that linearly interpolates each edge of a Rect between the start and end
 * values, returning a new Rect on every call.
 */
package com.chartboost.heliumsdk.impl;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator {
  @Override
  public Object evaluate(float fraction, Object startValue, Object endValue) {
    Rect start = (Rect)startValue;
    Rect end = (Rect)endValue;
    int startLeft = start.left;
    int startTop = start.top;
    int startRight = start.right;
    int startBottom = start.bottom;
    int endLeft = end.left;
    int endTop = end.top;
    int endRight = end.right;
    int endBottom = end.bottom;
    // Each edge is its start plus the difference times fraction, truncated toward zero by the int
    // cast: left moving from 0 to 10 at fraction 0.25 gives 2.5, which becomes 2.
    return new Rect(startLeft + ((int)(((float)(endLeft - startLeft)) * fraction)), startTop + ((int)(((float)(endTop - startTop)) * fraction)), startRight + ((int)(((float)(endRight - startRight)) * fraction)), startBottom + ((int)(((float)(endBottom - startBottom)) * fraction)));
  }
}
