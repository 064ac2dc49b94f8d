/*
 * Resolves the application's display name from the label resource declared for its own package.
 * The single shared instance is reached through INSTANCE. Any failure inside the lookup yields an
 * empty string instead of an exception.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.text.codec.ByteDecoder;

public final class AppNameResolver {
    public static final AppNameResolver INSTANCE = new AppNameResolver();

    private AppNameResolver() {
    }

    public final String getAppName(Context context) {
        ObjectChecks.checkParameterNotNull(context, StringDecoder.decode(new byte[]{}, 208));
        try {
            PackageManager packageManager = context.getPackageManager();
            ObjectChecks.checkNotNull(packageManager, StringDecoder.decode(new byte[]{}, 217));
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            ObjectChecks.checkNotNull(packageInfo, ByteDecoder.decode(new byte[]{}, 147));
            // labelRes is a resource id; when the label was given as plain text it is 0, getString
            // then throws and the catch below turns that into "".
            int stringId = packageInfo.applicationInfo.labelRes;
            String appName = context.getResources().getString(stringId);
            ObjectChecks.checkNotNull(appName, ByteDecoder.decode(new byte[]{}, 31));
            return appName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
