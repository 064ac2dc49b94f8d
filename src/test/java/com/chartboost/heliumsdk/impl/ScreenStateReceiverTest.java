package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {

    @Test
    public void applicationRegistersReceiverThatUpdatesScreenState() {
        ScreenStateHolder.INSTANCE.update(false);
        // The screen-on action is a hidden string; the broadcast carries whatever it decodes to.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(StringDecoder.decode(new byte[0], 140)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenStateHolder.INSTANCE.isScreenOn());

        ScreenStateHolder.INSTANCE.update(false);
        new ScreenStateReceiver().onReceive(RuntimeEnvironment.getApplication(), null);
        assertFalse(ScreenStateHolder.INSTANCE.isScreenOn());
    }
}
