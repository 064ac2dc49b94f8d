/*
 * Adapts a Google Mobile Ads rewarded ad to the base wrapper. The constructor installs a
 * RewardedAdWrapper2 as callbacks. loadAd passes that object's load callback to RewardedAd.load,
 * and show plays the stored ad with its reward listener.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedAdWrapper extends BaseAdWrapper<RewardedAd> {
	public RewardedAdWrapper(final Context context, final AdConfig adConfig, final AdUnitData adUnitData, final AdEventSink eventSink,
			final RewardHandler rewardHandler) {
		super(context, adUnitData, adConfig, eventSink);
		this.callbacks = new RewardedAdWrapper2(rewardHandler, this);
	}

	@Override
	public void show(final Activity activity) {
		// The ad field is read once, so the null check and the show call see the same object. A
		// null value means no ad is stored, and a not-ready error is reported instead.
		final Object loadedAd = ad;
		if (loadedAd != null) {
			((RewardedAd) loadedAd).show(activity, ((RewardedAdWrapper2) this.callbacks).rewardListener);
		}
		else {
			eventListener.handleError(AdErrors.notReady(adUnit));
		}
	}

	@Override
	public void loadAd(final AdRequest adRequest, final LoadListener loadListener) {
		RewardedAd.load(this.context, this.adUnit.adUnitId, adRequest, ((RewardedAdWrapper2) this.callbacks).loadCallback);
	}
}
