package com.chartboost.heliumsdk.impl;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/** App-op checks, in the form each Android version offers. */
public final class AppOpsHelper {
    public static final AppOpsHelper INSTANCE = new AppOpsHelper();

    private AppOpsHelper() {
    }

    public AppOpsManager getAppOpsManager(Context context) {
        return (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    }

    public int checkOp(AppOpsManager appOps, String op, int uid, String packageName) {
        if (appOps == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(op, uid, packageName)
                : appOps.checkOpNoThrow(op, uid, packageName);
    }

    public String getPackageName(Context context) {
        return context.getOpPackageName();
    }

    /** Notes the op for the package as a proxy, as versions before Q check it. */
    public static int checkOpLegacy(Context context, String op, String packageName) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps == null ? AppOpsManager.MODE_IGNORED : appOps.noteProxyOpNoThrow(op, packageName);
    }
}
