package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdListenerWrappersTest {
    private final List<String> forwarded = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <T> T recording(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            forwarded.add(method.getName());
            return null;
        });
    }

    private static ATAdInfo shownBy(int firmId) {
        ATAdInfo info = new ATAdInfo();
        info.networkFirmId = firmId;
        info.topOnPlacementId = "placement";
        return info;
    }

    @Test
    public void rewardedVideoEventsAreTrackedCountedAndForwarded() {
        RewardVideoListenerWrapper wrapper = new RewardVideoListenerWrapper(new ATRewardVideoAd(null, "placement"), 0, "placement",
                recording(ATRewardVideoListener.class));
        int loads = AdCounters.INSTANCE.getLoadCount();
        int tracked = EventRepository.Companion.getInstance().pending().size();
        int shows = CounterStore.INSTANCE.get("71").getStoredCount();
        wrapper.onRewardedVideoAdLoaded();
        wrapper.onRewardedVideoAdPlayStart(shownBy(71));
        wrapper.onReward(shownBy(71));
        wrapper.onRewardedVideoAdPlayEnd(shownBy(71));
        wrapper.onRewardedVideoAdClosed(shownBy(71));
        wrapper.onRewardedVideoAdFailed(new AdError("3001", "no fill"));
        wrapper.onRewardedVideoAdPlayFailed(new AdError("4001", "play failed"), shownBy(71));
        assertEquals(Arrays.asList("onRewardedVideoAdLoaded", "onRewardedVideoAdPlayStart", "onReward", "onRewardedVideoAdPlayEnd",
                "onRewardedVideoAdClosed", "onRewardedVideoAdFailed", "onRewardedVideoAdPlayFailed"), forwarded);
        assertEquals(loads + 1, AdCounters.INSTANCE.getLoadCount());
        assertEquals(tracked + 3, EventRepository.Companion.getInstance().pending().size());
        assertEquals(shows + 1, CounterStore.INSTANCE.get("71").getStoredCount());
    }

    @Test
    public void interstitialEventsAreTrackedCountedAndForwarded() {
        InterstitialListenerWrapper wrapper = new InterstitialListenerWrapper(new ATInterstitial(null, "placement"), 1, "placement",
                recording(ATInterstitialListener.class));
        InterstitialCounters.Store store = InterstitialCounters.getInstance().getStore();
        int fails = store.readLoadFailCount();
        int tracked = EventRepository.Companion.getInstance().pending().size();
        int shows = CounterStore.INSTANCE.get("72").getStoredCount();
        wrapper.onInterstitialAdLoadFail(new AdError("3001", "no fill"));
        wrapper.onInterstitialAdShow(shownBy(72));
        wrapper.onInterstitialAdClose(shownBy(72));
        assertEquals(Arrays.asList("onInterstitialAdLoadFail", "onInterstitialAdShow", "onInterstitialAdClose"), forwarded);
        assertEquals(fails + 1, store.readLoadFailCount());
        assertEquals(tracked + 2, EventRepository.Companion.getInstance().pending().size());
        assertEquals(shows + 1, CounterStore.INSTANCE.get("72").getStoredCount());
    }
}
