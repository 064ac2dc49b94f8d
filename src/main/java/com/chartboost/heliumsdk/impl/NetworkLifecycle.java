package com.chartboost.heliumsdk.impl;

/** Follows a screen's lifecycle; the connectivity monitor watches the network while started. */
public interface NetworkLifecycle {

    /** Told when the network comes or goes. */
    interface Callback {
        void onConnectivityChanged(boolean isConnected);
    }

    void onStart();

    void onStop();

    void onDestroy();
}
