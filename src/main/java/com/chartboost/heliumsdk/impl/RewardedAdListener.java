package com.chartboost.heliumsdk.impl;

/**
 * The app's listener for a rewarded ad's load, show and reward events.
 */
public interface RewardedAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onUserEarnedReward();

    void onAdClosed();

    void onAdFailedToShow(int code, String message);

    void onAdImpression();

    void onAdOpened();
}
