/*
 * Caches IP geolocation details in shared preferences and refreshes them online once they are more
 * than 24 hours old. getIpInfo compares the stored fetch time with CACHE_TTL_MS and calls
 * fetchIpInfo when the cache is stale; otherwise, or when the fetch yields null, it deserializes
 * the JSON kept under "tpc:ipi". fetchIpInfo performs a GET, extracts seven string fields, saves
 * them as JSON, reports telemetry, and starts a background coroutine when the server's clock
 * disagrees with the local one. setLastFetchTime writes the timestamp that gates the next refresh.
 * isPackageInstalled is a separate helper.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

public final class IpInfoRepository {
    public static final IpInfoRepository INSTANCE = null;
    /**
     * 24 hours is 86,400,000 ms.
     */
    public static final long CACHE_TTL_MS = TimeUnit.HOURS.toMillis(24);

    public static final IpInfo getIpInfo() {
        // A missing timestamp defaults to 0, so the first call always refreshes. A fetch made 25
        // hours ago gives 90,000,000 > 86,400,000, which also refreshes.
        boolean shouldRefresh = (System.currentTimeMillis()
                - Prefs.getSharedPreferences().getLong("tpc:ipi_t", 0L)) > CACHE_TTL_MS;
        if (shouldRefresh) {
            try {
                IpInfo fetched = fetchIpInfo();
                if (fetched != null) {
                    return fetched;
                }
            } finally {
                // Runs whether the fetch succeeded, returned null or threw, so a failed attempt is
                // not retried until another 24 hours have passed.
                setLastFetchTime(System.currentTimeMillis());
            }
        }

        // This is reached when the cache is fresh or when the online fetch returned null. In that
        // case the last successfully stored result is served.
        String stored = Prefs.getSharedPreferences().getString("tpc:ipi", "");
        String json = stored != null ? stored : "";
        boolean isEmpty = json.length() == 0;
        IpInfo info = null;
        if (!isEmpty) {
            try {
                // Malformed stored JSON is swallowed, leaving info null rather than failing the
                // caller.
                info = new Gson().fromJson(json, IpInfo.class);
            } catch (Throwable ignore) {
            }
        }
        return info;
    }

    private static IpInfo fetchIpInfo() {
        try {
            Telemetry.logEvent("topc_reqIpInfo", null, 2);
            long startTimeMillis = System.currentTimeMillis();

            // fetch and parse
            HttpClient.Builder builder = new HttpClient.Builder();
            // Connects directly and ignores any system proxy. Both timeouts are 60 seconds.
            Proxy proxy = Proxy.NO_PROXY;
            // a different proxy drops the state kept for the previous one
            if (!Preconditions.areEqual(proxy, builder.proxy)) {
                builder.routeCache = null;
            }
            builder.proxy = proxy;
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            HttpClient client = new HttpClient(builder);

            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.method("GET", null);
            // The endpoint can be overridden through the "ipinfo.url" system property.
            requestBuilder.url(System.getProperty("ipinfo.url", "https://ipinfo.io/json"));
            Call call = (Call) client.newCall(requestBuilder.build());

            Call.Response response = call.execute();
            ResponseBody responseBody = response.body;
            String raw = responseBody != null ? responseBody.string() : null;
            // A missing or empty body counts as failure and nothing is cached.
            if (raw == null || raw.length() == 0) {
                Telemetry.logError("topc::risk:util", "getIpInfoOnline: error,raw is empty");
                Telemetry.logEvent("topc_reqIpInfo_null_raw", null, 2);
                return null;
            }

            JSONObject json = new JSONObject(raw);
            // optString returns "" for absent keys, so each field is non-null and the checks below
            // pass even on a sparse response.
            String ip = json.optString("ip");
            String city = json.optString("city");
            String region = json.optString("region");
            String country = json.optString("country");
            String loc = json.optString("loc");
            String org = json.optString("org");
            String timezone = json.optString("timezone");
            Telemetry.logInfo("topc::risk:util", "getIpInfoOnline: cost (" + (System.currentTimeMillis() - startTimeMillis) + "mills) ->\n" +
                    "ip=" + ip + "\n" +
                    "city=" + city + "\n" +
                    "region=" + region + "\n" +
                    "country=" + country + "\n" +
                    "loc=" + loc + "\n" +
                    "org=" + org + "\n" +
                    "timezone=" + timezone);

            Preconditions.checkNotNullExpressionValue(ip, "ip");
            Preconditions.checkNotNullExpressionValue(city, "city");
            Preconditions.checkNotNullExpressionValue(region, "region");
            Preconditions.checkNotNullExpressionValue(country, "country");
            Preconditions.checkNotNullExpressionValue(loc, "loc");
            Preconditions.checkNotNullExpressionValue(org, "org");
            Preconditions.checkNotNullExpressionValue(timezone, "timezone");
            IpInfo info = new IpInfo(
                    ip,
                    city,
                    region,
                    country,
                    loc,
                    org,
                    timezone
            );
            // If Gson serialization throws, the result is still returned but not persisted.
            String infoString = null;
            try {
                Gson gson = new Gson();
                infoString = gson.toJson(info);
            } catch (Throwable ignore) {
            }
            // apply writes asynchronously, so an immediate read of "tpc:ipi" may not yet see this
            // value.
            if (infoString != null) {
                SharedPreferences.Editor editor = Prefs.getSharedPreferences().edit();
                editor.putString("tpc:ipi", infoString);
                editor.apply();
            }

            // the server's Date header differs from the local clock by 5 minutes or more
            String date = Call.Response.header(response, "Date", null, 2);
            // Example: a server time of 10:00:00 against a local time of 10:06:00 gives 360,000 ≥
            // 300,000 ms, so the coroutine is launched without blocking this call.
            if (date != null && date.length() != 0 &&
                    Math.abs(System.currentTimeMillis() - Parse.INSTANCE.parseRFC1123Date(date)) >= TimeUnit.MINUTES.toMillis(5)) {
                BuildersKt.launch(CoroutineScopes.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GaidRiskManTimeCoroutineKt.gaidRiskManTime(continuation));
            }
            Telemetry.logEventWithParams(
                    "topc_reqIpInfo_succ",
                    Maps.immutableMapOf(
                            new Pair<>("ip", ip),
                            new Pair<>("ct", city),
                            new Pair<>("reg", region),
                            new Pair<>("cc", country),
                            new Pair<>("org", org),
                            new Pair<>("tz", timezone)
                    )
            );
            return info;
        } catch (Throwable tr) {
            Telemetry.logError("topc::risk:util", "getIpInfoOnline: error : " + tr.getMessage());
            Telemetry.logEventWithParams("topc_reqIpInfo_failed", Maps.immutableMapOf(
                    new Pair<>("e", tr.getClass().getName())
            ));
        }
        return null;
    }


    /**
     * Stores the time that getIpInfo measures the 24-hour cache age against.
     */
    public static final void setLastFetchTime(long lastFetchTime) {
        SharedPreferences.Editor editor = Prefs.getSharedPreferences().edit();
        editor.putLong("tpc:ipi_t", lastFetchTime);
        editor.apply();
    }


    public static final boolean isPackageInstalled(Context context, String pkg) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(pkg, "pkg");
        try {
            // getPackageInfo throws when the package is absent. The catch turns that case, and any
            // other error, into false.
            return context.getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
