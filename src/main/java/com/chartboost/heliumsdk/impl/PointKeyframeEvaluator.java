/*
 * Interpolates a ScaleXY keyframe value: a registered valueCallback may supply the result,
 * otherwise scaleX and scaleY are each lerped between the keyframe's start and end by
 * keyframeProgress. The lerped result is written into the single reusablePoint field, so each call
 * overwrites the object returned by the previous call.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class PointKeyframeEvaluator extends KeyframeAnimation {
  public final ScaleXY reusablePoint = new ScaleXY();

  public PointKeyframeEvaluator(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object evaluate(Keyframe keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ScaleXY startPoint = (ScaleXY) keyframe.startValue;
    ScaleXY endPoint = (ScaleXY) keyframe.endValue;

    if (valueCallback != null) {
      ScaleXY value =
          (ScaleXY) valueCallback.resolveValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startPoint,
              endPoint,
              keyframeProgress,
              getLinearProgress(),
              progress);
      // A null from the callback falls through to the default interpolation.
      if (value != null) {
        return value;
      }
    }

    reusablePoint.scaleX = KeyPathUtils.lerp(startPoint.scaleX, endPoint.scaleX, keyframeProgress);
    reusablePoint.scaleY = KeyPathUtils.lerp(startPoint.scaleY, endPoint.scaleY, keyframeProgress);
    return reusablePoint;
  }
}
