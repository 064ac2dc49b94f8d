/*
 * Loads the install referrer once per process. start guards the load with an atomic flag.
 * loadReferrer then uses a JSON copy stored in PreferenceStore if there is one, and otherwise
 * opens a Play install referrer connection. That connection's InstallReferrerCallback converts the
 * details and saves them back through this class. Each referrer obtained is appended to the static
 * referrerEvents list that getReferrerEvents exposes. A fresh save also persists the JSON and
 * reports an install event with seven referrer fields.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.t.o.ByteDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class InstallReferrerManager {

    public static final InstallReferrerManager INSTANCE = new InstallReferrerManager();

    /**
     * Set only by start's compareAndSet and never reset here, so only the first start loads and
     * later calls just log.
     */
    private static AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Receives every referrer read from preferences or saved after a fetch; static, so all callers
     * share it.
     */
    private static final EventList<ReferrerInfo> referrerEvents = new EventList<>();

    private static final String REFERRER_KEY = ByteDecoder.decode(new byte[]{}, 221);

    private static final String REFERRER_TAG = StringDecoder.decode(new byte[]{}, 72);

    private InstallReferrerManager() {
    }

    private final ReferrerInfo loadCachedReferrer() {
        String itemText = PreferenceStore.Companion.getStore().getString(ByteDecoder.decode(new byte[]{}, 80), "");
        // The empty default means nothing is stored, so null is returned and loadReferrer falls
        // back to fetching.
        if ((itemText.length() > 0 ? 1 : 0) != 0) {
            return JsonConverter.INSTANCE.fromJson(itemText, ReferrerInfo.class);
        }
        return null;
    }

    private final void loadReferrer(Context context) {
        ReferrerInfo referrerJson = loadCachedReferrer();
        // A stored referrer skips the network path: it is logged and added to referrerEvents but
        // not saved or reported again.
        if (referrerJson != null) {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, 181), ByteDecoder.decode(new byte[]{}, 218) + referrerJson);
            referrerEvents.add(referrerJson);
            return;
        }
        fetchReferrer(context);
    }

    // Entry point for InstallReferrerCallback to reach the private saveReferrer.
    public static final void storeReferrer(InstallReferrerManager manager, ReferrerInfo referrer) {
        manager.saveReferrer(referrer);
    }

    private final void saveReferrer(ReferrerInfo referrer) {
        PreferenceStore store = PreferenceStore.Companion.getStore();
        String key = ByteDecoder.decode(new byte[]{}, 19);
        String json = JsonConverter.INSTANCE.toJson(referrer);
        // A null JSON result is stored as an empty string rather than null.
        store.put(key, json == null ? "" : json);
        referrerEvents.add(referrer);
        DebugLogger.log(ByteDecoder.decode(new byte[]{}, 62), ByteDecoder.decode(new byte[]{}, 184) + referrer);
        InstallInfoReporter reporter = InstallInfoReporter.INSTANCE;
        String eventName = ByteDecoder.decode(new byte[]{}, 18);
        // Seven fields go into the event map in a fixed order. A null install referrer string is
        // replaced by a fixed fallback. The numeric and boolean fields are sent as String.valueOf
        // text, e.g. a click time of 1700000000 becomes "1700000000".
        Pair[] pairs = new Pair[7];
        String referrerKey = StringDecoder.decode(new byte[]{}, 214);
        String installReferrer = referrer.getInstallReferrer();
        pairs[0] = new Pair<>(referrerKey, installReferrer == null ? StringDecoder.decode(new byte[]{}, 130) : installReferrer);
        pairs[1] = new Pair<>(StringDecoder.decode(new byte[]{}, 251), String.valueOf(referrer.getReferrerClickTimestampSeconds()));
        pairs[2] = new Pair<>(StringDecoder.decode(new byte[]{}, 13), String.valueOf(referrer.getReferrerClickTimestampServerSeconds()));
        pairs[3] = new Pair<>(ByteDecoder.decode(new byte[]{}, 50), String.valueOf(referrer.getInstallBeginTimestampSeconds()));
        pairs[4] = new Pair<>(StringDecoder.decode(new byte[]{}, 89), String.valueOf(referrer.getInstallBeginTimestampServerSeconds()));
        pairs[5] = new Pair<>(StringDecoder.decode(new byte[]{}, 59), String.valueOf(referrer.getGooglePlayInstantParam()));
        pairs[6] = new Pair<>(ByteDecoder.decode(new byte[]{}, 19), String.valueOf(referrer.getInstallVersion()));
        reporter.sendInstallEvent(eventName, Maps_3.mapOf(pairs));
    }

    private final ReferrerInfo toReferrerInfo(ReferrerDetails details) {
        // Created with placeholder values, then all seven fields are overwritten from details, so
        // the placeholders never reach callers.
        ReferrerInfo referrer = new ReferrerInfo(null, 0L, 0L, 0L, 0L, null, false, 127, null);
        referrer.setReferrerClickTimestampSeconds(details.getReferrerClickTimestampSeconds());
        referrer.setInstallReferrer(details.getInstallReferrer());
        referrer.setReferrerClickTimestampServerSeconds(details.getReferrerClickTimestampServerSeconds());
        referrer.setGooglePlayInstantParam(details.getGooglePlayInstantParam());
        referrer.setInstallBeginTimestampSeconds(details.getInstallBeginTimestampSeconds());
        referrer.setInstallBeginTimestampServerSeconds(details.getInstallBeginTimestampServerSeconds());
        referrer.setInstallVersion(details.getInstallVersion());
        return referrer;
    }

    // Entry point for InstallReferrerCallback to reach the private toReferrerInfo.
    public static final ReferrerInfo buildReferrerInfo(InstallReferrerManager manager, ReferrerDetails details) {
        return manager.toReferrerInfo(details);
    }

    public final EventList<ReferrerInfo> getReferrerEvents() {
        return referrerEvents;
    }

    public final void start(Context context) {
        ObjectChecks.requireNonNull(context, StringDecoder.decode(new byte[]{}, 162));
        // Reported on every call, before the guard, so repeated starts are still reported although
        // only the first one loads.
        InstallInfoReporter.INSTANCE.report(ByteDecoder.decode(new byte[]{}, 85));
        if (started.compareAndSet(false, true)) {
            loadReferrer(context);
        } else {
            DebugLogger.log(StringDecoder.decode(new byte[]{}, 21), ByteDecoder.decode(new byte[]{}, 131));
        }
    }

    public final void fetchReferrer(Context context) {
        ObjectChecks.requireNonNull(context, StringDecoder.decode(new byte[]{}, 185));
        // A new client is built for each fetch and handed to the callback, which reads the result
        // and ends that connection.
        InstallReferrerClient refClient = InstallReferrerClient.newBuilder(context).build();
        InstallInfoReporter.INSTANCE.report(StringDecoder.decode(new byte[]{}, 136));
        refClient.startConnection(new InstallReferrerCallback(refClient));
    }
}
