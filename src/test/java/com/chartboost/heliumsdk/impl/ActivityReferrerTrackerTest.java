package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityReferrerTrackerTest {
    private static int risks() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Telemetry")) {
            count += item.msg.startsWith("topc_risk_actRef") ? 1 : 0;
        }
        return count;
    }

    private static void launch(Activity activity, String referrer) throws Exception {
        Field field = Activity.class.getDeclaredField("mReferrer");
        field.setAccessible(true);
        field.set(activity, referrer);
        new ActivityReferrerTracker().onActivityCreated(activity, null);
    }

    @Test
    public void flagsALaunchFromAForeignAppOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ShadowLog.clear();

        launch(activity, activity.getPackageName());
        launch(activity, "com.android.vending");
        assertEquals(0, risks());

        launch(activity, "com.example.other");
        assertEquals(1, risks());

        ReferrerRules.blockedReferrers.add("com.example.blocked");
        launch(activity, "com.example.blocked");
        assertEquals(3, risks());
        assertTrue(ReferrerRules.referrerStore.getValue());
        // once flagged, launches are no longer checked
        launch(activity, "com.example.other");
        assertEquals(3, risks());
    }
}
