package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OfflineBidManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final OfflineBidManager manager = new OfflineBidManager();

    @Before
    public void noActivityInForeground() {
        ActivityTracker.instance.onActivityPaused(ActivityTracker.instance.currentActivity());
    }

    @After
    public void reset() {
        PrivacyStatus.getValue().setRestricted(false);
        DebugSettings.INSTANCE.setSyncSettings(null);
    }

    private static SyncSettings sync(boolean enabled) {
        return new SyncSettings(enabled, 0L, false, 0L, true, false, 0L, Collections.emptyList());
    }

    @Test
    public void allowsAdWhenOnlineUnrestrictedAndEnabled() {
        DebugSettings.INSTANCE.setSyncSettings(sync(true));
        assertTrue(manager.checkBid(context, "").getAllowed());
        assertTrue(manager.checkLoad(context, "other").getAllowed());
    }

    @Test
    public void deniesAdOnEachBlockingCondition() {
        assertEquals("not enabled", manager.checkShow(context, "").toString());
        DebugSettings.INSTANCE.setSyncSettings(sync(false));
        assertEquals("not enabled", manager.checkShow(context, "").toString());

        PrivacyStatus.getValue().setRestricted(true);
        assertEquals("blocked by privacy settings", manager.checkLoad(context, "other").toString());
        PrivacyStatus.getValue().setRestricted(false);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker.instance.onActivityResumed(activity);
        assertEquals("an activity is in the foreground", manager.checkLoad(context, "other").toString());
        ActivityTracker.instance.onActivityPaused(activity);

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("no network", manager.checkLoad(context, "other").toString());
    }
}
