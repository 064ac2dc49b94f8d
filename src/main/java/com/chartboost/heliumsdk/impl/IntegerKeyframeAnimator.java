/*
 * Wraps a list of integer keyframes and, on request, creates an IntegerKeyframeAnimation2 that
 * animates over them.
 */
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class IntegerKeyframeAnimator extends KeyframeValueBase<Integer, Integer> {
  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation2<Integer, Integer> createAnimator() {
    return new IntegerKeyframeAnimation2(keyframes);
  }
}
