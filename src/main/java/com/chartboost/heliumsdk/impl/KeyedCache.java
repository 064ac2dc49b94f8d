/*
 * Stores values in an LRU cache keyed by a model plus an int width and height, with `CacheKey`
 * objects pooled and reused. `get` borrows a key from the pool for one lookup and returns it at
 * once. `set` hands its key to the cache, and the cache's eviction hook puts it back in the pool.
 * The class also holds standalone static and instance routines that touch neither the cache nor
 * the pool: a reflective VM-library probe, format-pattern builders and parsers, a digit validator,
 * a cipher reader, an ARP read and a float-to-half-precision printer.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Caches values of type {@code <B>} under a key made of a model of any class {@code <A>}
 * together with an {@code int} width and an {@code int} height.
 */
public class KeyedCache<A, B> {
    /**
     * Capacity passed to the long constructor when the no-argument constructor is used.
     */
    private static final int DEFAULT_MAX_SIZE = 250;
    public static int[] table;
    public static double scale;
    public int count;
    public int limit;
    /**
     * Owns every key passed to `set` until that entry is evicted.
     */
    private final LruCache<CacheKey<A>, B> cache;

    public KeyedCache() {
        this(DEFAULT_MAX_SIZE);
    }

    /**
     * Looks up the system property naming the VM library and prints which runtime it denotes.
     */
    public static void printVmLibrary() {
        try {
            // The class name is resolved at run time, so a missing class prints a message instead
            // of failing to load.
            Class<?> systemProperties = Class.forName("android.os.oo");
            try {
                // `get(String, String)` takes a key and a default; here the default is "Dalvik".
                Method method = systemProperties.getMethod("get", String.class, String.class);
                if (method == null) {
                    System.out.println("WTF?!");
                }
                try {
                    // The class object is passed as the receiver, which reflection ignores for a
                    // static method.
                    String library = (String) method.invoke(systemProperties, "persist.sys.dalvik.vm.lib", "Dalvik");
                    // Each known library name maps to a runtime label; the raw value is printed
                    // afterwards in every case, matched or not.
                    if ("b.so".equals(library)) {
                        System.out.println("Dalvik");
                    } else if ("a.so".equals(library)) {
                        System.out.println("ART");
                    } else if ("c.so".equals(library)) {
                        System.out.println("ART debug build");
                    }
                    System.out.println(library);
                } catch (IllegalAccessException e) {
                    System.out.println("IllegalAccessException");
                } catch (IllegalArgumentException e) {
                    System.out.println("IllegalArgumentException");
                } catch (InvocationTargetException e) {
                    System.out.println("InvocationTargetException");
                }
            } catch (NoSuchMethodException e) {
                System.out.println("SystemProperties.get(String key, String def) method is not found");
            }
        } catch (ClassNotFoundException e) {
            System.out.println("SystemProperties class is not found");
        }
    }

