package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintsTrackerTest {
    @Test
    public void holdsBackWorkThatNeedsChargingUntilTheDeviceCharges() {
        Context context = RuntimeEnvironment.getApplication();
        Trackers.setInstance(null); // trackers of an earlier test's application hear none of this one's broadcasts
        final List<String> events = new ArrayList<>();
        ConstraintsTracker tracker = new ConstraintsTracker(context, null, new WorkConstraintsCallback() {
            @Override
            public void onAllConstraintsMet(List<String> workSpecIds) {
                events.add("met " + workSpecIds);
            }

            @Override
            public void onAllConstraintsNotMet(List<String> workSpecIds) {
                events.add("not met " + workSpecIds);
            }
        });
        WorkSpec upload = new WorkSpec("upload", "UploadWorker");
        upload.constraints = new Constraints.Builder().setRequiresCharging(true).build();
        tracker.updateWorkSpecs(Collections.singletonList(upload));

        context.sendBroadcast(new Intent(BatteryManager.ACTION_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.isWorkAllowed("upload"));
        context.sendBroadcast(new Intent(BatteryManager.ACTION_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tracker.isWorkAllowed("upload"));
        assertEquals("[met [upload]]", events.subList(events.size() - 1, events.size()).toString());
        assertTrue(events.contains("not met [upload]"));
    }
}
