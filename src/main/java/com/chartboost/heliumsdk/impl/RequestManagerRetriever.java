package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Finds the headless lifecycle fragment of an activity that ties image requests to its lifecycle. */
public final class RequestManagerRetriever {
    private static final String FRAGMENT_TAG = "com.chartboost.heliumsdk.impl.LifecycleFragment";
    private static volatile RequestManagerRetriever instance;

    private final FragmentRegistry fragmentRegistry = new FragmentRegistry();

    private RequestManagerRetriever() {
    }

    public static RequestManagerRetriever from(Context context) {
        if (instance == null) {
            synchronized (RequestManagerRetriever.class) {
                if (instance == null) {
                    instance = new RequestManagerRetriever();
                }
            }
        }
        return instance;
    }

    public FragmentRegistry getFragmentRegistry() {
        return fragmentRegistry;
    }

    /** The lifecycle fragments of activities, added to each activity once. */
    public static final class FragmentRegistry {
        private final Map<FragmentManager, LifecycleFragment> pending = new HashMap<>();

        /** The activity's lifecycle fragment, added when it has none. */
        public synchronized LifecycleFragment getRootFragment(Activity activity) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            LifecycleFragment fragment = (LifecycleFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = pending.get(fragmentManager);
            }
            if (fragment == null) {
                fragment = new LifecycleFragment();
                pending.put(fragmentManager, fragment);
                fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                // Until the commit runs, findFragmentByTag misses the new fragment; pending covers that.
                final FragmentManager committed = fragmentManager;
                BitmapSizeCalculator.schedule(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (FragmentRegistry.this) {
                            pending.remove(committed);
                        }
                    }
                });
            }
            return fragment;
        }
    }
}
