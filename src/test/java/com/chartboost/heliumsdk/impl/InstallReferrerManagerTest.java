package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerManagerTest {
    // No store app here: the referrer client answers "not supported" through the callback, which
    // reports an install event of its own besides the one the fetch reports when it starts.
    @Test
    public void fetchReportsTheAbsentStoreServiceThroughItsCallback() {
        AppContext.application = RuntimeEnvironment.getApplication();
        ShadowLog.clear();

        InstallReferrerManager.INSTANCE.fetchReferrer(AppContext.application);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ShadowLog.getLogsForTag("EventReporter").size());
        assertNull(InstallReferrerManager.INSTANCE.getReferrerEvents().getValue());
    }
}
