/*
 * Holds two empty rewarded-ad callback objects, one for loading and one for showing; the
 * constructor accepts an ad and a listener but stores neither of them.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdCallbacksHolder {
  public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {};
  public RewardedAdCallback showCallback = new RewardedAdCallback() {};

  public AdCallbacksHolder(RewardedAd ad, Listener listener) {
  }
}
