/*
 * Keeps a persistent counter in SharedPreferences whose increments start over once a time window
 * or the calendar day has passed. RateLimitCounter builds a key prefix from its key, then lazily
 * opens a preferences file and wraps it in CounterStorage, which keeps a count, the time of its
 * last save and a window start time under keys derived from that prefix. accumulate and
 * getCountWithin test the window against the stored start time, while incrementToday and
 * getTodayCount compare the last save time with today's date. Reads return defaultCount when the
 * period has lapsed.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.t.o.ByteDecoder;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RateLimitCounter {

    private final String cacheKey;

    private final Context context;
    private int defaultCount;

    private final Lazy prefs$delegate;

    private final String prefsKey;

    private final Lazy storage$delegate;

    /**
     * Typed reads and writes over one preferences file, where every key is the given prefix with a
     * fixed suffix appended.
     */
    public static final class CounterStorage {

        private final String countKey;

        private final String keyPrefix;

        private final String lastTimeKey;

        private final SharedPreferences preferences;

        private final String timestampKey;

        public CounterStorage(String keyPrefix, SharedPreferences preferences) {
            Preconditions2.checkParameter(keyPrefix, StringDecoder.decode(new byte[]{}, 158));
            Preconditions2.checkParameter(preferences, ByteDecoder.decode(new byte[]{}, 202));
            this.keyPrefix = keyPrefix;
            this.preferences = preferences;
            // countKey, timestampKey and lastTimeKey hold, in that order, the count, the time of
            // its last save and the start of the current window.
            this.countKey = SdkUtilityHelpers.appendByteCharOnly(new byte[]{}, 43, SdkUtilityHelpers.newBuilderOf(keyPrefix));
            this.timestampKey = SdkUtilityHelpers.appendQwsvCharReturn(new byte[]{}, 203, SdkUtilityHelpers.newBuilderOf(keyPrefix));
            this.lastTimeKey = SdkUtilityHelpers.appendQwsvCharReturn(new byte[]{}, 120, SdkUtilityHelpers.newBuilderOf(keyPrefix));
        }

        /**
         * Runs block against a single editor and applies it once, so all puts made by the block
         * land together.
         */
        private final void edit(Function1<? super SharedPreferences.Editor, Unit> block) {
            SharedPreferences.Editor editor = getEditor();
            Preconditions2.checkNotNull(editor, ByteDecoder.decode(new byte[]{}, 94));
            block.invoke(editor);
            editor.apply();
        }

        private final SharedPreferences.Editor getEditor() {
            return this.preferences.edit();
        }

        // bit 0 of the mask selects the current time
        public static void saveLastTime$default(CounterStorage counterStorage, long time, int mask, Object unused) {
            if ((mask & 1) != 0) {
                time = System.currentTimeMillis();
            }
            counterStorage.saveLastTime(time);
        }

        public final int getCount() {
            // Gives 0 when no count has been saved yet.
            return this.preferences.getInt(this.countKey, 0);
        }

        public final long getLastTime() {
            // Gives 0 when unset, which isWithinWindow treats as outside any window shorter than
            // the current epoch time.
            return this.preferences.getLong(this.lastTimeKey, 0L);
        }

        public final long getTimestamp() {
            return this.preferences.getLong(this.timestampKey, 0L);
        }

        public final String getValue() {
            // Reads a String from the same key the count uses, and maps a null result to the empty
            // string.
            String string = this.preferences.getString(this.countKey, "");
            return string == null ? "" : string;
        }

        /**
         * Writes the count and stamps timestampKey with the current time in one apply, so the
         * timestamp tracks the latest saveCount or saveValue.
         */
        public final void saveCount(int count) {
            SharedPreferences.Editor editor = getEditor();
            Preconditions2.checkNotNull(editor, StringDecoder.decode(new byte[]{}, 77));
            editor.putInt(this.countKey, count);
            editor.putLong(this.timestampKey, System.currentTimeMillis());
            editor.apply();
        }

        public final void saveLastTime(long time) {
            SharedPreferences.Editor editor = getEditor();
            Preconditions2.checkNotNull(editor, StringDecoder.decode(new byte[]{}, 203));
            editor.putLong(this.lastTimeKey, time);
            editor.apply();
        }

        /**
         * Works like saveCount but stores newValue as a String under the count key, also
         * refreshing the timestamp.
         */
        public final void saveValue(String newValue) {
            Preconditions2.checkParameter(newValue, ByteDecoder.decode(new byte[]{}, 234));
            SharedPreferences.Editor editor = getEditor();
            Preconditions2.checkNotNull(editor, StringDecoder.decode(new byte[]{}, 14));
            editor.putString(this.countKey, newValue);
            editor.putLong(this.timestampKey, System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Only the key prefix is computed here; the preferences file and CounterStorage are created on
     * first use through the two lazy providers.
     */
    public RateLimitCounter(String key, Context context) {
        Preconditions2.checkParameter(key, StringDecoder.decode(new byte[]{}, 200));
        Preconditions2.checkParameter(context, StringDecoder.decode(new byte[]{}, 114));
        this.cacheKey = key;
        this.context = context;
        StringBuilder builder = new StringBuilder();
        // prefsKey is a decoded lead-in, then the key, then a decoded tail appended on the next
        // line.
        SdkUtilityHelpers.appendDecodedAndString(new byte[]{42, 117}, 21, builder, key);
        this.prefsKey = SdkUtilityHelpers.appendByteCharOnly(new byte[]{}, 112, builder);
        final class PrefsProvider extends LambdaBase<SharedPreferences> implements Function0<SharedPreferences> {
            @Override // kotlin.jvm.functions.Function0
            public final SharedPreferences invoke() {
                // Mode 0 is Context.MODE_PRIVATE, and the file name does not depend on the key, so
                // counters with different keys share the file and are kept apart only by their
                // prefix.
                return RateLimitCounter.getContext(RateLimitCounter.this).getSharedPreferences(ByteDecoder.decode(new byte[]{}, 165), 0);
            }

            public PrefsProvider() {
                super(0);
            }
        }

        final class StorageProvider extends LambdaBase<CounterStorage> implements Function0<CounterStorage> {
            @Override // kotlin.jvm.functions.Function0
            public final CounterStorage invoke() {
                String prefsKey = RateLimitCounter.getPrefsKey(RateLimitCounter.this);
                // Building storage forces the prefs lazy value, so the file is opened before
                // CounterStorage is constructed.
                SharedPreferences prefs = RateLimitCounter.access$getPrefs(RateLimitCounter.this);
                Preconditions2.checkNotNull(prefs, StringDecoder.decode(new byte[]{}, 120));
                return new CounterStorage(prefsKey, prefs);
            }

            public StorageProvider() {
                super(0);
            }
        }

        this.prefs$delegate = LazyFactory.lazy(new PrefsProvider());
        this.storage$delegate = LazyFactory.lazy(new StorageProvider());
    }

    /**
     * Static accessor that lets the local provider classes reach private state; getContext and
     * getPrefsKey below serve the same purpose.
     */
    public static final SharedPreferences access$getPrefs(RateLimitCounter rateLimitCounter) {
        return rateLimitCounter.getPrefs();
    }

    // defaults: a one-day window (86400000 ms) and an amount of 1
    public static int accumulate$default(RateLimitCounter rateLimitCounter, long windowMillis, int amount, int mask, Object unused) {
        if ((mask & 1) != 0) {
            windowMillis = 86400000L;
        }
        if ((mask & 2) != 0) {
            amount = 1;
        }
        return rateLimitCounter.accumulate(windowMillis, amount);
    }

    public static final Context getContext(RateLimitCounter rateLimitCounter) {
        return rateLimitCounter.context;
    }

    /**
     * A set bit 0 of mask replaces windowMillis with one day, 86400000 ms.
     */
    public static int getCountWithin$default(RateLimitCounter rateLimitCounter, long windowMillis, int mask, Object unused) {
        if ((mask & 1) != 0) {
            windowMillis = 86400000L;
        }
        return rateLimitCounter.getCountWithin(windowMillis);
    }

    private final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    private final CounterStorage getStorage() {
        return (CounterStorage) this.storage$delegate.getValue();
    }

    public static final String getPrefsKey(RateLimitCounter rateLimitCounter) {
        return rateLimitCounter.prefsKey;
    }

    /**
     * Adds amount to the stored count if the window start lies less than windowMillis from now;
     * otherwise it stores amount alone. Example: window 86400000, start two hours ago, count 3,
     * amount 1 gives 4; with the start 25 hours ago the result is 1.
     */
    public final int accumulate(long windowMillis, int amount) {
        long lastTime = getStorage().getLastTime();
        int count = getStorage().getCount();
        if (((Boolean) isWithinWindow(windowMillis, lastTime).getFirst()).booleanValue()) {
            amount += count;
        } else {
            // Outside the window the start time moves to now, so the next window is measured from
            // this call.
            CounterStorage.saveLastTime$default(getStorage(), 0L, 1, null);
        }
        // saveCount also refreshes the timestamp that getTodayCount and incrementToday read.
        getStorage().saveCount(amount);
        return amount;
    }

    public final String getKey() {
        return this.cacheKey;
    }

    /**
     * Returns the count only if the last save happened on today's date in the device's default
     * time zone; otherwise it returns defaultCount and leaves storage unchanged.
     */
    public final int getTodayCount() {
        if (((Boolean) isSameDay(getStorage().getTimestamp()).getFirst()).booleanValue()) {
            return getStorage().getCount();
        }
        return this.defaultCount;
    }

    public final int getCountWithin(long windowMillis) {
        // Same window test as accumulate, but read-only; once the window has lapsed the result is
        // defaultCount.
        if (((Boolean) isWithinWindow(windowMillis, getStorage().getLastTime()).getFirst()).booleanValue()) {
            return getStorage().getCount();
        }
        return this.defaultCount;
    }

    public final int getStoredCount() {
        return readCount();
    }

    /**
     * Day-based counterpart of accumulate: the count grows while the last save is on today's date,
     * and the first call on a new day stores amount alone and also resets the window start.
     * Example: count 5 saved earlier today plus amount 2 gives 7.
     */
    public final int incrementToday(int amount) {
        long timestamp = getStorage().getTimestamp();
        int count = getStorage().getCount();
        if (((Boolean) isSameDay(timestamp).getFirst()).booleanValue()) {
            amount += count;
        } else {
            CounterStorage.saveLastTime$default(getStorage(), 0L, 1, null);
        }
        getStorage().saveCount(amount);
        return amount;
    }

    private final int readCount() {
        // Reads an int stored directly under prefsKey, not under any key derived by
        // CounterStorage, and falls back to defaultCount.
        return getPrefs().getInt(this.prefsKey, this.defaultCount);
    }

    private final void writeCount(int count) {
        getPrefs().edit().putInt(this.prefsKey, count).apply();
    }

    public static int incrementToday$default(RateLimitCounter rateLimitCounter, int amount, int mask, Object unused) {
        // A set bit 0 of mask makes amount 1.
        if ((mask & 1) != 0) {
            amount = 1;
        }
        return rateLimitCounter.incrementToday(amount);
    }

    public final Pair<Boolean, Long> isSameDay(long timeMillis) {
        Calendar today = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        // Field 1 is Calendar.YEAR and field 6 is Calendar.DAY_OF_YEAR, so both must match; the
        // second value of the pair is the current time in milliseconds.
        return new Pair<>(Boolean.valueOf(today.get(1) == cal.get(1) && today.get(6) == cal.get(6)), Long.valueOf(today.getTimeInMillis()));
    }

    public final Pair<Boolean, Long> isWithinWindow(long windowMillis, long lastTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // The absolute difference makes a start time slightly in the future count as inside too,
        // and the test is strict. Example: now 10000, lastTime 4000 and window 6000 give a
        // difference of 6000, which is not below 6000, so the result is false.
        return new Pair<>(Boolean.valueOf(Math.abs(currentTimeMillis - lastTime) < windowMillis), Long.valueOf(currentTimeMillis));
    }
}
