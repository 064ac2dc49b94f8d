package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The callbacks of a {@link RewardedAdWrapper}: the load callback stores the loaded ad in the wrapper, and
 * every event goes to the wrapper's {@link RewardHandler}.
 */
public class RewardedAdWrapper2 extends AdmobRewardedAdCallbacks {
    public final RewardedAdLoadCallback loadCallback = adLoadCallback;
    public final OnUserEarnedRewardListener rewardListener = earnedRewardListener;

    public RewardedAdWrapper2(RewardHandler rewardHandler, RewardedAdWrapper wrapper) {
        super(rewardHandler, wrapper);
    }
}
