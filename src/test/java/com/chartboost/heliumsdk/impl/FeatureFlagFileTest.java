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
        String path = Ii1QO8O.QO0I8OIQ1I08(context);

        QiiiIiQ0u300781.OiIi0OO〇(context, '1', 0);
        QiiiIiQ0u300781.〇OO1Q(path);
        assertTrue(Qu3007IQ0Qu30071.O8OiIi811);
        assertTrue(Qu3007IQ0Qu30071.〇OO1Q);

        // A second toggle keeps the other flag that the file already holds.
        QiiiIiQ0u300781.OiIi0OO〇(context, '0', 1);
        QiiiIiQ0u300781.〇OO1Q(path);
        assertTrue(Qu3007IQ0Qu30071.O8OiIi811);
        assertFalse(Qu3007IQ0Qu30071.〇OO1Q);
    }
}
