package com.chartboost.heliumsdk.impl;

import androidx.fragment.app.Fragment;

/** Fragment transition support types. */
public final class TransitionSupport {
    private TransitionSupport() {
    }

    /** Told when a fragment's transition has finished or was cancelled. */
    public interface Callback {
        void onTransitionDone(Fragment fragment, CancelSignal signal);
    }
}
