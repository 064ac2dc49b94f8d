package com.chartboost.heliumsdk.impl;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import java.util.Objects;

/**
 * Permission checks that also take the app op behind a permission into account.
 * Each check returns 0 if the permission is granted, -1 if it is denied
 * and -2 if the permission is granted but its app op is not allowed.
 */
public final class PermissionChecker {

    /**
     * Checks whether this process has a particular permission.
     *
     * @param permission The name of the permission being checked.
     * @return 0 if granted, -1 if denied, -2 if the app op is not allowed
     * @see Context#checkPermission(String, int, int)
     */
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermissionInternal(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    /**
     * Checks whether the calling process has a particular permission.
     *
     * @param permission The name of the permission being checked.
     * @return 0 if granted, -1 if denied, -2 if the app op is not allowed
     * @see Context#checkCallingPermission(String)
     */
    public static int checkCallingPermission(Context context, String permission) {
        String packageName = Binder.getCallingPid() == android.os.Process.myPid() ? context.getPackageName() : null;
        return checkPermissionInternal(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName);
    }

    /**
     * Returns whether the <var>pid</var>, <var>uid</var> and <var>permission</var> correspond to a granted permission.
     *
     * @param context     {@link Context}
     * @param permission  The name of the permission being checked.
     * @param pid         The process ID being checked against.
     * @param uid         The user ID that has possibly been granted permission.
     * @param packageName The package name to check the app op for, or null to look it up from the uid
     * @return 0 if granted, -1 if denied or no package could be found, -2 if the app op is not allowed
     */
    public static int checkPermissionInternal(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return -1; // Denied before the app op check
        }
        String op = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? AppOpsManager.permissionToOp(permission) : null;
        if (op == null) { // No app op corresponds to the given permission
            return 0;
        }
        if (packageName == null) { // Find a package name matching the given uid
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) { // No packages match the given uid
                return -1;
            }
            packageName = packageNames[0];
        }
        boolean myCalling = android.os.Process.myUid() == uid && Objects.equals(context.getPackageName(), packageName);
        int mode;
        if (myCalling) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOps = AppOpsHelper.INSTANCE.getAppOpsManager(context);
                mode = AppOpsHelper.INSTANCE.checkOp(appOps, op, Binder.getCallingUid(), packageName);
                if (mode == AppOpsManager.MODE_ALLOWED) { // Also check the op for the given uid and this app's op package name
                    mode = AppOpsHelper.INSTANCE.checkOp(appOps, op, uid, AppOpsHelper.INSTANCE.getPackageName(context));
                }
            } else {
                mode = AppOpsHelper.checkOpLegacy(context, op, packageName);
            }
        } else {
            mode = AppOpsHelper.checkOpLegacy(context, op, packageName);
        }
        return (mode == AppOpsManager.MODE_ALLOWED) ? 0 : -2;
    }
}
