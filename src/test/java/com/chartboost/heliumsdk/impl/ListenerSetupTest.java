package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerSetupTest {
    @Test
    public void consentChangePublishesFreshValueWhileObserved() {
        MediatorValue<Integer> value = ListenerSetup.INSTANCE.invoke();
        List<Integer> seen = new ArrayList<>();
        Observer<Integer> observer = seen::add;
        value.observeForever(observer);
        int before = seen.size();

        ConsentManager.INSTANCE.getConsent().setValue(new ConsentInfo(true));
        assertEquals(before + 1, seen.size());

        value.removeObserver(observer);
        ConsentManager.INSTANCE.getConsent().setValue(new ConsentInfo(false));
        assertEquals(before + 1, seen.size());
    }
}
