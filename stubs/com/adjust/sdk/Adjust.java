// Stand-in for the Adjust attribution SDK (com.adjust.sdk): it only notes whether an activity of the
// app is in the foreground, as the SDK is told; nothing is sent anywhere.
package com.adjust.sdk;

public final class Adjust {
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static boolean isResumed() {
        return resumed;
    }
}
