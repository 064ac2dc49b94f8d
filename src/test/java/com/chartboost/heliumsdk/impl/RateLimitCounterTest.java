package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateLimitCounterTest {
    @Test
    public void countsWithinTheWindowAndStartsAgainOutsideIt() {
        RateLimitCounter counter = new RateLimitCounter("rewarded", RuntimeEnvironment.getApplication());
        assertEquals(1, counter.accumulate(60_000L, 1));
        assertEquals(3, counter.accumulate(60_000L, 2));
        assertEquals(3, counter.getCountWithin(60_000L));
        // a window of zero has passed already: the stored count no longer counts, and a new one starts
        assertEquals(0, counter.getCountWithin(0L));
        assertEquals(5, counter.accumulate(0L, 5));
        assertEquals(5, new RateLimitCounter("rewarded", RuntimeEnvironment.getApplication()).getCountWithin(60_000L));
    }
}
