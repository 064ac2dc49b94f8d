package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Animation over Integer keyframes, driven by an IntegerKeyframeAnimator.
 */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimator<Integer, Integer> createAnimator() {
    return new IntegerKeyframeAnimator(keyframes);
  }
}
