/*
 * Pools int and byte arrays by length and array class, so callers can reuse them instead of
 * allocating, and caps the pooled bytes at maxSize by evicting from groupedMap. put files an array
 * in groupedMap under a PoolKey from keyPool, raises that length's count in sizeCounts and adds
 * its bytes to currentSize, then trims; get picks the smallest pooled length not below the request
 * through sizeCounts and takes that array, or allocates a new one. groupedMap, sizeCounts and
 * currentSize must change together, which put, getForKey and trimToSize each do under the
 * synchronized public entry points. trimMemory maps Android memory-pressure levels to a full clear
 * or a trim to half capacity. The remaining methods, including those on the nested key types, work
 * only on local values and touch no pool state.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ComponentCallbacks2;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A pool of arrays that keeps frequently used arrays in memory to avoid having to reallocate
 * arrays.
 */
@SuppressWarnings({"ForLoopReplaceableByForEach", "WeakerAccess"})
public final class LruArrayPool implements ArrayPool {
    public static int[] sharedInts;
    private static int[] scratchInts;
    // Default byte budget for the no-argument constructor; sizes are counted as array length times
    // element size, so 4 MiB holds about one million ints or four million bytes.
    private static final int MAX_SIZE_BYTES = 4 * 1024 * 1024;
    private static final int LOG_DEBUG_LEVEL = Log.VERBOSE;
    // Matches the factor 8 that isWithinLimit applies inline when it decides whether an oversized
    // pooled array may serve a smaller request.
    public static final int MAX_OVER_SIZE_MULTIPLE = 8;
    public static String sharedTag;

    private double fillRatio;
    // Running byte total of the pooled arrays: put adds to it, and getForKey and trimToSize
    // subtract from it, each using length times element size.
    private int currentSize;

    private String name;

    // Holds the pooled arrays under their PoolKey; trimToSize evicts from it with removeLast until
    // the byte total fits.
    private final GroupedLinkedMap<PoolKey, Object> groupedMap = new GroupedLinkedMap<>();
    // Supplies reusable PoolKey instances, so a lookup or a put does not need a fresh key object
    // each time.
    private final KeyPool keyPool = new KeyPool();

    // For each array class, a sorted map from array length to the number of pooled arrays of that
    // length; get relies on the sorting to find the nearest larger length with ceilingKey.
    private final Map<Class<?>, NavigableMap<Integer, Integer>> sizeCounts = new HashMap<>();
    // Caches one adapter per array class; getAdapter fills it on first use.
    private final Map<Class<?>, ArrayAdapterInterface<?>> adapters = new HashMap<>();

    private final int maxSize;
    // Uses the 4 MiB default budget.
    public LruArrayPool() {
        this.maxSize = MAX_SIZE_BYTES;
    }

    // The budget is in bytes, not in arrays; put refuses any array larger than half of it.
    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    // Called after every put, so the pool exceeds its budget only until this returns.
    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    // On a hit, subtracts the array's bytes from currentSize and lowers its length count, so the
    // array leaves the accounting as it leaves the map. On a miss, allocates a new array of
    // key.keySize through the adapter; that array is not counted until a caller hands it back
    // through put.
    private <T> T getForKey(PoolKey key, Class<T> arrayClass) {
        ArrayAdapterInterface<T> arrayAdapter = getAdapter(arrayClass);
        T result = getFromKey(key);
        if (result != null) {
            // Example: a hit on an int[] of length 50 removes 50 × 4 = 200 bytes from currentSize.
            currentSize -= arrayAdapter.getArrayLength(result) * arrayAdapter.getElementSizeInBytes();
            decrementCount(arrayAdapter.getArrayLength(result), arrayClass);
        }

        if (result == null) {
            if (LogWrapper.isLoggable(arrayAdapter.getTag(), Log.VERBOSE)) {
                // Logged only when verbose logging is enabled for the adapter's tag, so the string
                // is built only in that case.
                LogWrapper.debug(arrayAdapter.getTag(), StringDecoder.decode(new byte[]{}, 154) + key.keySize
                        + StringDecoder.decode(new byte[]{}, 145));
            }
            result = arrayAdapter.newArray(key.keySize);

        }

        return result;
    }

