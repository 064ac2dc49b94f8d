package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The ad wrapper for Admob rewarded video ad that handles the ad callbacks.
 */
public class AdmobRewardedAdCallbacks extends AdCallbacksBase {
    public final RewardedAdListener listener;
    public final LoadedAdHolder adHolder;

    public AdmobRewardedAdCallbacks(RewardedAdListener listener, LoadedAdHolder adHolder) {
        this.listener = listener;
        this.adHolder = adHolder;
    }

    /**
     * Admob rewarded video ad load callback.
     */
    public final RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            listener.onAdLoaded();

            // Route the full-screen events of the ad to the callback below.
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            adHolder.ad = rewardedAd;

            // Notify the load listener, if one is set.
            AdLoadedListener loadListener = adLoadedListener;
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }
    };

    /**
     * Passes the earned reward on to the listener.
     */
    public final OnUserEarnedRewardListener earnedRewardListener = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            listener.onUserEarnedReward();
        }
    };

    /**
     * Passes the full-screen events of the ad on to the listener.
     */
    public final FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            listener.onAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            listener.onAdFailedToShow(adError.getCode(), adError.toString());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            listener.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            listener.onAdOpened();
        }
    };
}
