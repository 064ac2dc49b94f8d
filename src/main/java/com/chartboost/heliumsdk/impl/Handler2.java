package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;

/**
 * Callback that receives an [AnimationComposition].
 */
public interface Handler2 {
  void handle(LottieComposition composition);
}
