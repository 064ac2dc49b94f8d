package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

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
    public void interstitialEventsAreCountedAndForwarded() {
        InterstitialListenerWrapper wrapper = new InterstitialListenerWrapper(new ATInterstitial(null, "placement"), 1, "placement",
                recording(ATInterstitialListener.class));
        InterstitialCounters.Store store = InterstitialCounters.getInstance().getStore();
        int fails = store.readLoadFailCount();
        int shows = CounterStore.INSTANCE.get("72").getStoredCount();
        wrapper.onInterstitialAdLoadFail(new AdError("3001", "no fill"));
        wrapper.onInterstitialAdShow(shownBy(72));
        wrapper.onInterstitialAdClose(shownBy(72));
        assertEquals(Arrays.asList("onInterstitialAdLoadFail", "onInterstitialAdShow", "onInterstitialAdClose"), forwarded);
        assertEquals(fails + 1, store.readLoadFailCount());
        assertEquals(shows + 1, CounterStore.INSTANCE.get("72").getStoredCount());
    }
}
