/*
 * On each activity creation, reads the WebView user agent once, caches it in UserAgentHolder and
 * sends it as a telemetry event. Unless ReferrerRules is enabled, it then reads the activity's
 * referrer through reflection. A referrer that is not an error, the app itself,
 * com.android.vending or the home launcher is reported as a risk event. Every referrer is then
 * logged, and one found in ReferrerRules.blockedReferrers activates the session store, records the
 * rule state and reports a risk event again.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.webkit.WebView;

import java.lang.reflect.Field;

import kotlin.Pair;

public final class ActivityReferrerTracker extends ActivityCallbackBase {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions2.checkNotNullParameter(activity, "activity");
        Pair[] pairs = new Pair[1];
        UserAgentHolder holder = UserAgentHolder.INSTANCE;
        Preconditions2.checkNotNullParameter(activity, "context");
        String cachedUserAgent = UserAgentHolder.userAgent;
        String userAgent = "unknown";
        // The user agent is read from a WebView only once and then cached
        if (Preconditions2.areEqual(cachedUserAgent, "unknown")) {
            try {
                // If building the WebView or reading its settings throws, userAgent stays
                // "unknown" and is cached as such, so the next activity creation tries the read
                // again.
                String userAgentString = new WebView(activity).getSettings().getUserAgentString();
                Preconditions2.checkNotNullExpressionValue(userAgentString,
                        "{\n                val we\u2026AgentString\n            }");
                userAgent = userAgentString;
            } catch (Exception e) {
            }
            UserAgentHolder.userAgent = userAgent;
        }
        // The holder's field is read here rather than the local, because a cached value skips the
        // block that sets userAgent.
        pairs[0] = new Pair<>("type", UserAgentHolder.userAgent);
        Telemetry.trackEvent("", MapHelper.mapOf(pairs));
        if (!ReferrerRules.INSTANCE.isEnabled()) {
            IpInfoRepository repository = IpInfoRepository.INSTANCE;
            Preconditions2.checkNotNullParameter(activity, "activity");
            // "error" survives only when the reflective read throws; such a referrer skips the
            // risk check below but is still logged and matched against the blocked list.
            String referrer = "error";
            // Reads the hidden referrer field of the activity
            try {
                Field declaredField = Activity.class.getDeclaredField("mReferrer");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(activity);
                if (obj != null) {
                    referrer = obj.toString();
                    if (referrer == null) {
                        referrer = "";
                    }
                } else {
                    // A null referrer becomes "", which passes the check below and, as it is
                    // empty, is reported as a risk with ref "".
                    referrer = "";
                }
            } catch (Throwable e) {
            }
            // For example, a referrer equal to this app's own package name is neither logged as
            // risk nor checked against the launcher.
            if (!Preconditions2.areEqual(referrer, "error") && !Preconditions2.areEqual(referrer, Telemetry.getContext().getPackageName()) && !Preconditions2.areEqual(referrer, "com.android.vending")) {
                Context context = Telemetry.getContext();
                Preconditions2.checkNotNullParameter(context, "context");
                Preconditions2.checkNotNullParameter(referrer, "pkg");
                boolean isHomeLauncher;
                if (!Preconditions2.areEqual(referrer, "") && referrer.length() > 0) {
                    Preconditions2.checkNotNullParameter(context, "context");
                    // Resolves the package of the default home launcher
                    String launcherPackage = null;
                    try {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.HOME");
                        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that
                        // carry the default category are considered.
                        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 65536);
                        if (info != null) {
                            ActivityInfo activityInfo = info.activityInfo;
                            if (activityInfo != null) {
                                launcherPackage = activityInfo.packageName;
                            }
                        }
                    } catch (Throwable e) {
                    }
                    // If the lookup failed, launcherPackage is null, so no non-empty referrer
                    // matches and each one is reported as a risk.
                    isHomeLauncher = Preconditions2.areEqual(referrer, launcherPackage);
                } else {
                    isHomeLauncher = false;
                }
                if (!isHomeLauncher) {
                    Telemetry.trackRisk("topc_risk_actRef", MapHelper.mapOf(new Pair<>("ref", referrer)));
                }
            }
            Telemetry.logInfo("ActRefManager",
                    StringBuilderHelper.newBuilder("onActivityCreated: activity=").append(activity.getClass().getSimpleName())
                            .append(",ref=").append(referrer).toString());
            // A blocked referrer that also passed the check above produces two risk events for one
            // activity.
            if (ReferrerRules.blockedReferrers.contains(referrer)) {
                ReferrerRules rules = ReferrerRules.INSTANCE;
                SessionStore store = SessionStore.INSTANCE;
                SessionStore.activate("", true);
                ReferrerRules.referrerStore.record(rules.isEnabled());
                Telemetry.trackRisk("topc_risk_actRef", MapHelper.mapOf(new Pair<>("ref", referrer)));
            }
        }
    }
}
