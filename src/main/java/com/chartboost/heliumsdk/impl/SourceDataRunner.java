/*
 * Drives a source load: it walks the context's load-data list in order and starts the first
 * fetcher whose data source the disk-cache strategy allows, or whose data class has a load path.
 * Fetcher callbacks come back through the anonymous callback, which drops stale results by
 * checking `isCurrent`. Cacheable data is parked in `pendingResult` until the next `runNext`,
 * which writes it to the disk cache through `execute`. `execute` then builds a
 * `ChainedDataFetcher` that reads the cached copy, and that runner reports back through this
 * object's `forwardResult` and `onError`. The class also holds several standalone static and
 * instance routines (pattern scanning, key-store listing, bit rounding, format description,
 * provider-name checks) that print or throw and touch none of the load state.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SourceDataRunner implements DataGenerator, DataGenerator.DataCallbackListener {
    private static byte mode = 0;
    private static final String tag = StringDecoder.decode(new byte[]{}, 200);
    public static double delayFactor = 0.0d;
    public static int sessionCount = 0;
    /**
     * Key under which the most recent pending result was written to the disk cache. It is set only
     * in `execute`, and `onItemResult` and `onItemError` pass it on as the attempted key, so
     * before any write it is still null.
     */
    private DataCacheKey currentKey;
    public boolean hasPending;
    private final DataGenerator.DataCallbackListener listener;
    /**
     * Position in `source.getLoadData()` of the next item to try. It only grows, so each item gets
     * at most one try per runner.
     */
    private int nextIndex;
    /**
     * Data that `onItemResult` held back because it may be cached. `runNext` clears it before
     * calling `execute`, so a second `runNext` won't write it twice.
     */
    private Object pendingResult;
    /**
     * Runner over the freshly cached copy. While it still reports work, `runNext` hands off to it
     * instead of moving to the next load-data item.
     */
    private ChainedDataFetcher nestedRunner;
    public char marker;
    public boolean active;
    /**
     * The item being fetched now. It is volatile because `cancel` and `isCurrent` read it from
     * callback paths while `runNext` may be replacing it.
     */
    private volatile ModelLoader.LoadData<?> currentItem;
    private final LoadContext<?> source;

    public SourceDataRunner(LoadContext<?> sourceRef, DataGenerator.DataCallbackListener listenerRef) {
        this.source = sourceRef;
        this.listener = listenerRef;
    }

    /**
     * True while `nextIndex` still points inside the load-data list. The list size is read anew on
     * each call.
     */
    private boolean hasNext() {
        return this.nextIndex < this.source.getLoadData().size();
    }

    /**
     * Scans a fixed pattern string letter-run by letter-run, in the manner of a date-time
     * formatter pattern, and throws `IllegalArgumentException` on the first rule it breaks. A run
     * of equal letters is counted as one unit. A `p` run pads the run that follows it. Quoted text
     * is skipped, and `{`, `}` and `#` outside quotes are rejected. Nothing is returned or stored.
     */
    public static void checkPattern() {
        HashMap fields = new HashMap<>();
        String formatPattern = "abcdefg";
        for (int cursor = 0; cursor < formatPattern.length(); cursor++) {
            char currentChar = formatPattern.charAt(cursor);
            if ((currentChar >= 'A' && currentChar <= 'Z') || (currentChar >= 'a' && currentChar <= 'z')) {
                int next;
                // Extends `next` past every repeat of the same letter. For "wwY", with the cursor
                // on the first w, `next` ends at 2 and `count` is 2.
                for (next = cursor + 1; next < formatPattern.length() && formatPattern.charAt(next) == currentChar; next++) {
                }
                int count = next - cursor;
                // A pad run takes its width from the run that follows it. For "ppw", `count`
                // starts at 2, the trailing "w" gives 1, and validation below then uses 1 as the
                // count and `w` as the letter.
                if (currentChar == 'p') {
                    int countPatternCharacters;
                    if (next < formatPattern.length()) {
                        currentChar = formatPattern.charAt(next);
                        if ((currentChar >= 'A' && currentChar <= 'Z') || (currentChar >= 'a' && currentChar <= 'z')) {
                            int next2;
                            for (next2 = next + 1; next2 < formatPattern.length() && formatPattern.charAt(next2) == currentChar; next2++) {
                            }
                            countPatternCharacters = next2 - next;
                            next = next2;
                        } else {
                            countPatternCharacters = count;
                            count = 0;
                        }
                    } else {
                        countPatternCharacters = count;
                        count = 0;
                    }
                    // `count` is zeroed only when `p` ends the pattern or is followed by a
                    // non-letter. Either case means the padding has nothing to pad.
                    if (count == 0) {
                        throw new IllegalArgumentException(StringHelper.join("Pad letter 'p' must be followed by valid pad pattern: ",
                                formatPattern));
                    }
                    count = countPatternCharacters;
                }
                TemporalField field = (TemporalField) fields.get(currentChar);
                // Limits per letter: `x` up to 5, `W` at most 1, `w` at most 2. `Y` is accepted at
                // any length, and every other letter is rejected as unknown.
                if (currentChar == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ", currentChar));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (currentChar == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ", currentChar));
                    }
                } else if (currentChar == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ", currentChar));
                    }
                } else if (currentChar != 'Y') {
                    throw new IllegalArgumentException(StringHelper.joinChar("Unknown pattern letter: ", currentChar));
                }
                // Moves the cursor to the last letter of the run, so the loop's own increment
                // lands on the first character after it.
                cursor = next - 1;
            } else {
                // A quote starts a literal. Inside it, two quotes in a row stand for one quote
                // character and are skipped as a pair, so in `'it''s'` the scan stops at the final
                // quote.
                if (currentChar == '\'') {
                    cursor++;
                    int next3;
                    for (next3 = cursor; next3 < formatPattern.length(); next3++) {
                        if (formatPattern.charAt(next3) == '\'') {
                            int after = next3 + 1;
                            // The literal ends at a quote that is not immediately followed by
                            // another quote, or that is the last character.
                            if (after >= formatPattern.length() || formatPattern.charAt(after) != '\'') {
                                break;
                            }
                            next3 = after;
                        }
                    }
                    // Reaching the end of the string without a closing quote means the literal was
                    // never closed.
                    if (next3 >= formatPattern.length()) {
                        throw new IllegalArgumentException(StringHelper.join("Pattern ends with an incomplete string literal: ",
                                formatPattern));
                    }
                    formatPattern.substring(cursor, next3);
                    cursor = next3;
                    continue;
                }
                if (currentChar == '{' || currentChar == '}' || currentChar == '#') {
                    throw new IllegalArgumentException(StringHelper.quoteChar("Pattern includes reserved character: '",
                            currentChar, "'"));
                }
            }
        }
    }

    // Stores the fetched data in the disk cache and prepares a runner for the cached copy.
    private void execute(Object model) {
        // Start time for the elapsed-milliseconds figure in the debug log line below.
        long start = LogTime.getLogTime();
        try {
            ByteBufferWriter encoder = this.source.getSourceEncoder(model);
            DataCacheWriter writer = new DataCacheWriter<>(encoder, model, this.source.getOptions());
            // The cache key combines the item's source key with the context's signature.
            // `onItemResult` and `onItemError` reuse it later as the attempted key.
            this.currentKey = new DataCacheKey(this.currentItem.sourceKey, this.source.getSignature());
            this.source.getDiskCache().put(this.currentKey, writer);
            // The log line is built only when the logger reports the level as enabled, which
            // avoids the string concatenation otherwise.
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 171), 2)) {
                LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 244) + this.currentKey + ByteDecoder.decode(new byte[]{}, 8) + model + ByteDecoder.decode(new byte[]{}, 34) + encoder + ByteDecoder.decode(new byte[]{}, 72) + LogTime.getElapsedMillis(start));
            }
        } finally {
            // The fetcher is cleaned up even when encoding or the cache put throws. In that case
            // the exception propagates, and `nestedRunner` is not created.
            this.currentItem.fetcher.cleanup();
        }
        // The nested runner gets a single-item key list and `this` as its listener. Its results
        // therefore pass through `forwardResult` and `onError` here, which substitute the original
        // fetcher's data source.
        this.nestedRunner = new ChainedDataFetcher(Collections.singletonList(this.currentItem.sourceKey), this.source, this);
    }

    /**
     * Obtains a key store of the platform's default type and walks its aliases. For each key entry
     * it prints a message together with the length of that entry's certificate chain. The provider
     * string is null, so the provider-less `getInstance` overload is always taken.
     */
    private final void verifyKeyStore() throws KeyStoreException, NoSuchProviderException {
        String it = KeyStore.getDefaultType();
        String str = null;
        KeyStore keyStore;
        if (str != null) {
            keyStore = KeyStore.getInstance(it, str);
        } else {
            keyStore = KeyStore.getInstance(it);
        }
        Charset defaultCharset = Charset.defaultCharset();
        Charset[] charsets = defaultCharset != null ? new Charset[]{defaultCharset} : new Charset[0];
        // The alias enumeration comes from `StringHelper.listAliases`. A null result skips the
        // whole walk.
        Enumeration aliases = StringHelper.listAliases("  for ", new ArrayList<>(), keyStore);
        if (aliases != null) {
            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    if (!keyStore.isKeyEntry(alias)) {
                        StringHelper.printWithCount(StringHelper.entryMessage(" entry \"", null, "\" does not contain a ", alias),
                                charsets.length, System.out);
                    }
                    // The chain's length is read directly, so this step relies on
                    // `getCertificateChain` returning an array for key entries.
                    Certificate[] chain = keyStore.getCertificateChain(alias);
                    StringHelper.printWithCount(StringHelper.chainMessage(" entry \"", null, "\" does not contain a "),
                            chain.length, System.out);
                }
            }
        }
    }

    /**
     * Starts loading at the context's priority. The callback captures `item` so that results can
     * be matched against `currentItem` when they arrive. `runNext` passes `currentItem` itself, so
     * the fetcher invoked and the captured item are the same.
     */
    private void dispatchItem(ModelLoader.LoadData<?> item) {
        this.currentItem.fetcher.loadData(this.source.getPriority(), new DataFetcher.DataCallback<Object>() {
            public static double ratio;
            private static long stamp;
            public float weight;
            private String label;
            public char symbol;

            // Takes a lock interruptibly, then loops under a leader scheme: an empty queue unlocks
            // and returns, the first thread through claims leadership, and others wait on the
            // condition. When interrupted, it prints the trace, signals a waiter if there is no
            // leader and the queue is non-empty, unlocks and returns. Any other throwable gets the
            // same signal-and-unlock and is then rethrown. The queue is created locally and is
            // empty, so the first peek returns at once.
            public static void awaitQueue() throws Throwable {
                ReentrantLock lock = new ReentrantLock();
                Condition condition = lock.newCondition();
                PriorityQueue queue = new PriorityQueue<>();
                try {
                    // If the thread is interrupted before it gets the lock, it prints the trace
                    // and returns without unlocking, because it never held the lock.
                    lock.lockInterruptibly();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                Thread owner = null;
                while (true) {
                    Thread leader = null;
                    while (true) {
                        Throwable failure;
                        release: {
                            failed: {
                                InterruptedException interruption;
                                interrupted: {
                                    try {
                                        try {
                                            while (true) {
                                                // Every exit path unlocks exactly once. This one
                                                // releases the lock acquired above before returning.
                                                if (queue.peek() == null) {
                                                    lock.unlock();
                                                    return;
                                                }
                                                // With no leader yet, the current thread claims the
                                                // role and leaves the wait loop. With a leader
                                                // present, it waits on the condition until
                                                // signalled.
                                                if (leader == null) {
                                                    leader = Thread.currentThread();
                                                    break;
                                                }
                                                condition.await();
                                            }
                                        } catch (InterruptedException caught) {
                                            interruption = caught;
                                            break interrupted;
                                        }
                                    } catch (Throwable caught) {
                                        failure = caught;
                                        break failed;
                                    }
                                    try {
                                        // A one-nanosecond timed wait. An interruption here goes
                                        // to the interrupt path, and any other throwable goes to
                                        // the rethrow path after the leader is restored.
                                        condition.awaitNanos(1L);
                                    } catch (Throwable caught) {
                                        if (leader != leader) {
                                            owner = leader;
                                        }
                                        try {
                                            throw caught;
                                        } catch (InterruptedException rethrown) {
                                            leader = owner;
                                            interruption = rethrown;
                                            break interrupted;
                                        } catch (Throwable rethrown) {
                                            leader = owner;
                                            failure = rethrown;
                                            break release;
                                        }
                                    }
                                    if (leader == leader) {
                                        break;
                                    }
                                    continue;
                                }
                                // Interrupt path: the interruption is only printed. If printing
                                // itself throws, control falls to the failure path, which still
                                // unlocks.
                                try {
                                    interruption.printStackTrace();
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break failed;
                                }
                                if (leader == null && queue.peek() != null) {
                                    condition.signal();
                                }
                                lock.unlock();
                                return;
                            }
                        }
                        // Failure path: a waiter is woken before the lock is released and the
                        // throwable is rethrown, so another thread can pick up remaining work.
                        if (leader == null && queue.peek() != null) {
                            condition.signal();
                        }
                        lock.unlock();
                        throw failure;
                    }
                }
            }

            // Rounds a 32-bit pattern from `StringHelper.nextBits` into a 16-bit form and prints
            // it. The top bit moves to 0x8000, and the low 23 bits are shifted right by 13,
            // keeping 10. Adding 4096, which is half of 1<<13, before the shift rounds to nearest
            // instead of truncating. Range checks on the magnitude choose between saturation, a
            // passthrough of the low bits, a rebiased normal result, zero, and a denormalised
            // shift.
            private static void printHalfBits() {
                int bits = StringHelper.nextBits();
                // Keeps only bit 31 and moves it to bit 15.
                int sign = bits >>> 16 & 0x8000;
                int magnitude = 0x7fffffff & bits;
                // 4096 is half of the 1<<13 step dropped by the later `>>> 13`, so magnitudes
                // round to the nearest kept step.
                int rounded = magnitude + 4096;
                // Large magnitudes saturate to `sign | 0x7c00`. At the very top of the range the
                // low bits are kept (shifted by 13). Values that only crossed the threshold
                // because of the rounding add print `sign | 0x7bff`.
                if (rounded >= 1199570944) {
                    if (magnitude >= 1199570944) {
                        if (rounded < 2139095040) {
                            StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7c00, System.out);
                            return;
                        }
                        StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                        return;
                    }
                    StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7bff, System.out);
                    return;
                }
                // The mid range is rebiased by subtracting a fixed offset from the rounded
                // magnitude before dropping 13 bits.
                if (rounded >= 947912704) {
                    StringHelper.printWithCount(StringHelper.newBuilder(""), rounded - 939524096 >>> 13 | sign, System.out);
                    return;
                }
                // Magnitudes below the lowest threshold print just the sign. For example, all-zero
                // input gives rounded 4096 and prints 0.
                if (rounded < 855638016) {
                    StringHelper.printValue("", sign, System.out);
                    return;
                }
                // Small values add back the implicit 0x800000 bit and shift right by `126 -
                // exponent`. The rounding term is half of that step: for exponent 113 the shift is
                // 13 and the term is 8388608 >>> 11 = 4096.
                int exponent = magnitude >>> 23;
                StringHelper.printWithCount(StringHelper.newBuilder(""),
                        (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
            }

            // Builds a text describing each format slot, in the style of a message pattern. Number
            // formats are matched against the default, currency, percent and integer instances in
            // that order, then fall back to a Decimal or Choice pattern. Date formats are matched
            // by style. Every slot, empty or not, closes with `}`. The array is freshly allocated,
            // so all slots are null.
            private static void describeFormats() {
                String[] dateStyles = {"", "short", "medium", "long", "full"};
                int[] dateFormatSubset = {};
                Format[] formats = new Format[10];
                StringBuilder canPatternsUsed = new StringBuilder();
                for (int index = 0; index < formats.length; index++) {
                    Format format = formats[index];
                    if (format != null) {
                        // Checks run from most to least specific. A format equal to a locale
                        // default gets only the keyword, while other Decimal or Choice formats get
                        // their full pattern.
                        if (format instanceof NumberFormat) {
                            if (format.equals(NumberFormat.getInstance(null))) {
                                canPatternsUsed.append(",number");
                            } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                                canPatternsUsed.append(",number,currency");
                            } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                                canPatternsUsed.append(",number,percent");
                            } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                                canPatternsUsed.append(",number,integer");
                            } else if (format instanceof DecimalFormat) {
                                canPatternsUsed.append(",number,");
                                canPatternsUsed.append(((DecimalFormat) format).toPattern());
                            } else if (format instanceof ChoiceFormat) {
                                canPatternsUsed.append(",choice,");
                                canPatternsUsed.append(((ChoiceFormat) format).toPattern());
                            }
                        } else if (format instanceof DateFormat) {
                            int dateStyleNumber;
                            // Tries the five style indexes in order, testing the date instance
                            // before the time instance at each. The first match ends the search,
                            // leaving `dateStyleNumber` below 5.
                            for (dateStyleNumber = 0; dateStyleNumber < 5; dateStyleNumber++) {
                                if (format.equals(DateFormat.getDateInstance(dateFormatSubset[dateStyleNumber], null))) {
                                    canPatternsUsed.append(",date");
                                    break;
                                }
                                if (format.equals(DateFormat.getTimeInstance(dateFormatSubset[dateStyleNumber], null))) {
                                    canPatternsUsed.append(",time");
                                    break;
                                }
                            }
                            // With no style match, only a `SimpleDateFormat` adds its raw pattern.
                            // A match at index 0 adds just the keyword, and any other match also
                            // adds the style name from `dateStyles`.
                            if (dateStyleNumber >= 5) {
                                if (format instanceof SimpleDateFormat) {
                                    canPatternsUsed.append(",date,");
                                    canPatternsUsed.append(((SimpleDateFormat) format).toPattern());
                                }
                            } else if (dateStyleNumber != 0) {
                                canPatternsUsed.append(',');
                                canPatternsUsed.append(dateStyles[dateStyleNumber]);
                            }
                        }
                    }
                    canPatternsUsed.append('}');
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                // Failures from a fetcher that is no longer current are dropped, for example after
                // `cancel` or after `runNext` moved on.
                if (SourceDataRunner.this.isCurrent(item)) {
                    SourceDataRunner.this.onItemError(item, e);
                }
            }

            @Override
            public void onDataReady(Object obj) {
                // Results are forwarded only if `item` is still the identical current object, so a
                // late result from an abandoned fetch is ignored.
                if (SourceDataRunner.this.isCurrent(item)) {
                    SourceDataRunner.this.onItemResult(item, obj);
                }
            }

            // Same letter-run scan as `checkPattern`, over the same fixed pattern, run on the
            // callback instance. It throws on the first broken rule and returns nothing.
            public final void scanPattern() {
                HashMap fields = new HashMap<>();
                String formatPattern = "abcdefg";
                for (int cursor = 0; cursor < formatPattern.length(); cursor++) {
                    char currentChar = formatPattern.charAt(cursor);
                    if ((currentChar >= 'A' && currentChar <= 'Z') || (currentChar >= 'a' && currentChar <= 'z')) {
                        int next;
                        for (next = cursor + 1; next < formatPattern.length() && formatPattern.charAt(next) == currentChar; next++) {
                        }
                        int count = next - cursor;
                        if (currentChar == 'p') {
                            int countPatternCharacters;
                            if (next < formatPattern.length()) {
                                currentChar = formatPattern.charAt(next);
                                if ((currentChar >= 'A' && currentChar <= 'Z') || (currentChar >= 'a' && currentChar <= 'z')) {
                                    int next2;
                                    for (next2 = next + 1; next2 < formatPattern.length() && formatPattern.charAt(next2) == currentChar; next2++) {
                                    }
                                    countPatternCharacters = next2 - next;
                                    next = next2;
                                } else {
                                    countPatternCharacters = count;
                                    count = 0;
                                }
                            } else {
                                countPatternCharacters = count;
                                count = 0;
                            }
                            if (count == 0) {
                                throw new IllegalArgumentException(StringHelper.join("Pad letter 'p' must be followed by valid pad pattern: ",
                                        formatPattern));
                            }
                            count = countPatternCharacters;
                        }
                        TemporalField field = (TemporalField) fields.get(currentChar);
                        if (currentChar == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ",
                                        currentChar));
                            }
                            if (count != 1) {
                                int parity = count % 2;
                            }
                        } else if (currentChar == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ",
                                        currentChar));
                            }
                        } else if (currentChar == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(StringHelper.joinChar("Too many pattern letters: ",
                                        currentChar));
                            }
                        } else if (currentChar != 'Y') {
                            throw new IllegalArgumentException(StringHelper.joinChar("Unknown pattern letter: ", currentChar));
                        }
                        cursor = next - 1;
                    } else {
                        if (currentChar == '\'') {
                            cursor++;
                            int next3;
                            for (next3 = cursor; next3 < formatPattern.length(); next3++) {
                                if (formatPattern.charAt(next3) == '\'') {
                                    int after = next3 + 1;
                                    if (after >= formatPattern.length() || formatPattern.charAt(after) != '\'') {
                                        break;
                                    }
                                    next3 = after;
                                }
                            }
                            if (next3 >= formatPattern.length()) {
                                throw new IllegalArgumentException(StringHelper.join("Pattern ends with an incomplete string literal: ",
                                        formatPattern));
                            }
                            formatPattern.substring(cursor, next3);
                            cursor = next3;
                            continue;
                        }
                        if (currentChar == '{' || currentChar == '}' || currentChar == '#') {
                            throw new IllegalArgumentException(StringHelper.quoteChar("Pattern includes reserved character: '",
                                    currentChar, "'"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Checks a fixed list of five classes in the style of proxy-interface validation. Each must
     * resolve by name through the bootstrap loader (a null loader) to the identical Class object,
     * must be an interface, and must not repeat. A second pass records access flags and a package
     * prefix for non-public entries. `String.class` fills all five slots.
     */
    public static void validateInterfaces() {
        Class<?>[] interfaceList = {String.class, String.class, String.class, String.class, String.class};
        IdentityHashMap interfaces = new IdentityHashMap<>(5);
        int index = 0;
        Object resolved;
        while (true) {
            Class loadedClass = null;
            resolved = null;
            if (index >= 5) {
                break;
            }
            Class candidate = interfaceList[index];
            try {
                // Passing `false` loads the class without initialising it. When the lookup fails,
                // `resolved` stays null and the identity check below reports the class as not
                // visible.
                loadedClass = Class.forName(candidate.getName(), false, null);
                resolved = loadedClass;
            } catch (ClassNotFoundException e) {
            }
            // Comparing by reference rather than by name catches a class that resolves to a
            // different Class object of the same name.
            if (resolved != candidate) {
                throw new IllegalArgumentException(StringHelper.describeClass(candidate, " is not visible from class loader"));
            }
            if (!loadedClass.isInterface()) {
                throw new IllegalArgumentException(StringHelper.appendClassName(loadedClass, new StringBuilder(),
                        " is not an interface"));
            }
            // The map is keyed by identity, so `put` returns non-null only when the very same
            // Class object appears twice.
            if (interfaces.put(resolved, Boolean.TRUE) != null) {
                throw new IllegalArgumentException(StringHelper.appendClass(loadedClass, StringHelper.newBuilder("repeated interface: ")));
            }
            index++;
        }
        // 17 is `Modifier.PUBLIC | Modifier.FINAL`. A non-public entry lowers it to 16, which is
        // `FINAL` alone.
        int accessFlags = 17;
        int position = 0;
        while (true) {
            String packagePrefix = "";
            if (position >= 5) {
                break;
            }
            Class type = interfaceList[position];
            if (!Modifier.isPublic(type.getModifiers())) {
                accessFlags = 16;
                String name = type.getName();
                // 46 is the code of `.`. For "java.lang.String" the last dot is at 9, so the
                // prefix becomes "java.lang." including the dot.
                int dotIndex = name.lastIndexOf(46);
                if (dotIndex != -1) {
                    dotIndex++;
                    packagePrefix = name.substring(0, dotIndex);
                }
                if (resolved == null) {
                    resolved = packagePrefix;
                }
            }
            position++;
        }
        if (resolved == null) {
            StringHelper.printFlags(accessFlags, "", System.out);
        }
    }

    /**
     * Calls from the nested runner to `releaseResources` throw here; only `forwardResult` and
     * `onError` are implemented for it.
     */
    @Override
    public void releaseResources() {
        throw new UnsupportedOperationException();
    }

    /**
     * Instance copy of the same rounding routine as the callback's `printHalfBits`: it takes a
     * fresh pattern from `StringHelper.nextBits`, rounds away 13 low bits, and prints the 16-bit
     * result or the saturated, rebiased, zero or shifted value, chosen by the same thresholds.
     */
    public final void logFloatBits() {
        int bits = StringHelper.nextBits();
        int sign = bits >>> 16 & 0x8000;
        int magnitude = 0x7fffffff & bits;
        int rounded = magnitude + 4096;
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                if (rounded < 2139095040) {
                    StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7c00, System.out);
                    return;
                }
                StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                return;
            }
            StringHelper.printWithCount(StringHelper.newBuilder(""), sign | 0x7bff, System.out);
            return;
        }
        if (rounded >= 947912704) {
            StringHelper.printWithCount(StringHelper.newBuilder(""), rounded - 939524096 >>> 13 | sign, System.out);
            return;
        }
        if (rounded < 855638016) {
            StringHelper.printValue("", sign, System.out);
            return;
        }
        int exponent = magnitude >>> 23;
        StringHelper.printWithCount(StringHelper.newBuilder(""),
                (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    /**
     * Error from the nested runner. The reported data source is replaced with the current item's
     * fetcher source, so the listener sees where the data originally came from rather than the
     * cache.
     */
    @Override
    public void onError(CacheKey sourceKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource) {
        this.listener.onError(sourceKey, e, fetcher, this.currentItem.fetcher.getDataSource());
    }

    /**
     * Reads the first line of the file "temp", drops anything from `#` onward, and trims it. It
     * then checks that the rest is a single dotted Java identifier and prints the last error
     * message found. A missing file prints its trace and returns. An empty or comment-only line
     * adds nothing.
     */
    public final void readProviderConfig() {
        String errMsg = null;
        BufferedReader bR;
        try {
            bR = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bR = null;
            return;
        }
        ArrayList names = new ArrayList<>();
        String line;
        try {
            line = bR.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            bR.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        // 35 is the code of `#`. For "com.x.Foo # note" the name becomes "com.x.Foo".
        int commentIndex = line.indexOf(35);
        String name = (commentIndex >= 0 ? line.substring(0, commentIndex) : line).trim();
        int length = name.length();
        if (length != 0) {
            // 32 and 9 are space and tab. An inner blank means more than one token survived
            // trimming.
            if (name.indexOf(32) >= 0 || name.indexOf(9) >= 0) {
                errMsg = "Illegal configuration-file syntax";
            }
            int firstCodePoint = name.codePointAt(0);
            if (!Character.isJavaIdentifierStart(firstCodePoint)) {
                errMsg = "Illegal provider-class name: ";
            }
            int codePoint;
            // Steps by code point rather than by char, so supplementary characters are checked
            // whole. Dots (46) are allowed between identifier parts.
            for (int offset = Character.charCount(firstCodePoint); offset < length; offset += Character.charCount(codePoint)) {
                codePoint = name.codePointAt(offset);
                if (!Character.isJavaIdentifierPart(codePoint) && codePoint != 46) {
                    errMsg = "Illegal provider-class name: ";
                }
            }
            names.add(name);
            System.out.println(errMsg);
        }
    }

    /**
     * Decides what happens to data from the current fetcher. Null data, or a source the disk-cache
     * strategy does not allow, goes straight to the listener with the last cache key as the
     * attempted key. Otherwise the data is held for `runNext` to cache.
     */
    public void onItemResult(ModelLoader.LoadData<?> current, Object data) {
        AccessPolicy diskCacheStrategy = this.source.getDiskCacheStrategy();
        // The null check comes first, so a null result never reaches the strategy check and is
        // always forwarded at once.
        if (data == null || !diskCacheStrategy.isAllowed(current.fetcher.getDataSource())) {
            DataGenerator.DataCallbackListener dataCallbackListener = this.listener;
            CacheKey cacheKey = current.sourceKey;
            DataFetcher<?> dataFetcher = current.fetcher;
            dataCallbackListener.forwardResult(cacheKey, data, dataFetcher, dataFetcher.getDataSource(), this.currentKey);
            return;
        }
        // Cacheable data is kept and handled on the next run.
        this.pendingResult = data;
        // After parking the data, this asks the listener to release resources. The actual cache
        // write happens only when `runNext` is called again.
        this.listener.releaseResources();
    }

    /**
     * Only the fetcher of the item in flight is cancelled. The local copy guards against
     * `currentItem` being cleared by `runNext` between the check and the call.
     */
    @Override
    public void cancel() {
        ModelLoader.LoadData<?> current = this.currentItem;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    /**
     * Matches by reference. It is false once `runNext` has cleared or replaced `currentItem`,
     * which is how stale callbacks are filtered.
     */
    public boolean isCurrent(ModelLoader.LoadData<?> current) {
        ModelLoader.LoadData<?> currentKnown = this.currentItem;
        return currentKnown != null && currentKnown == current;
    }

    // The incoming key is passed on both as the source key and as the attempted key.
    @Override
    public void forwardResult(CacheKey newId, Object obj, DataFetcher<?> data, DataSource dataSource, CacheKey eventHandler) {
        this.listener.forwardResult(newId, obj, data, this.currentItem.fetcher.getDataSource(), newId);
    }

    /**
     * Reports a fetch failure using the last disk-cache key rather than the item's source key.
     * Before any cache write that key is null.
     */
    public void onItemError(ModelLoader.LoadData<?> current, Exception e) {
        this.listener.onError(this.currentKey, e, current.fetcher, current.fetcher.getDataSource());
    }

    /**
     * Advances the load by one step. It first flushes any parked result to the disk cache, then
     * gives the nested cached-data runner a turn. Only when that runner is absent or done does it
     * scan onward for a new item to fetch. It returns true when work was started or handed off.
     */
    @Override
    public boolean runNext() {
        // The field is cleared before `execute`, so an exception during the write won't cause the
        // same data to be written again on the next call.
        Object it = this.pendingResult;
        if (it != null) {
            this.pendingResult = null;
            execute(it);
        }
        ChainedDataFetcher chainedDataFetcher = this.nestedRunner;
        // If the nested runner started work, this runner returns without touching `currentItem` or
        // `nextIndex`.
        if (chainedDataFetcher != null && chainedDataFetcher.runNext()) {
            return true;
        }
        // Clearing both before the scan makes late callbacks from the previous fetch fail
        // `isCurrent`.
        this.nestedRunner = null;
        this.currentItem = null;
        boolean started = false;
        // Null items, and items whose source is neither allowed by the strategy nor has a load
        // path for their data class, are skipped. With three items, where the first is rejected
        // and the second is accepted, the call returns true with `nextIndex` at 2.
        while (!started && hasNext()) {
            this.currentItem = (ModelLoader.LoadData) this.source.getLoadData().get(this.nextIndex);
            this.nextIndex++;
            if (this.currentItem != null && (this.source.getDiskCacheStrategy().isAllowed(this.currentItem.fetcher.getDataSource()) || this.source.hasLoadPath(this.currentItem.fetcher.getDataClass()))) {
                dispatchItem(this.currentItem);
                started = true;
            }
        }
        // False means the list is exhausted with nothing started, and `currentItem` is left as the
        // last item examined, or null if none remained.
        return started;
    }
}
