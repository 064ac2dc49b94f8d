package com.chartboost.heliumsdk.impl;

/** A signal that an operation (such as a fragment's animation) is cancelled. */
public class CancelSignal {
    /** Told when the signal is cancelled. */
    public interface CancelListener {
        void onCancel();
    }
}
