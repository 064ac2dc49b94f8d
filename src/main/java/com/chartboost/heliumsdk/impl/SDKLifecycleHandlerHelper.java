package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Permission checks for this process. */
public final class SDKLifecycleHandlerHelper {
    private SDKLifecycleHandlerHelper() {
    }

    /** {@link PackageManager#PERMISSION_GRANTED} (0) when this process holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