    /**
     * Builds a message-format style description of an array of formats.
     */
    private final void describeFormats() {
        // Index 0 has an empty name because the default style gets no suffix; indexes 1 to 4 pair
        // with the DateFormat style constants in `styles`.
        String[] styleNames = {"", "short", "medium", "long", "full"};
        // These are DateFormat style constants in the order MEDIUM, SHORT, MEDIUM, LONG, FULL, so
        // index 0 (the default) and index 2 both test MEDIUM.
        int[] styles = {2, 3, 2, 1, 0};
        Format[] formats = new Format[10];
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < 10; index++) {
            Format format = formats[index];
            if (format != null) {
                // Standard number instances are matched first, so only a custom DecimalFormat or
                // ChoiceFormat falls through to writing out its pattern.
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
                    // Each style is tried first as a date and then as a time instance, and the
                    // first match stops the loop with `style` holding the matched index.
                    for (style = 0; style < 5; style++) {
                        if (format.equals(DateFormat.getDateInstance(styles[style], null))) {
                            builder.append(",date");
                            break;
                        }
                        if (format.equals(DateFormat.getTimeInstance(styles[style], null))) {
                            builder.append(",time");
                            break;
                        }
                    }
                    // Reaching 5 means no standard style matched, so only a SimpleDateFormat can
                    // still be described, by its pattern.
                    if (style >= 5) {
                        if (format instanceof SimpleDateFormat) {
                            builder.append(",date,");
                            builder.append(((SimpleDateFormat) format).toPattern());
                        }
                    } else if (style != 0) {
                        builder.append(',');
                        builder.append(styleNames[style]);
                    }
                }
            }
            // Each of the 10 slots is closed with a brace, including empty ones.
            builder.append('}');
        }
    }

    public B get(A id, int width, int height) {
        // The key comes from the pool and is released right after the lookup, because the cache
        // only needs it to compare with stored keys.
        CacheKey<A> key = CacheKey.obtain(id, width, height);
        B result = cache.get(key);
        key.release();
        return result;
    }

    /**
     * Takes a lock and releases it at once, since the local queue is always empty.
     */
    public final void awaitPending() {
        // The lock, condition and queue are all local, so no other thread can contend for them or
        // signal the condition.
        ReentrantLock lock = new ReentrantLock();
        Condition mCondition = lock.newCondition();
        PriorityQueue<Object> queue = new PriorityQueue<>();
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread thread = null;
        try {
            // The queue is local and never filled, so only the first branch runs and the loop is
            // left at once.
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (thread == null) {
                    thread = Thread.currentThread();
                    try {
                        mCondition.awaitNanos(1L);
                    } finally {
                        thread = null;
                    }
                } else {
                    mCondition.await();
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // A waiter is woken only if the queue still holds an element and this thread is not
            // itself marked as waiting.
            if (thread == null && queue.peek() != null) {
                mCondition.signal();
            }
            lock.unlock();
        }
    }

    /**
     * Parses a fixed choice-format style pattern into limits and format strings.
     */
    public final void parseChoicePattern() {
        // `segments[0]` collects the text of a limit and `segments[1]` the format that follows it;
        // `part` selects which one is being filled.
        StringBuffer[] segments = new StringBuffer[2];
        for (int index = 0; index < 2; index++) {
            segments[index] = new StringBuffer();
        }
        double[] limits = new double[30];
        String[] formats = new String[30];
        double limit = 0.0;
        // Starting at NaN lets the first limit pass the ordering check, since any comparison with
        // NaN is false.
        double lastLimit = Double.NaN;
        int part = 0;
        int count = 0;
        // This is a toggle: a single quote flips it, and while it is set every character is copied
        // literally.
        int inQuote = 0;
        for (int index = 0; index < 11; index++) {
            char ch = "abcdefghijk".charAt(index);
            if (ch == '\'') {
                int next = index + 1;
                // A doubled quote writes one literal quote and skips the second, without toggling
                // quote mode.
                if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                    segments[part].append(ch);
                    index = next;
                } else {
                    inQuote ^= 1;
                }
            } else if (inQuote != 0) {
                segments[part].append(ch);
            } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                // '|' stores the pending limit and format, then clears the format buffer and
                // switches back to reading a limit.
                if (ch == '|') {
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
                // A separator with no limit text before it is rejected.
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = segments[0].toString();
                    // The infinity sign and its negative are mapped to the double infinities
                    // before falling back to `parseDouble`.
                    if (text.equals("\u221e")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-\u221e")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                    int order = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase; for example, "2#a|1#b" fails at the second
                // separator because 1.0 <= 2.0.
                if (limit <= lastLimit) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            }
        }
        // The last entry has no trailing '|', so it is stored here once a limit has been read; for
        // example, "1#one|2#two" yields limits 1.0, 2.0 and formats "one", "two".
        if (part == 1) {
            limits[count] = limit;
            formats[count] = segments[1].toString();
        }
    }

    /**
     * Validates a fixed character sequence as a decimal number, either as a long value or as a
     * digit buffer.
     */
    public final void parseDigits() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = chars.length;
        int state = 0;
        try {
            int offset;
            // A leading sign is skipped by moving the start offset and shortening the remaining
            // length.
            if (chars[0] == '-' || chars[0] == '+') {
                length--;
                offset = 1;
            } else {
                offset = 0;
            }
            // One of two equivalent validations is chosen at random: an accumulated long value or
            // a copied digit buffer.
            if (new Random().nextBoolean()) {
                long value = 0L;
                // Used as a flag, so a second decimal point throws.
                int seenPoint = 0;
                for (; length > 0; length--) {
                    int ch = chars[offset];
                    // `state` counts significant digits; 1 with a zero value means only zeros have
                    // been seen so far. For example, "007" sets `state` to 1 on the first '0',
                    // leaves it there on the second, and keeps it at 1 on '7', so the result is 7
                    // with one significant digit.
                    if (ch != '0') {
                        if (ch >= '1' && ch <= '9') {
                            ch -= '0';
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + ch;
                        } else if (ch == '.') {
                            if (seenPoint != 0) {
                                throw new NumberFormatException();
                            }
                            seenPoint = 1;
                        } else {
                            // Non-ASCII digits are accepted through Character.isDigit and
                            // converted with Character.digit; 'e' or 'E' ends the mantissa, and
                            // any other character is rejected.
                            if (!Character.isDigit((char) ch)) {
                                if (ch != 'e' && ch != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + ch;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    offset++;
                }
                // A string with no digit at all, such as "." or a lone sign, is rejected.
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            char[] digits = new char[length];
            int digitCount = 0;
            int used = 0;
            // In this path `state` is reused as the decimal-point flag, and `digits` receives the
            // mantissa without leading zeros.
            while (true) {
                if (length > 0) {
                    char c = chars[offset];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        int next;
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || used != 0) {
                                digitCount++;
                            }
                            next = used + 1;
                            digits[used] = c;
                            used = next;
                        } else if (digitCount == 0) {
                            digits[used] = c;
                            digitCount = 1;
                        } else if (used != 0) {
                            next = used + 1;
                            digits[used] = c;
                            digitCount++;
                            used = next;
                        }
                        offset++;
                        length--;
                        continue;
                    }
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        offset++;
                        length--;
                        continue;
                    }
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                // Input that ends, or reaches an exponent, with no digit read is rejected.
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    public void set(A id, int width, int height, B resource) {
        // The key is not released here: the cache keeps it, and it goes back to the pool only when
        // the eviction hook runs for it.
        CacheKey<A> key = CacheKey.obtain(id, width, height);
        cache.put(key, resource);
    }

    public void clear() {
        // Every entry is evicted through the cache rather than by replacing the map.
        cache.evictAll();
    }

    public KeyedCache(long size) {
        // The anonymous subclass links eviction to the key pool, so stored keys are reused once
        // their entries leave the cache.
        cache = new LruCache<CacheKey<A>, B>(size) {
            private static long stamp;
            public static byte marker;

            @Override
            public void onItemEvicted(CacheKey<A> key, B item) {
                // The evicted key is no longer held by the cache, so returning it to the pool here
                // is the only point where `set`'s keys are released.
                key.release();
            }

            // Streams a file through a cipher looked up by name, stopping at end of file or as
            // soon as the cipher yields output; the stream is closed in every case after it opens.
            private void drainCipher() {
                InputStream fi = null;
                try {
                    fi = new FileInputStream("/temp/temp.apk");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                byte[] decryptedData = new byte[] {};
                Cipher cipher = null;
                try {
                    cipher = Cipher.getInstance("aab");
                } catch (NoSuchAlgorithmException|NoSuchPaddingException e) {
                    e.printStackTrace();
                    return;
                }
                byte[] buffer = new byte[512];
                // `update` may return an empty array until it has a full block, so reading goes on
                // in 512-byte chunks until output appears or end of file.
                while (decryptedData == null || decryptedData.length == 0) {
                    int len = 0;
                    try {
                        len = fi.read(buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (len == -1) {
                        break;
                    }
                    decryptedData = cipher.update(buffer, 0, len);
                }
                } finally {
                    try {
                        fi.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * A pooled key identifying a cached value by model, width and height.
     */
    public static final class CacheKey<A> {
        /**
         * Shared by all key instances; every poll and offer is made inside a `synchronized (pool)`
         * block.
         */
        private static final Queue<CacheKey<?>> pool = BitmapSizeCalculator.createQueue(0);
        private A model;
        private int width;
        private int height;
        /**
         * `tag`, `flags` and `weight` play no part in `equals` or `hashCode`, so keys that differ
         * only in them are treated as equal.
         */
        public String tag;
        private short flags;
        private float weight;

        private CacheKey() {
        }

        /**
         * Every field used for equality is overwritten, so a reused key carries nothing from its
         * earlier use.
         */
        private void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        /**
         * Takes a lock and releases it at once, since the local queue is always empty.
         */
        private final void awaitQueue() {
            ReentrantLock lock = new ReentrantLock();
            Condition mCondition = lock.newCondition();
            PriorityQueue<Object> queue = new PriorityQueue<>();
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread thread = null;
            try {
                while (true) {
                    if (queue.peek() == null) {
                        break;
                    } else if (thread == null) {
                        thread = Thread.currentThread();
                        try {
                            mCondition.awaitNanos(1L);
                        } finally {
                            thread = null;
                        }
                    } else {
                        mCondition.await();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (thread == null && queue.peek() != null) {
                    mCondition.signal();
                }
                lock.unlock();
            }
        }

        /**
         * Reads the first line of the ARP table.
         */
        private static void readArpTable() {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = bufferedReader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        private final void dispatchAnimations() {
            ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> mAdditionsOne = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> mAdditionsTwo = new ArrayList<>();

            boolean removalsPending = !mPendingRemovals.isEmpty();
            // Starts at 1 and flips once per pending removal, so it ends at 0 only after an odd
            // number of removals.
            int parity = 1;
            boolean additionsPending = !mAdditionsOne.isEmpty();
            for (RecyclerView.ViewHolder holder : mPendingRemovals) {
                parity ^= 1;
            }
            mPendingRemovals.clear();
            if (additionsPending) {
                ArrayList mMovesList = SdkUtilityHelpers.nestListCopy(mAdditionsOne, mAdditionsTwo);
                if (!removalsPending && parity == 0) {
                    throw null;
                }
                long totalDelay = Math.max(0L, 0L) + 0L;
                // The delay adds up to zero, so the post runs on the next animation frame for the
                // view of the first nested item.
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) mMovesList.get(0)).itemView, null, totalDelay);
            }
        }

        /**
         * Converts float bits to half-precision bits and prints the results.
         */
        private final void printFloatBits() {
            int bits = SdkUtilityHelpers.floatBits();
            // The float sign bit 31 moves to half-precision bit 15, and `e` keeps the exponent and
            // mantissa.
            int s = bits >>> 16 & 0x8000;
            int e = bits & 0x7FFFFFFF;
            // Adding 0x1000, half the weight of the 13 mantissa bits that are dropped, rounds half
            // up before truncating.
            int rounded = e + 0x1000;
            // 0x47800000 is 65536.0f, the first magnitude beyond half precision once rounded.
            if (rounded >= 0x47800000) {
                if (e >= 0x47800000) {
                    // A finite input of at least 65536 becomes infinity (0x7C00); infinity or NaN
                    // input keeps its top mantissa bits, so NaN stays NaN.
                    if (rounded < 0x7F800000) {
                        SdkUtilityHelpers.writeValue(SdkUtilityHelpers.buildLabel(""), s | 0x7C00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.writeValue(SdkUtilityHelpers.buildLabel(""), s | 0x7C00 | (bits & 0x7FFFFF) >>> 13, System.out);
                    return;
                }
                // Here the input is below 65536 but rounds up to it, and the result is the largest
                // finite half, 0x7BFF.
                SdkUtilityHelpers.writeValue(SdkUtilityHelpers.buildLabel(""), s | 0x7BFF, System.out);
                return;
            }
            // 0x38800000 is 2^-14, the smallest normal half. Subtracting 0x38000000 rebiases the
            // exponent from 127 to 15; for example, 1.0f (0x3F800000) gives 0x3C00.
            if (rounded >= 0x38800000) {
                SdkUtilityHelpers.writeValue(SdkUtilityHelpers.buildLabel(""), rounded - 0x38000000 >>> 13 | s, System.out);
                return;
            }
            // Magnitudes below 2^-25 (0x33000000) round to a signed zero.
            if (rounded < 0x33000000) {
                SdkUtilityHelpers.writeLabeledValue("", s, System.out);
                return;
            }
            // Subnormal half: the implicit leading bit is restored, a rounding bias matched to the
            // shift is added, and the result is shifted right by 126 minus the exponent.
            int e1 = e >>> 23;
            SdkUtilityHelpers.writeValue(SdkUtilityHelpers.buildLabel(""),
                    (bits & 0x7FFFFF | 0x800000) + (0x800000 >>> e1 - 102) >>> 126 - e1 | s, System.out);
        }

        /**
         * The pool is locked only while polling; `init` runs outside the lock because the key now
         * belongs to the caller alone.
         */
        public static <A> CacheKey<A> obtain(A id, int width, int height) {
            CacheKey<A> key;
            synchronized (pool) {
                key = (CacheKey<A>) pool.poll();
            }
            if (key == null) {
                key = new CacheKey<>();
            }
            key.init(id, width, height);
            return key;
        }

        /**
         * The caller must not use the key after this call, and a key still stored in the cache
         * must not be released, because the pool may hand it to another caller.
         */
        public void release() {
            synchronized (pool) {
                pool.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof CacheKey)) return false;
            CacheKey<A> other = (CacheKey<A>) o;
            // The cheap int comparisons run before the model comparison; the model must be
            // non-null, or `equals` and `hashCode` throw NullPointerException.
            if (width != other.width || height != other.height) {
                return false;
            }

            return model.equals(other.model);
        }

        @Override
        public int hashCode() {
            // Combines height, width and the model hash in base 31; for example, height 2 and
            // width 3 give 31*(31*2+3) = 2015 plus the model's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }
    }
}
