/*
 * Launches activities from either an Activity or a plain Context and reports success as a boolean
 * instead of throwing. The convenience methods build an intent and pass it to
 * startActivityWithFallback. That method starts directly from an Activity. From any other context
 * it first tries a one-shot PendingIntent and then a direct start. The shared static requestCode
 * gives each PendingIntent a new request code.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.text.decoding.ByteDecoder;

import java.util.List;

public class ActivityUtils {
    /**
     * Pre-incremented before each use, so the first PendingIntent gets request code 1, the next 2,
     * and so on.
     */
    private static int requestCode=0;

    /**
     * Takes the PendingIntent-first path for non-activity contexts and returns true only if some
     * launch call returned without throwing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        return startActivityWithFallback(context, intent, true);
    }

    /**
     * Builds an intent whose action is the decoded string and ignores whether the launch
     * succeeded.
     */
    public static void startDefaultAction(Context context) {
        Intent intent = new Intent(ByteDecoder.decode(new byte[]{},62));
        ActivityUtils.startActivitySafely(context, intent);
    }

    /**
     * Returns false at once for a null intent or context, and catches every Throwable, so callers
     * only ever see true or false.
     */
    public static boolean startActivityWithFallback(Context context, Intent intent, boolean usePendingIntent) {
        boolean wasStarted = false;

        if (intent != null && context != null) {
            //If context is not an activity, a new task is needed
            if (context instanceof Activity) {
                try {
                    context.startActivity(intent);
                    wasStarted = true;
                } catch (Throwable ignored) {

                }
            } else {
                // Without NEW_TASK a start from a non-activity context fails, so the flag is added
                // to the caller's own intent object.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                //Try to get the PendingIntent if it was requested
                if (usePendingIntent) {
                    // FLAG_ONE_SHOT lets the PendingIntent be sent only once. If it is null,
                    // send() throws, the catch swallows the error, and the direct start below runs
                    // instead.
                    PendingIntent pi = PendingIntentHelper.getActivity(context, ++requestCode, intent, PendingIntent.FLAG_ONE_SHOT);
                    try {
                        pi.send();
                        wasStarted = true;
                    } catch (Throwable ignored) {

                    }
                }

                //if PendingIntent failed or wasn't requested, try startActivity
                if (!wasStarted) {
                    try {
                        context.startActivity(intent);
                        wasStarted = true;
                    } catch (Throwable ignored) {

                    }
                }
            }
        }

        return  wasStarted;
    }

    /**
     * Gives up without trying when the context is null or is an Activity that is already
     * finishing.
     */
    public static boolean startClassActivity(Context context, Class targetActivity, boolean usePendingIntent) {
        if (context == null)
            return false;

        if ((context instanceof Activity) && ((Activity) context).isFinishing())
            return false;

        Intent intent = new Intent(context, targetActivity);
        return startActivityWithFallback(context, intent, usePendingIntent);
    }

    public static boolean startClassActivityDefault(Context context, Class targetActivity) {
        return startClassActivity(context, targetActivity, true);
    }

    /**
     * Returns true only when at least one matching activity is exported. Throws if context is null
     * while intent is not.
     */
    public static boolean isActivityResolvable(Context context, Intent intent) {
        if (intent == null)
            return false;

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);

        if (list != null) {
            for (ResolveInfo resolveInfo : list) {
                if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.exported)
                    return true;
            }
        }

        return false;
    }
}
