package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagFileTest {
    @Test
    public void flagsToggledInTheFileAreReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        String path = FeatureFlagFileLocation.getFlagFilePath(context);

        FeatureFlagFileStore.writeFlag(context, '1', 0);
        FeatureFlagFileStore.readFlags(path);
        assertTrue(FeatureFlags.firstFlag);
        assertTrue(FeatureFlags.secondFlag);

        // A second toggle keeps the other flag that the file already holds.
        FeatureFlagFileStore.writeFlag(context, '0', 1);
        FeatureFlagFileStore.readFlags(path);
        assertTrue(FeatureFlags.firstFlag);
        assertFalse(FeatureFlags.secondFlag);
    }
}
