package com.chartboost.heliumsdk.impl;

import java.util.List;

/**
 * Animation over AnimatedValue keyframes, driven by an AnimatedValueKeyframeAnimator.
 */
public class ObjectKeyframeAnimation extends BaseKeyframeAnimation<AnimatedValue, AnimatedValue> {
  public ObjectKeyframeAnimation(List<Keyframe<AnimatedValue>> keyframes) {
    super(keyframes);
  }

  @Override public KeyframeAnimator<AnimatedValue, AnimatedValue> createAnimator() {
    return new AnimatedValueKeyframeAnimator(keyframes);
  }
}
