/*
 * Handles the result of connecting to the Play install referrer service. On success (code 0), it
 * reads the ReferrerDetails from the client and passes them through InstallReferrerManager, which
 * converts and saves them. Codes 1 and 2 instead send an install event through
 * InstallInfoReporter. Whatever the outcome, the client this callback was built with is closed
 * when setup finishes.
 */
package com.chartboost.heliumsdk.impl;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.t.o.ByteDecoder;

import kotlin.Pair;

public final class InstallReferrerCallback implements InstallReferrerStateListener {

    /**
     * Kept so the callback can both read the referrer and end the same connection once setup
     * completes.
     */
    public final InstallReferrerClient client;

    public InstallReferrerCallback(InstallReferrerClient client) {
        this.client = client;
    }

    /**
     * Disconnects are ignored; nothing here reconnects.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Codes follow InstallReferrerResponse: 0 is OK, 1 is service unavailable and 2 is
            // feature not supported. Any other code only closes the connection.
            if (responseCode != 0) {
                if (responseCode == 1) {
                    // Each branch catches its own exceptions, so a reporting failure is only
                    // printed and control still reaches the finally block.
                    try {
                        InstallInfoReporter.INSTANCE.sendInstallEvent(ByteDecoder.decode(new byte[]{}, 118), Maps_3.mapOf(new Pair[]{new Pair<>(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 23))}));
                        InstallTracker.tracker.trackInstall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (responseCode == 2) {
                    try {
                        InstallInfoReporter.INSTANCE.sendInstallEvent(StringDecoder.decode(new byte[]{}, 10), Maps_3.mapOf(new Pair[]{new Pair<>(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 157))}));
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } else {
                try {
                    InstallReferrerManager refManager = InstallReferrerManager.INSTANCE;
                    ReferrerDetails details = this.client.getInstallReferrer();
                    ObjectChecks.checkNotNull(details, StringDecoder.decode(new byte[]{}, 36));
                    InstallReferrerManager.storeReferrer(refManager, InstallReferrerManager.buildReferrerInfo(refManager, details));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        } finally {
            // In the finally block so the connection is released even when an exception escapes
            // the branches above.
            this.client.endConnection();
        }
    }
}
