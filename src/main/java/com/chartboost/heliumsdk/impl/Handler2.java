package com.chartboost.heliumsdk.impl;

import com.airbnb.lottie.LottieComposition;

/**
 * Callback that receives an animation composition.
 */
public interface Handler2 {
  void handle(LottieComposition composition);
}
