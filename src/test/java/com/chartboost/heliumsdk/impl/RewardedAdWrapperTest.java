package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdWrapperTest {
    private final List<String> events = new ArrayList<>();

    private final RewardHandler handler = new RewardHandler() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int code, String message) {
            events.add("failedToLoad " + code);
        }

        @Override
        public void onUserEarnedReward() {
            events.add("reward");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdFailedToShow(int code, String message) {
            events.add("failedToShow " + code);
        }

        @Override
        public void onAdImpression() {
            events.add("impression");
        }

        @Override
        public void onAdOpened() {
            events.add("opened");
        }
    };

    private final AdEventSink sink = (AdError error) -> events.add("error " + error.getCode());

    private RewardedAdWrapper wrapper(String adUnitId) {
        return new RewardedAdWrapper(RuntimeEnvironment.getApplication(), new AdConfig(), new AdUnitData(adUnitId), sink, handler);
    }

    @Test
    public void loadsAndShowsRewardedAdWithCallbacksInOrder() {
        RewardedAdWrapper wrapper = wrapper("rewarded-unit");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        wrapper.loadAd(new AdRequest(), null);
        ShadowLooper.idleMainLooper();
        wrapper.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "opened", "impression", "reward", "closed"), events);

        wrapper.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("failedToShow 1", events.get(events.size() - 1));
    }

    @Test
    public void failedLoadReachesFailurePathAndShowReportsNotReady() {
        RewardedAdWrapper wrapper = wrapper("");
        wrapper.loadAd(new AdRequest(), null);
        ShadowLooper.idleMainLooper();
        wrapper.show(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals(Arrays.asList("failedToLoad 1", "error " + AdErrors.NOT_READY), events);
    }
}
