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
    public final RewardedAdListener I1II801I1Q〇;
    public final LoadedAdHolder 〇OO1Q;

    public AdmobRewardedAdCallbacks(RewardedAdListener listener, LoadedAdHolder adHolder) {
        this.I1II801I1Q〇 = listener;
        this.〇OO1Q = adHolder;
    }

    /**
     * Admob rewarded video ad load callback.
     */
    public final RewardedAdLoadCallback OiIi0OO〇 = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            I1II801I1Q〇.onAdLoaded();

            // Route the full-screen events of the ad to the callback below.
            rewardedAd.setFullScreenContentCallback(Q18i0);
            〇OO1Q.ad = rewardedAd;

            // Notify the load listener, if one is set.
            AdLoadedListener loadListener = adLoadedListener;
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            I1II801I1Q〇.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }
    };

    /**
     * Passes the earned reward on to the listener.
     */
    public final OnUserEarnedRewardListener 〇1Q1O = new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            I1II801I1Q〇.onUserEarnedReward();
        }
    };

    /**
     * Passes the full-screen events of the ad on to the listener.
     */
    public final FullScreenContentCallback Q18i0 = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            I1II801I1Q〇.onAdClosed();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            I1II801I1Q〇.onAdFailedToShow(adError.getCode(), adError.toString());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            I1II801I1Q〇.onAdImpression();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            I1II801I1Q〇.onAdOpened();
        }
    };
}
