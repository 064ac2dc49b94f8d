package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATAdInfo;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

public class NetworkFilterManagerTest {
    private final NetworkFilterManager manager = NetworkFilterManager.INSTANCE;

    @After
    public void clearConfigs() {
        manager.setConfigs(DefaultFirmIds.EMPTY);
    }

    private static void show(int firmId) {
        ATAdInfo info = new ATAdInfo();
        info.networkFirmId = firmId;
        AdEventReporter.INSTANCE.onStarted(info);
    }

    @Test
    public void dropsNetworkAtItsShowCapAndKeepsItBelow() {
        manager.updateConfig(new FilterConfig(Arrays.asList(new AdItem2("capped", 8, 2, 60_000L), new AdItem2("uncapped", 9, 0, 60_000L))));
        show(8);
        assertFalse(manager.isThresholdReached(8));
        show(8);
        assertTrue(manager.isThresholdReached(8));

        show(9);
        show(9);
        assertFalse(manager.isThresholdReached(9));
        assertFalse(manager.isThresholdReached(10));
    }
}
