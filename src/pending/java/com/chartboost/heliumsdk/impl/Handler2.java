package com.chartboost.heliumsdk.impl;

/**
 * Callback that receives an [AnimationComposition].
 */
public interface Handler2 {
  void handle(AnimationComposition composition);
}