    // A larger pooled array may be reused if the pool is small or it is at most 8 times the requested size.
    private boolean isWithinLimit(int size, Integer actualMaxSize) {
        // Example: a request for 100 elements whose nearest pooled length is 900 is refused once
        // the pool is more than half full, because 900 > 800, but accepted while the pool is at
        // most half full. A null candidate, meaning no pooled length at or above the request, is
        // refused outright.
        return actualMaxSize != null && (isBelowCapacity() || actualMaxSize <= size * 8);
    }

    // Keeps sizeCounts in step with groupedMap after an array leaves the pool, whether through
    // getForKey or through eviction in trimToSize.
    private void decrementCount(int size, Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = getSizeMap(arrayClass);

        Integer current = sizes.get(size);
        // A length with no count means the two structures have diverged, so the method throws
        // rather than letting counts go negative; the message carries the size and this pool's
        // string form.
        if (current == null) {
            StringBuilder builder = new StringBuilder();
            SdkUtilityHelpers.appendDecoded(new byte[]{},
                    101, builder, size);
            String message = builder.append(StringDecoder.decode(new byte[]{}, 165)).append(this).toString();
            throw new NullPointerException(message);
        }

        // The entry is removed at one rather than stored as zero, so ceilingKey in get only finds
        // lengths that really have a pooled array.
        if (current == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, current - 1);
        }
    }

    // Example: with the 4 MiB default, a byte[] of 2,097,152 passes, while one byte more is
    // refused by put.
    private boolean isUnderHalfMax(int size) {
        return size <= maxSize / 2;
    }

    // Builds every array it uses locally and returns nothing, so calling it changes no pool field.
    public static void packBytes() {
        byte[] input = "abcd".getBytes();
        int length = input.length;
        int[] masks = {};
        byte[] output = new byte[input.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int index = 0;
        int bits = 8;
        int outIndex = 0;
        int blockCount = 0;
        while (index < end) {
            int next = index + 1;
            long value = buffer | (long) (input[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            output[outIndex] |= 0;
            int position;
            for (position = offset; position < 8; position += 8) {
                outIndex++;
                long previous = output[outIndex];
                output[outIndex] = (byte) (value >> position - 8 & masks[8] | previous);
            }
            outIndex++;
            output[outIndex] = (byte) (output[outIndex] | (masks[position] & value) << 8 - position);
            output[outIndex] = (byte) (output[outIndex] | (masks[bits] & value) << 1);
            long shifted = value >> bits;
            int nextOut = outIndex + 1;
            output[nextOut] = (byte) (output[nextOut] | 0xffL & shifted);
            buffer = shifted >> 8;
            offset -= 8;
            outIndex = nextOut + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
            bits = -(offset - 8);
            blockCount++;
            // Every second input byte resets shift and bits to zero, so the bit layout repeats in
            // blocks of two bytes.
            int remainder = blockCount % 2;
            index = next;
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }

    // Picks the adapter from the array's runtime class, which is how eviction in trimToSize finds
    // one for an untyped entry.
    private <T> ArrayAdapterInterface<T> getAdapterFor(T array) {
        return getAdapter((Class<T>) array.getClass());
    }

    // Creates adapters lazily and keeps one per class. Only int[] and byte[] are supported; any
    // other class throws IllegalArgumentException naming the class, before anything is pooled or
    // looked up.
    private <T> ArrayAdapterInterface<T> getAdapter(Class<T> arrayClass) {
        ArrayAdapterInterface<T> result = (ArrayAdapterInterface<T>) adapters.get(arrayClass);

        if (result == null) {
            if (arrayClass.equals(int[].class)) {
                result = (ArrayAdapterInterface<T>) new IntegerArrayAdapter();
            } else if (arrayClass.equals(byte[].class)) {
                result = (ArrayAdapterInterface<T>) new ByteArrayAdapter();
            } else {
                throw new IllegalArgumentException(
                        ByteDecoder.decode(new byte[]{}, 64)
                                + arrayClass.getSimpleName());
            }

            adapters.put(arrayClass, result);
        }

        return result;
    }

    // Evicts one array at a time until currentSize is at or below the target, updating the byte
    // total and the length counts for each eviction. A target of 0 empties the pool.
    private void trimToSize(int size) {
        while (currentSize > size) {
            Object evicted = groupedMap.removeLast();
            // If the map runs empty while currentSize is still positive, this check fails instead
            // of looping on null entries.
            Preconditions.checkNotNull(evicted);
            ArrayAdapterInterface<Object> arrayAdapter = getAdapterFor(evicted);
            currentSize -= arrayAdapter.getArrayLength(evicted) * arrayAdapter.getElementSizeInBytes();
            decrementCount(arrayAdapter.getArrayLength(evicted), evicted.getClass());
            if (LogWrapper.isLoggable(arrayAdapter.getTag(), Log.VERBOSE)) {
                LogWrapper.debug(arrayAdapter.getTag(), ByteDecoder.decode(new byte[]{}, 233)
                        + arrayAdapter.getArrayLength(evicted));
            }
        }
    }

    // Checks a fixed pattern string letter by letter in the style of a week-based date pattern:
    // runs of one letter form a field, 'p' sets padding, quotes open literals and some symbols are
    // reserved. Tracing the fixed input "abcdefg", the first run is 'a', which is none of x, W, w
    // or Y, so the call throws "Unknown pattern letter: a". The map it reads from is created empty
    // here.
    private final void validatePattern() {
        HashMap map = new HashMap<>();
        for (int i = 0; i < 7; i++) {
            char letter = "abcdefg".charAt(i);
            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                int end;
                // Advances end past every repeat of the current letter, so count is the length of
                // the run.
                for (end = i + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {}
                int count = end - i;
                // A run of 'p' gives the pad width, and the letter run right after it is the field
                // being padded; count then takes the pad width.
                if (letter == 'p') {
                    int padCount;
                    if (end < 7) {
                        letter = "abcdefg".charAt(end);
                        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                            int padEnd;
                            for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {}
                            padCount = padEnd - end;
                            end = padEnd;
                        } else {
                            padCount = count;
                            count = 0;
                        }
                    } else {
                        padCount = count;
                        count = 0;
                    }
                    // A 'p' run at the end of the pattern, or one followed by a non-letter, leaves
                    // count at zero and is rejected.
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    count = padCount;
                }
                TemporalField field = (TemporalField) map.get(letter);
                // Allowed letters and their longest runs: x up to 5, W exactly 1, w up to 2 and Y
                // without limit; any other letter is rejected.
                if (letter == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (letter == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", letter));
                }
                // Moves i to the last character of the run so the loop's increment lands on the
                // next field.
                i = end - 1;
            } else {
                // A quote starts a literal that runs to the next lone quote; a doubled quote
                // inside it stands for one quote character and is skipped over.
                if (letter == '\'') {
                    i++;
                    int end;
                    for (end = i; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Reaching the end of the string without a closing quote is an error.
                    if (end >= 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(i, end);
                    i = end;
                    continue;
                }
                // These three symbols are rejected outside literals even though they are not
                // letters.
                if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatCharString("Pattern includes reserved character: '",
                            letter, "'"));
                }
            }
        }
    }

    // Creates the per-class TreeMap on first use, so callers can read or update counts without a
    // null check.
    private NavigableMap<Integer, Integer> getSizeMap(Class<?> arrayClass) {
        NavigableMap<Integer, Integer> sizes = sizeCounts.get(arrayClass);
        if (sizes == null) {
            sizes = new TreeMap<>();
            sizeCounts.put(arrayClass, sizes);
        }
        return sizes;
    }

    // True when the pool is empty or at most about half full, using integer division. Example with
    // 4,194,304 bytes max: at 1,572,864 bytes the quotient is 2 and this returns true; at
    // 2,200,000 the quotient is 1 and it returns false.
    private boolean isBelowCapacity() {
        return currentSize == 0 || maxSize / currentSize >= 2;
    }

    // Unchecked cast; the caller's class argument decides the type, and put files arrays under
    // their own runtime class.
    private <T> T getFromKey(PoolKey key) {
        return (T) groupedMap.get(key);
    }

    // Looks for the smallest pooled length at or above the request and uses it when isWithinLimit
    // allows, otherwise asks for the exact length. Example: get(100, byte[].class) with lengths 64
    // and 128 pooled chooses 128, so the caller may receive a longer array than it asked for.
    @Override
    public synchronized <T> T get(int size, Class<T> arrayClass) {
        NavigableMap<Integer, Integer> sizesForType = getSizeMap(arrayClass);
        final Integer possibleSize = sizesForType.ceilingKey(size);
        PoolKey key = isWithinLimit(size, possibleSize)
                ? keyPool.getKey(possibleSize, arrayClass) : keyPool.getKey(size, arrayClass);

        return getForKey(key, arrayClass);
    }

    // Recomputes the byte total from sizeCounts instead of returning currentSize, so it gives a
    // cross-check of the running total. Example: three int[] of length 10 and one byte[] of length
    // 8 give 3 × 10 × 4 + 8 = 128. It is not synchronized.
    public int getCurrentSize() {
        int currentSize = 0;
        for (Class<?> type: sizeCounts.keySet()) {
            for (int size: sizeCounts.get(type).keySet()) {
                ArrayAdapterInterface<?> adapter = getAdapter(type);
                currentSize += sizeCounts.get(type).get(size) * size * adapter.getElementSizeInBytes();
            }
        }
        return currentSize;
    }

    // BACKGROUND and every higher level empty the pool; UI_HIDDEN up to just below BACKGROUND, and
    // RUNNING_CRITICAL, trim to half the budget. Other levels leave the pool as it is.
    @Override
    public synchronized void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(maxSize / 2);
        }
    }

    // Unlike get, it skips the ceiling search, so only an array of exactly this length is reused;
    // a miss allocates that exact length.
    @Override
    public synchronized <T> T getExact(int size, Class<T> arrayClass) {
        PoolKey key = keyPool.getKey(size, arrayClass);
        return getForKey(key, arrayClass);
    }

    // All three lists are created empty here, so hasPending and hasMoves start false, the loop
    // runs zero times and the branch that posts to a view is skipped.
    public final void runPendingAnimations() {
        ArrayList pending = new ArrayList<>();
        ArrayList moves = new ArrayList<>();
        ArrayList changes = new ArrayList<>();
        boolean empty = pending.isEmpty();
        int toggle = 1;
        boolean hasPending = !empty;
        boolean hasMoves = !moves.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pending) {
            // Flips toggle once per holder, so it ends as 1 for an even count and 0 for an odd
            // count.
            toggle ^= 1;
        }
        pending.clear();
        if (hasMoves) {
            ArrayList combined = SdkUtilityHelpers.mergeLists(moves, changes);
            if (!hasPending && toggle == 0) {
                throw null;
            }
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) combined.get(0)).itemView, null, delay);
        }
    }

    // Tries to load a socket factory class by name, first with the default class loader and then
    // with the thread's context loader or, failing that, the system loader, and instantiates it.
    // Any exception falls back to the default SSLContext's factory. The factory is discarded on
    // every path, and a NoSuchAlgorithmException from the fallback is swallowed.
    public final void loadSocketFactory() {
        try {
            Class factoryClass = null;
            try {
                factoryClass = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                // The context loader can be null on some threads; the system loader is used then.
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    factoryClass = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
            return;
        } catch (Exception e) {
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e1) {}
            return;
        }
    }

    // Files an array under its own length and runtime class. Example: a byte[] of length 1,000 put
    // into an empty default pool takes the key (1000, byte[]), sets that count to 1 and
    // currentSize to 1,000, and needs no trim.
    @Override
    public synchronized <T> void put(T array) {

        Class<T> arrayClass = (Class<T>) array.getClass();
        ArrayAdapterInterface<T> arrayAdapter = getAdapter(arrayClass);
        int size = arrayAdapter.getArrayLength(array);
        int arrayByteSize = arrayAdapter.getElementSizeInBytes() * size;
        // Arrays larger than half the budget are dropped without being pooled, so one array can
        // never fill the whole pool.
        if (!isUnderHalfMax(arrayByteSize)) {
            return;
        }
        PoolKey key = keyPool.getKey(size, arrayClass);

        groupedMap.put(key, array);
        NavigableMap<Integer, Integer> sizes = getSizeMap(arrayClass);
        Integer current = sizes.get(key.keySize);
        // The count starts at 1 for a new length and grows by one for each duplicate length, so
        // several arrays of one length can sit in the pool.
        Integer newValue = current != null ? 1 + current : 1;
        sizes.put(key.keySize, newValue);
        currentSize += arrayByteSize;
        // The new bytes are already counted, so this trim may evict entries to make room for the
        // array just added.
        trimToMaxSize();
    }

    // Ignores the class argument; the array's runtime class decides the key.
    @Deprecated
    @Override
    public <T> void put(T array, Class<T> arrayClass) {
        put(array);
    }

    @Override
    public synchronized void clearMemory() {
        trimToSize(0);
    }

    // Reusable lookup key made of an array length and an array class; equals and hashCode use only
    // those two fields, so keyTag and keyTimestamp do not affect lookups.
    public static final class PoolKey implements Poolable {
        public static short poolVersion;
        public static long poolStamp;

        private Class<?> keyClass;
        private long keyTimestamp;
        public String keyTag;
        public int keySize;
        private final KeyPool pool;

        /**
         * Keeps the owning pool so offer can hand this key back to it.
         */
        public PoolKey(KeyPool pool) {
            this.pool = pool;
        }

        /**
         * Parses a fixed string in the form of a choice pattern: text before '<', '#' or '≤' is a
         * numeric limit, text after it up to '|' is that choice's format, and quotes toggle
         * literal mode, where a doubled quote is one quote. Limits must strictly increase. Tracing
         * "abcdefghijk", no character is a quote or separator, so every character goes into
         * segments[0], part stays 0 and nothing is recorded.
         */
        private final void parseChoicePattern() {
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            double[] limits = new double[30];
            String[] formats = new String[30];
            double limit = 0.0;
            double lastLimit = Double.NaN;
            int part = 0;
            int count = 0;
            int inQuote = 0;
            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        segments[part].append(ch);
                        i = next;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        // A '|' closes a choice and stores its limit and format; lastLimit keeps
                        // the bound that the next limit must exceed.
                        limits[count] = limit;
                        formats[count] = segments[1].toString();
                        count++;
                        segments[1].setLength(0);
                        lastLimit = limit;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String text = segments[0].toString();
                        if (text.equals("")) {
                            limit = Double.POSITIVE_INFINITY;
                        } else if (text.equals("")) {
                            limit = Double.NEGATIVE_INFINITY;
                        } else {
                            limit = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        int comparison = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    // Limits must strictly increase; an equal or lower limit is rejected.
                    if (limit <= lastLimit) {
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    part = 1;
                }
            }
            // The last choice has no closing '|', so it is stored here if a limit was read for it.
            if (part == 1) {
                limits[count] = limit;
                formats[count] = segments[1].toString();
            }
        }

        /**
         * Opens /proc/net/arp, reads it line by line to the end, then closes it; the lines are
         * discarded. Errors from opening or reading are printed, errors from close are printed,
         * and any other throwable is rethrown after the reader is closed.
         */
        private final void readArpTable() {
            try {
                BufferedReader reader = null;
                Throwable e;
                l1: {
                    Exception e1;
                    IOException e2;
                    l2: {
                        l3: {
                            try {
                                try {
                                    reader = new BufferedReader(new FileReader("/proc/net/arp"));
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l3;
                                }
                                try {
                                    String line;
                                    do {
                                        line = reader.readLine();
                                    } while (line != null && line.split(" +").length < 0);
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l2;
                                }
                            } catch (Throwable e3) {
                                e = e3;
                                break l1;
                            }
                            try {
                                reader.close();
                                return;
                            } catch (IOException e3) {
                                e2 = e3;
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                    try {
                        e1.printStackTrace();
                    } catch (Throwable e3) {
                        e = e3;
                        break l1;
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                        return;
                    } catch (IOException e3) {
                        e2 = e3;
                        e2.printStackTrace();
                        return;
                    }
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Only reached for a throwable outside the handled cases, after the reader has
                // been closed.
                throw e;
            } catch (Throwable thrown) {
                // Passes the throwable on without requiring a checked throws clause on this
                // method.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Builds a message-format style suffix for each entry of a format array: named number and
         * date or time styles become words, and other decimal, choice or simple date formats
         * contribute their own pattern. Tracing this code, the array is created with ten null
         * slots, so only a '}' is appended for each, giving ten closing braces that are then
         * discarded.
         */
        private final void appendFormatPattern() {
            String[] styles = {"", "short", "medium", "long", "full"};
            int[] styleValues = {};
            Format[] formats = new Format[10];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];
                if (format != null) {
                    if (format instanceof NumberFormat) {
                        if (format.equals(NumberFormat.getInstance(null))) {
                            builder.append(",number");
                        } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                            builder.append(",number,currency");
                        } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                            builder.append(",number,percent");
                        } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                            builder.append(",number,integer");
                        } else if (format instanceof DecimalFormat) {
                            builder.append(",number,");
                            builder.append(((DecimalFormat) format).toPattern());
                        } else if (format instanceof ChoiceFormat) {
                            builder.append(",choice,");
                            builder.append(((ChoiceFormat) format).toPattern());
                        }
                    } else if (format instanceof DateFormat) {
                        int style;
                        // Searches the five date and time styles in order and stops at the first
                        // that equals the format.
                        for (style = 0; style < 5; style++) {
                            if (format.equals(DateFormat.getDateInstance(styleValues[style], null))) {
                                builder.append(",date");
                                break;
                            }
                            if (format.equals(DateFormat.getTimeInstance(styleValues[style], null))) {
                                builder.append(",time");
                                break;
                            }
                        }
                        // With no style matched, a SimpleDateFormat contributes its pattern; a
                        // match on style 0 appends nothing, and other matches append the style
                        // name.
                        if (style >= 5) {
                            if (format instanceof SimpleDateFormat) {
                                builder.append(",date,");
                                builder.append(((SimpleDateFormat) format).toPattern());
                            }
                        } else if (style != 0) {
                            builder.append(',');
                            builder.append(styles[style]);
                        }
                    }
                }
                builder.append('}');
            }
        }

        /**
         * Rewrites exactly the two fields that equals and hashCode read, so a reused key compares
         * as whatever it was last set to.
         */
        public void set(int size, Class<?> keyClass) {
            this.keySize = size;
            this.keyClass = keyClass;
        }

        /**
         * Gives this key back to its KeyPool for a later getKey call.
         */
        @Override
        public void offer() {

            pool.offer(this);

        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PoolKey) {
                PoolKey other = (PoolKey) o;
                // The class is compared by identity, so int[] and byte[] keys with the same length
                // differ.
                return keySize == other.keySize && keyClass == other.keyClass;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: size 16 with a class hash of h gives 31 × 16 + h = 496 + h; a null class
            // adds 0.
            int result = keySize;
            result = 31 * result + (keyClass != null ? keyClass.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Puts keySize and keyClass between two decoded text pieces and closes with a brace.
            return ByteDecoder.decode(new byte[]{}, 30) + keySize
                    + ByteDecoder.decode(new byte[]{}, 235) + keyClass + "}";
        }

        /**
         * Same steps as the static packBytes of the outer class, on its own local arrays; no field
         * of this key is read or written.
         */
        public final void packBytes() {
            byte[] input = "abcd".getBytes();
            int length = input.length;
            int[] masks = {};
            byte[] output = new byte[input.length];
            int end = length + 0;
            long buffer = 10L;
            int shift = 2;
            int index = 0;
            int bits = 8;
            int outIndex = 0;
            int blockCount = 0;
            while (index < end) {
                int next = index + 1;
                long value = buffer | (long) (input[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bits;
                output[outIndex] |= 0;
                int position;
                for (position = offset; position < 8; position += 8) {
                    outIndex++;
                    long previous = output[outIndex];
                    output[outIndex] = (byte) (value >> position - 8 & masks[8] | previous);
                }
                outIndex++;
                output[outIndex] = (byte) (output[outIndex] | (masks[position] & value) << 8 - position);
                output[outIndex] = (byte) (output[outIndex] | (masks[bits] & value) << 1);
                long shifted = value >> bits;
                int nextOut = outIndex + 1;
                output[nextOut] = (byte) (output[nextOut] | 0xffL & shifted);
                buffer = shifted >> 8;
                offset -= 8;
                outIndex = nextOut + 1;
                output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
                bits = -(offset - 8);
                blockCount++;
                int remainder = blockCount % 2;
                index = next;
                if (remainder == 0) {
                    shift = 0;
                    bits = 0;
                }
            }
        }

        /**
         * The cast to T does not check anything at run time, so the original throwable, checked or
         * not, propagates; the RuntimeException return type lets callers write throw
         * sneakyThrow(...).
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Produces PoolKey objects tied to this pool; create makes a new key when the inherited get
    // needs one.
    public static final class KeyPool extends BaseKeyPool<PoolKey> {
        public static double ratio;

        /**
         * Verifies the file at /temp/apk with the apksig ApkVerifier. If it verifies and verbose
         * output is on, prints the number of signers and, for each certificate, its subject name,
         * key algorithm and key size, along with digest label lines; if not, prints "DOES NOT
         * VERIFY" to standard error. Any exception is caught here.
         */
        public static void printSignerInfo() {
            boolean verbose = SdkUtilityHelpers.isVerboseEnabled();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean nextBoolean = result.isVerified();
                if (nextBoolean) {
                    ArrayList signers = new ArrayList<>(result.getSignerCertificates());
                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + signers.size());
                        Iterator iterator = signers.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            X509Certificate certificate = (X509Certificate) iterator.next();
                            index++;
                            System.out.println("Signer #" + index + " certificate DN: " + certificate.getSubjectDN());
                            certificate.getEncoded();
                            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + index + " certificate MD5 digest: ");
                            PublicKey publicKey = certificate.getPublicKey();
                            System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                            // Key size is the modulus length for RSA, the curve order length for
                            // EC and the length of p for DSA with parameters; anything else gives
                            // -1, which is printed as empty text.
                            int bitLength;
                            if (publicKey instanceof RSAKey) {
                                bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKey).getParams();
                                if (params != null) {
                                    bitLength = params.getP().bitLength();
                                } else {
                                    bitLength = -1;
                                }
                            } else {
                                bitLength = -1;
                            }
                            System.out.println(new StringBuilder().append("Signer #").append(index)
                                    .append(" key size (bits): ")
                                    .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                            publicKey.getEncoded();
                            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + index + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }
                if (!nextBoolean) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Dispatches on the first element of a fixed argument array: "--help" or empty prints the
         * general help, "--version" or "version" prints the version, and "sign" or "verify" print
         * the rest of the arguments. Tracing this code, args[0] is "--help", so only the general
         * help is printed.
         */
        public static void runCommand() {
            String[] args = {"--help", ""};
            if (!"--help".equals(args[0]) && !"".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];
                    try {
                        if ("sign".equals(command)) {
                            System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                        } else if ("verify".equals(command)) {
                            System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else {
                            if (!"version".equals(command)) {
                                // Unknown commands throw here and are caught just below, where
                                // printError writes them to standard error.
                                throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                            }
                            System.out.println("VERSION");
                        }
                    } catch (Exception e) {
                        SdkUtilityHelpers.printError(e, System.err, 1);
                    }
                }
            } else {
                System.out.println("HELP_PAGE_GENERAL");
            }
        }

        /**
         * The returned key is shared through the pool, so callers set it and use it at once; both
         * fields are overwritten on every call.
         */
        public PoolKey getKey(int size, Class<?> arrayClass) {
            PoolKey result = get();

            result.set(size, arrayClass);
            return result;
        }

        /**
         * Same steps as PoolKey.readArpTable: reads /proc/net/arp to the end, closes the reader on
         * every path, prints handled errors and rethrows any other throwable unchecked.
         */
        public final void readArpTable() {
            try {
                BufferedReader reader = null;
                Throwable e;
                l1: {
                    Exception e1;
                    IOException e2;
                    l2: {
                        l3: {
                            try {
                                try {
                                    reader = new BufferedReader(new FileReader("/proc/net/arp"));
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l3;
                                }
                                try {
                                    String line;
                                    do {
                                        line = reader.readLine();
                                    } while (line != null && line.split(" +").length < 0);
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l2;
                                }
                            } catch (Throwable e3) {
                                e = e3;
                                break l1;
                            }
                            try {
                                reader.close();
                                return;
                            } catch (IOException e3) {
                                e2 = e3;
                                e2.printStackTrace();
                                return;
                            }
                        }
                    }
                    try {
                        e1.printStackTrace();
                    } catch (Throwable e3) {
                        e = e3;
                        break l1;
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                        return;
                    } catch (IOException e3) {
                        e2 = e3;
                        e2.printStackTrace();
                        return;
                    }
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                throw e;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Each new key gets this pool as its owner, so offer returns it here.
         */
        @Override
        public PoolKey create() {
            return new PoolKey(this);
        }

        /**
         * Rethrows any throwable without a checked throws clause, as in PoolKey.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
