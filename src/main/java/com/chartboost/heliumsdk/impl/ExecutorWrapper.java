/*
 * Wraps one ExecutorService and forwards every ExecutorService call to it, with static factories
 * that build the wrapped pools. Most factories configure a ThreadPoolBuilder with a pool size, a
 * thread name, an ExceptionHandler and a keep-alive. build() then creates a ThreadPoolExecutor
 * over a PriorityBlockingQueue with a NamedThreadFactory. Each worker thread from that factory
 * lowers its priority, optionally installs a StrictMode network policy, and passes any Throwable
 * that escapes its run to the handler. Pool sizes come from getPoolSize, which caches the CPU
 * count in a static field capped at four. Several standalone routines parse fixed strings, read
 * files or print converted numbers without touching the executor.
 */
package com.chartboost.heliumsdk.impl;

import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * ExecutorService that delegates to a wrapped service.
 */
public final class ExecutorWrapper implements ExecutorService {

    /**
     * Receives any Throwable that escapes a NamedThreadFactory worker's run. The three built-in
     * instances ignore it, log it, or rethrow it wrapped in a RuntimeException.
     */
    public interface ExceptionHandler {
        void handle(Throwable throwable);

        /**
         * Drops every throwable, so task failures on threads using this handler leave no trace.
         */
        ExceptionHandler IGNORING_HANDLER = new ExceptionHandler() {
            public static long sharedLong;
            public static int sharedInt;
            private static long cachedLong;
            public String text;
            public long value;

            // Checks the fixed string "abcdefg" against date-time pattern rules. It groups runs of
            // the same letter, checks run lengths for x, W and w, and checks quoted literals and
            // reserved characters. Traced: the first character 'a' is a letter with run length 1,
            // is not 'p', and is none of x, W, w or Y, so the first iteration throws
            // IllegalArgumentException with "Unknown pattern letter: a".
            private final void checkPattern() {
                HashMap fieldMap = new HashMap<>();
                for (int i = 0; i < 7; i++) {
                    char c = "abcdefg".charAt(i);
                    if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                        int end;
                        // Extends end past the run of identical letters; for "xxy" with i = 0, end
                        // stops at 2, giving count 2.
                        for (end = i + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {
                        }
                        int count = end - i;
                        // the pad letter 'p' must be followed by a run of pattern letters
                        if (c == 'p') {
                            int padCount;
                            // A 'p' run at the end of the string, or one followed by a non-letter,
                            // leaves count at 0 and triggers the exception below.
                            if (end < 7) {
                                c = "abcdefg".charAt(end);
                                if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                                    int padEnd;
                                    for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {
                                    }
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
                            if (count == 0) {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                            }
                            // The length of the letter run after the pad letters replaces count,
                            // so the limits below apply to that run.
                            count = padCount;
                        }
                        TemporalField field = (TemporalField) fieldMap.get(c);
                        // Only x (at most 5), W (at most 1), w (at most 2) and Y (any length)
                        // pass; any other letter throws.
                        if (c == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatStringChar("Too many pattern letters: ", c));
                            }
                            if (count != 1) {
                                int remainder = count % 2;
                            }
                        } else if (c == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatStringChar("Too many pattern letters: ", c));
                            }
                        } else if (c == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatStringChar("Too many pattern letters: ", c));
                            }
                        } else if (c != 'Y') {
                            throw new IllegalArgumentException(SdkUtilityHelpers
                                    .concatStringChar("Unknown pattern letter: ", c));
                        }
                        // Sets i to the last index of the run so that the for loop's i++ lands on
                        // the first character after it.
                        i = end - 1;
                    } else {
                        if (c == '\'') {
                            // quoted literal, two single quotes stand for one
                            i++;
                            int end;
                            // A single quote closes the literal unless another quote follows; in
                            // that case the pair is skipped as one escaped quote and the scan goes
                            // on.
                            for (end = i; end < 7; end++) {
                                if ("abcdefg".charAt(end) == '\'') {
                                    int next = end + 1;
                                    if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                        break;
                                    }
                                    end = next;
                                }
                            }
                            // Reaching the end of the seven characters means no closing quote was
                            // found.
                            if (end >= 7) {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                            }
                            "abcdefg".substring(i, end);
                            // Leaves i on the closing quote, so the loop's increment moves past
                            // it.
                            i = end;
                            continue;
                        }
                        // Braces and '#' are rejected even outside quotes.
                        if (c == '{' || c == '}' || c == '#') {
                            throw new IllegalArgumentException(SdkUtilityHelpers
                                    .concatStringCharString("Pattern includes reserved character: '", c, "'"));
                        }
                    }
                }
            }

            // Dispatches a fixed two-element argument array as a command line. Because args[0] is
            // "--help", the outer test fails and the else branch prints the general help page.
            public static void runCommand() {
                String[] args = {"--help", ""};
                if (!"--help".equals(args[0]) && !"".equals(args[0])) {
                    if ("--version".equals(args[0])) {
                        System.out.println("VERSION");
                    } else {
                        String command = args[0];
                        try {
                            // Arrays.copyOfRange(args, 1, 2) yields a one-element array; println
                            // of an array prints its Object.toString form, not its elements.
                            if ("sign".equals(command)) {
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("verify".equals(command)) {
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("help".equals(command)) {
                                System.out.println("HELP_PAGE_GENERAL");
                            } else {
                                // Any command other than sign, verify, help or version throws, and
                                // the catch hands the exception with System.err and 1 to
                                // SdkUtilityHelpers.printException.
                                if (!"version".equals(command)) {
                                    throw new Exception("Unsupported command: " + command
                                            + ". See --help for supported commands");
                                }
                                System.out.println("VERSION");
                            }
                        } catch (Exception e) {
                            SdkUtilityHelpers.printException(e, System.err, 1);
                        }
                    }
                } else {
                    System.out.println("HELP_PAGE_GENERAL");
                }
            }

            @Override
            public void handle(final Throwable throwable) {

            }
        };

        /**
         * Logs a non-null throwable at the what-a-terrible-failure level through LogWrapper.wtf2,
         * but only when LogWrapper.isLoggable reports the tag enabled at Log.ERROR. A null
         * throwable is ignored.
         */
        ExceptionHandler LOGGING_HANDLER = new ExceptionHandler() {
            public static float sharedFloat;
            private static float cachedFloat;
            public static String sharedText;
            private static short cachedShort;
            public boolean enabled;

            @Override
            public void handle(final Throwable throwable) {
                if (throwable != null && LogWrapper.isLoggable(StringDecoder.O8OiIi811(new byte[] {}, 101), Log.ERROR)) {
                    LogWrapper.wtf2(ByteDecoder.O8OiIi811(new byte[] {}, 253), StringDecoder.O8OiIi811(new byte[] {}, 92), throwable);
                }
            }

            // Parses the fixed lowercase alphabet as a decimal number, choosing one of two
            // strategies at random. Traced: 'a' is not a sign, so offset is 0. In either branch
            // 'a' is not a digit, '.', 'e' or 'E', so the first character throws
            // NumberFormatException.
            public final void parseDigits() {
                char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                int length = chars.length;
                int precision = 0;
                try {
                    int offset;
                    // A leading '-' or '+' is skipped and shortens the count of characters left to
                    // scan.
                    if (chars[0] == '-' || chars[0] == '+') {
                        length--;
                        offset = 1;
                    } else {
                        offset = 0;
                    }
                    // Randomly picks between accumulating a long value with a significant-digit
                    // count and copying digit characters into a buffer.
                    if (new Random().nextBoolean()) {
                        long value = 0L;
                        int seenDot = 0;
                        for (; length > 0; length--) {
                            int ch = chars[offset];
                            // 48 is '0'. Zeros are handled apart from other digits because leading
                            // zeros must not raise the digit count.
                            if (ch != 48) {
                                if (ch >= 49 && ch <= 57) {
                                    ch -= 48;
                                    // A lone leading zero sets precision to 1 with value still 0,
                                    // so the next nonzero digit reuses that slot. For "05": '0'
                                    // gives precision 1, then '5' keeps precision 1 and sets value
                                    // 5. For "15": precision goes 1, then 2, and value becomes 15.
                                    if (precision != 1 || value != 0L) {
                                        precision++;
                                    }
                                    value = value * 10L + ch;
                                } else if (ch == 46) {
                                    if (seenDot != 0) {
                                        throw new NumberFormatException();
                                    }
                                    seenDot = 1;
                                } else {
                                    // Non-ASCII Unicode digits go through Character.digit; 101 and
                                    // 69 are 'e' and 'E', which end the mantissa scan, and
                                    // anything else throws.
                                    if (!Character.isDigit((char) ch)) {
                                        if (ch != 101 && ch != 69) {
                                            throw new NumberFormatException();
                                        }
                                        break;
                                    }
                                    ch = Character.digit((char) ch, 10);
                                    if (ch == 0) {
                                        if (precision == 0) {
                                            precision = 1;
                                        } else if (value != 0L) {
                                            value *= 10L;
                                            precision++;
                                        }
                                    } else {
                                        if (precision != 1 || value != 0L) {
                                            precision++;
                                        }
                                        value = value * 10L + ch;
                                    }
                                }
                            } else if (precision != 0) {
                                if (value != 0L) {
                                    value *= 10L;
                                    precision++;
                                }
                            } else {
                                precision = 1;
                            }
                            offset++;
                        }
                        // Input with no digit at all, such as "+" or ".", throws.
                        if (precision == 0) {
                            throw new NumberFormatException();
                        }
                        return;
                    }
                    // Buffer sized to the characters left after the sign, which bounds the number
                    // of digits that can be stored.
                    char[] digits = new char[length];
                    int digitCount = 0;
                    int digitIndex = 0;
                    while (true) {
                        if (length > 0) {
                            char c = chars[offset];
                            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                int next;
                                if (c != '0' && Character.digit(c, 10) != 0) {
                                    // Same placeholder rule as the first strategy: a stored
                                    // leading zero at index 0 does not count twice when the first
                                    // nonzero digit arrives.
                                    if (digitCount != 1 || digitIndex != 0) {
                                        digitCount++;
                                    }
                                    next = digitIndex + 1;
                                    digits[digitIndex] = c;
                                    digitIndex = next;
                                } else if (digitCount == 0) {
                                    digits[digitIndex] = c;
                                    digitCount = 1;
                                } else if (digitIndex != 0) {
                                    next = digitIndex + 1;
                                    digits[digitIndex] = c;
                                    digitCount++;
                                    digitIndex = next;
                                }
                                offset++;
                                length--;
                                continue;
                            }
                            // In this branch precision acts only as the seen-decimal-point flag; a
                            // second '.' throws.
                            if (c == '.') {
                                if (precision != 0) {
                                    throw new NumberFormatException();
                                }
                                precision = 1;
                                offset++;
                                length--;
                                continue;
                            }
                            // Only 'e' or 'E' may end the digits early; at the exponent marker or
                            // at end of input, the method requires at least one digit.
                            if (c != 'e' && c != 'E') {
                                throw new NumberFormatException();
                            }
                        }
                        if (digitCount == 0) {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                    throw new NumberFormatException();
                }
            }
        };

        /**
         * Rethrows any non-null throwable inside a RuntimeException, so the failure propagates out
         * of the worker thread's run and ends that thread.
         */
        ExceptionHandler RUNTIME_HANDLER = new ExceptionHandler() {
            public static String sharedText;
            public static double sharedDouble;
            public static int sharedInt;
            public static short sharedShort;
            private static short cachedShort;
            public int[] values;

            @Override
            public void handle(final Throwable throwable) {
                if (throwable != null) {
                    throw new RuntimeException(ByteDecoder.O8OiIi811(new byte[] {}, 104), throwable);
                }
            }

            // Same two-strategy parse as in the logging handler; with the fixed alphabet input,
            // both branches throw NumberFormatException at 'a'.
            public final void parseDigits() {
                char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                int length = chars.length;
                int precision = 0;
                try {
                    int offset;
                    if (chars[0] == '-' || chars[0] == '+') {
                        length--;
                        offset = 1;
                    } else {
                        offset = 0;
                    }
                    if (new Random().nextBoolean()) {
                        long value = 0L;
                        int seenDot = 0;
                        for (; length > 0; length--) {
                            int ch = chars[offset];
                            if (ch != 48) {
                                if (ch >= 49 && ch <= 57) {
                                    ch -= 48;
                                    if (precision != 1 || value != 0L) {
                                        precision++;
                                    }
                                    value = value * 10L + ch;
                                } else if (ch == 46) {
                                    if (seenDot != 0) {
                                        throw new NumberFormatException();
                                    }
                                    seenDot = 1;
                                } else {
                                    if (!Character.isDigit((char) ch)) {
                                        if (ch != 101 && ch != 69) {
                                            throw new NumberFormatException();
                                        }
                                        break;
                                    }
                                    ch = Character.digit((char) ch, 10);
                                    if (ch == 0) {
                                        if (precision == 0) {
                                            precision = 1;
                                        } else if (value != 0L) {
                                            value *= 10L;
                                            precision++;
                                        }
                                    } else {
                                        if (precision != 1 || value != 0L) {
                                            precision++;
                                        }
                                        value = value * 10L + ch;
                                    }
                                }
                            } else if (precision != 0) {
                                if (value != 0L) {
                                    value *= 10L;
                                    precision++;
                                }
                            } else {
                                precision = 1;
                            }
                            offset++;
                        }
                        if (precision == 0) {
                            throw new NumberFormatException();
                        }
                        return;
                    }
                    char[] digits = new char[length];
                    int digitCount = 0;
                    int digitIndex = 0;
                    while (true) {
                        if (length > 0) {
                            char c = chars[offset];
                            if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                int next;
                                if (c != '0' && Character.digit(c, 10) != 0) {
                                    if (digitCount != 1 || digitIndex != 0) {
                                        digitCount++;
                                    }
                                    next = digitIndex + 1;
                                    digits[digitIndex] = c;
                                    digitIndex = next;
                                } else if (digitCount == 0) {
                                    digits[digitIndex] = c;
                                    digitCount = 1;
                                } else if (digitIndex != 0) {
                                    next = digitIndex + 1;
                                    digits[digitIndex] = c;
                                    digitCount++;
                                    digitIndex = next;
                                }
                                offset++;
                                length--;
                                continue;
                            }
                            if (c == '.') {
                                if (precision != 0) {
                                    throw new NumberFormatException();
                                }
                                precision = 1;
                                offset++;
                                length--;
                                continue;
                            }
                            if (c != 'e' && c != 'E') {
                                throw new NumberFormatException();
                            }
                        }
                        if (digitCount == 0) {
                            throw new NumberFormatException();
                        }
                        break;
                    }
                    return;
                } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                    throw new NumberFormatException();
                }
            }
        };

        /**
         * Handler used by ThreadPoolBuilder and newCachedThreadPool unless setHandler replaces it;
         * it refers to the logging instance.
         */
        ExceptionHandler DEFAULT_HANDLER = LOGGING_HANDLER;
    }

    /**
     * Upper limit for CPU-bound pool size, and also the threshold newIoBuilder uses to choose
     * between one and two threads.
     */
    private static final int MAX_CPU_THREADS = 4;
    private static final int MIN_POOL_SIZE = 1;
    /**
     * Ten seconds, that is 10000 ms; in the shown code only newCachedThreadPool uses it.
     */
    private static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Zero means not yet computed. Volatile makes a value stored by one thread visible to callers
     * on other threads.
     */
    private static volatile int cachedCpuCount;
    private static float spareFloat;

    /**
     * These constants are resolved once during class initialization through the decoder helpers.
     */
    private static final String LOOKUP_STRING_1 = ByteDecoder.O8OiIi811(new byte[]{
    }, 246);
    private static final String LOOKUP_STRING_2 = StringDecoder.O8OiIi811(new byte[]{
    }, 249);
    private static final String LOOKUP_STRING_3 = StringDecoder.O8OiIi811(new byte[]{
    }, 232);
    private static final String LOOKUP_STRING_4 = ByteDecoder.O8OiIi811(new byte[]{
    }, 248);
    private static final String LOOKUP_STRING_5 = ByteDecoder.O8OiIi811(new byte[]{
    }, 82);

    /**
     * Target of every ExecutorService method; the wrapper keeps no other per-instance state, so
     * lifecycle and task state live entirely in this service.
     */
    private final ExecutorService delegate;

    /**
     * Stores the service as given, with no null check; a null argument surfaces only when a
     * forwarded method is called.
     */
    public ExecutorWrapper(final ExecutorService executorService) {
        delegate = executorService;
    }

    /**
     * Default builder sized for CPU-bound work.
     */
    public static ThreadPoolBuilder newBuilder() {
        // CPU-bound default: size from getPoolSize, and strictMode false, so its threads get no
        // StrictMode network policy.
        return new ThreadPoolBuilder(false)
                .setPoolSize(getPoolSize())
                .setThreadName(StringDecoder.O8OiIi811(new byte[]{
                }, 23));
    }

    /**
     * Use for strict single thread executor queue.
     */
    public static ExecutorWrapper newSingleThread() {
        return newSingleThreadBuilder()
                .build();
    }

    /**
     * Use for strict single thread executor queue.
     */
    public static ThreadPoolBuilder newSingleThreadBuilder() {
        // One thread with strictMode true, so tasks run one at a time and any network access on
        // that thread triggers the death penalty set in the thread's run.
        return new ThreadPoolBuilder(true)
                .setPoolSize(MIN_POOL_SIZE)
                .setThreadName(ByteDecoder.O8OiIi811(new byte[]{
                }, 94));
    }

    /**
     * Core size 0 with unbounded maximum and a SynchronousQueue: each task is handed straight to
     * an idle thread or a new one, and idle threads exit after KEEP_ALIVE_MILLIS. Threads use
     * DEFAULT_HANDLER and no strict policy.
     */
    public static ExecutorWrapper newCachedThreadPool() {

        return new ExecutorWrapper(
                new ThreadPoolExecutor(
                        0,
                        Integer.MAX_VALUE,
                        KEEP_ALIVE_MILLIS,
                        TimeUnit.MILLISECONDS,
                        new SynchronousQueue<>(),
                        new NamedThreadFactory(
                                StringDecoder.O8OiIi811(new byte[]{
                                }, 243),
                                ExceptionHandler.DEFAULT_HANDLER,
                                false
                        )
                )
        );
    }

    /**
     * @return number of CPU-bound threads, at most 4
     */
    public static int getPoolSize() {
        // Computed lazily and capped at four: 8 CPUs give 4, and 2 CPUs give 2. If
        // ConfigFileUtils.getCpuCount returns 0, the cache stays 0 and the count is queried again
        // on every call.
        if (cachedCpuCount == 0) {
            // cache this number
            cachedCpuCount = Math.min(MAX_CPU_THREADS, ConfigFileUtils.getCpuCount());
        }
        return cachedCpuCount;
    }

    public static ExecutorWrapper newCpuBoundPool() {
        // Same as newBuilder() with its defaults; the name comes from the decoded constant, so
        // build() passes its empty-name check only if that value is non-empty.
        return newBuilder().build();
    }

    /**
     * Input/Output builder.
     * <p>
     * Uses two threads when at least four CPU-bound threads are available, otherwise one.
     * <p>
     * Uses {@link NamedThreadFactory} for prefixed naming of threads.
     */
    public static ThreadPoolBuilder newIoBuilder() {
        // For example, 8 CPUs make getPoolSize return 4, giving 2 threads; 3 CPUs give 1 thread.
        // Threads are created with strictMode true.
        int poolSize = getPoolSize() >= MAX_CPU_THREADS
                ? MAX_CPU_THREADS / 2
                : MIN_POOL_SIZE;

        return new ThreadPoolBuilder(true)
                .setPoolSize(poolSize)
                .setThreadName(StringDecoder.O8OiIi811(new byte[]{
                }, 55));
    }

    public static ExecutorWrapper newDefault() {
        // The default pool is the strict I/O pool, not the CPU-bound one.
        return newIoBuilder().build();
    }

    @Deprecated
    public static ExecutorWrapper newNamedPool(int poolSize, String threadName, ExceptionHandler handler) {
        // Replaces the default size and name of the CPU-bound builder; a poolSize of zero or less
        // makes build() fail in the ThreadPoolExecutor constructor.
        return newBuilder().setPoolSize(poolSize).setThreadName(threadName).setHandler(handler).build();
    }

    @Deprecated
    public static ExecutorWrapper newCpuBoundPoolWithHandler(ExceptionHandler handler) {
        return newBuilder().setHandler(handler).build();
    }

    @Deprecated
    public static ExecutorWrapper newIoPool(int poolSize, ExceptionHandler handler) {
        // The explicit poolSize replaces the one-or-two-thread rule of newIoBuilder.
        return newIoBuilder().setPoolSize(poolSize).setHandler(handler).build();
    }

    @Deprecated
    public static ExecutorWrapper newNamedStrictPool(int poolSize, String threadName, ExceptionHandler handler) {
        // A poolSize above 1 turns the single-thread builder into a multi-thread pool that keeps
        // strict mode.
        return newSingleThreadBuilder().setPoolSize(poolSize).setThreadName(threadName).setHandler(handler).build();
    }

    @Deprecated
    public static ExecutorWrapper newSingleThreadWithHandler(ExceptionHandler handler) {
        return newSingleThreadBuilder().setHandler(handler).build();
    }

    /**
     * Builder for {@link ExecutorWrapper} thread pools.
     */
    public static final class ThreadPoolBuilder {

        public static int[] unusedIntArray;
        public static String defaultName;
        /**
         * A keep-alive of 0 leaves core thread timeout off in build(), so core threads stay alive
         * while idle.
         */
        public static final long defaultKeepAlive = 0;
        /**
         * Passed to NamedThreadFactory; true makes each worker install a network-detecting
         * StrictMode policy with death penalty.
         */
        private final boolean strictMode;
        /**
         * Both sizes stay equal because setPoolSize is their only setter. If it is never called
         * they stay 0, and the ThreadPoolExecutor constructor rejects a maximum of 0 with
         * IllegalArgumentException.
         */
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveMillis = defaultKeepAlive;
        private ExceptionHandler handler = ExceptionHandler.DEFAULT_HANDLER;
        private String threadName;
        private int priority;

        public ThreadPoolBuilder(boolean strictMode) {
            this.strictMode = strictMode;
        }

        /**
         * The queue is an unbounded PriorityBlockingQueue, so the pool never grows past
         * corePoolSize; maximumPoolSize is set to match.
         */
        public ThreadPoolBuilder setPoolSize(int count) {
            corePoolSize = count;
            maximumPoolSize = count;
            return this;
        }

        public ThreadPoolBuilder setThreadName(String name) {
            this.threadName = name;
            return this;
        }

        public ThreadPoolBuilder setHandler(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Any nonzero value makes build() enable core thread timeout, so idle threads of the fixed
         * pool exit after this many milliseconds. A negative value makes the ThreadPoolExecutor
         * constructor throw IllegalArgumentException.
         */
        public ThreadPoolBuilder setKeepAliveMillis(long millis) {
            keepAliveMillis = millis;
            return this;
        }

        /**
         * Requires a thread name. The executor queues waiting tasks in a PriorityBlockingQueue
         * ordered by natural ordering, so a task that has to wait must be Comparable.
         */
        public ExecutorWrapper build() {
            // TextUtils.isEmpty is true for null and for an empty string; the exception message is
            // a decoded prefix followed by the name.
            if (TextUtils.isEmpty(threadName)) {
                throw new IllegalArgumentException(ByteDecoder.O8OiIi811(new byte[]{
                }, 154) + threadName);
            }
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveMillis,
                    TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<Runnable>(),
                    new NamedThreadFactory(threadName, handler, strictMode)
            );
            // With fixed core and maximum sizes, core thread timeout is the only way idle workers
            // can exit. The constructor has already rejected negative values, so this runs only
            // for positive keep-alives.
            if (keepAliveMillis != defaultKeepAlive) {
                executor.allowCoreThreadTimeOut(true);
            }
            return new ExecutorWrapper(executor);
        }

        /**
         * Opens /proc/net/arp and reads the first line. An array length from split is never below
         * zero, so the do-while stops after one readLine, and the line is discarded. Errors are
         * printed, and the finally block closes the reader if it was opened.
         */
        public static void readArpTable() {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds each pool worker thread: it names the thread from a prefix and a running counter,
     * lowers the thread's priority, optionally applies a strict network policy, and routes
     * escaping throwables to the handler.
     */
    public static final class NamedThreadFactory implements ThreadFactory {

        /**
         * Android thread priorities are nice values where larger numbers mean lower priority, so 9
         * runs workers below the default of 0.
         */
        private static final int threadPriority = 9;
        public String tag;
        private float scratchFloat;
        /**
         * Starts at 0 and is read and incremented only inside the synchronized newThread, so
         * thread numbers are never reused within one factory.
         */
        private int threadCounter;
        public int spareCount;
        private final String namePrefix;
        /**
         * Invoked from each worker's run with whatever throwable escaped the task.
         */
        public final ExceptionHandler exceptionHandler;
        public final boolean strictMode;

        public NamedThreadFactory(String namePrefix, ExceptionHandler exceptionHandler, boolean strictMode) {
            this.namePrefix = namePrefix;
            this.exceptionHandler = exceptionHandler;
            this.strictMode = strictMode;
        }

        /**
         * Runs a leader-style wait loop on a lock, condition and queue created on the spot. The
         * queue is new and empty, so the first peek returns null and the method returns; the
         * finally block then unlocks. If the thread is interrupted before the lock is acquired, it
         * prints the exception and returns without unlocking, since the lock is not held.
         */
        public static void awaitQueueLoop() {
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread takeThread = null;
            try {
                while (true) {
                    takeThread = null;
                    // leave when the queue is empty, else take the lead
                    while (true) {
                        if (queue.peek() == null) {
                            return;
                        }
                        if (takeThread == null) {
                            takeThread = Thread.currentThread();
                            break;
                        }
                        condition.await();
                    }
                    // Waits one nanosecond as the leader before checking the queue again.
                    try {
                        condition.awaitNanos(1L);
                    } catch (Throwable throwable) {
                        // Clears the leader on failure so the finally block can wake another
                        // waiter.
                        takeThread = null;
                        throw throwable;
                    }
                }
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            } finally {
                // Signals a waiting thread only when there is no leader and work remains, so a
                // waiter is not left blocked on a non-empty queue.
                if (takeThread == null && queue.peek() != null) {
                    condition.signal();
                }
                lock.unlock();
            }
        }

        /**
         * Same single-line read of /proc/net/arp as ThreadPoolBuilder.readArpTable, with the same
         * error printing and close in finally.
         */
        private void readArpTable() {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // converts random float bits to half precision and prints the result
        private void printFloatHex() {
            // The input bits come from SdkUtilityHelpers.randomFloatBits, so each call converts a
            // different float.
            int bits = SdkUtilityHelpers.randomFloatBits();
            // Moves the float sign from bit 31 to bit 15 of the half-precision result.
            int sign = bits >>> 16 & 0x8000;
            int magnitude = 0x7fffffff & bits;
            // Adds 4096, half of 2^13, so that the later right shift by 13 rounds the 23-bit
            // mantissa to 10 bits instead of truncating it.
            int rounded = magnitude + 4096;
            // 1199570944 is 0x47800000, the bit pattern of 65536.0f; at or above it the rounded
            // value no longer fits a finite half.
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    // 2139095040 is 0x7F800000, the infinity pattern. Finite values too large for
                    // a half become 0x7c00, half infinity.
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    // Infinity and NaN keep their top mantissa bits, so NaN stays NaN and infinity
                    // gives 0x7c00.
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                            sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                // Values below 65536 that round up to it are clamped to 0x7bff, the largest finite
                // half.
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }
            // Normal half range: subtracting 0x38000000 rebiases the exponent by 112 (127 minus
            // 15). Example: 1.0f is 0x3F800000; adding 4096 gives 0x3F801000, subtracting gives
            // 0x07801000, and shifting right by 13 gives 0x3C00.
            if (rounded >= 947912704) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                        rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            // 855638016 is 0x33000000, that is 2^-25; anything smaller rounds to a signed zero.
            if (rounded < 855638016) {
                SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
                return;
            }
            // Subnormal halves: restores the implicit leading bit, adds a rounding half-unit
            // scaled to the exponent, then shifts right by 126 minus the exponent.
            int exponent = magnitude >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        /**
         * Synchronized so that concurrent pool requests never give two threads the same number.
         * The name is a decoded prefix, namePrefix, a decoded separator and the counter.
         */
        @Override
        public synchronized Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, StringDecoder.O8OiIi811(new byte[]{
            }, 44) + namePrefix + StringDecoder.O8OiIi811(new byte[]{
            }, 61) + threadCounter) {

                private static short unusedShort;
                private String label;
                private String unusedText;
                private float unusedFloat;

                // Packs the bytes of "abcd" into encodedArray using shifting bit windows. With the
                // empty masks array, the first masks[8] access in the inner loop throws
                // ArrayIndexOutOfBoundsException while the first byte is processed.
                public static void computeBits() {
                    byte[] byteArray = "abcd".getBytes();
                    int len = byteArray.length;
                    int[] masks = {};
                    byte[] encodedArray = new byte[byteArray.length];
                    int end = len + 0;
                    long carry = 10L;
                    int shift = 2;
                    int bi = 0;
                    int currentWord = 8;
                    int i = 0;
                    int groupCount = 0;
                    while (bi < end) {
                        int nextBi = bi + 1;
                        long w = carry | (long) (byteArray[bi] & 0xff) << shift;
                        shift += 8;
                        int unusedBits = 0 - currentWord;
                        encodedArray[i] |= 0;
                        int position;
                        for (position = unusedBits; position < 8; position += 8) {
                            i++;
                            long previous = encodedArray[i];
                            encodedArray[i] = (byte) (w >> position - 8 & masks[8] | previous);
                        }
                        i++;
                        encodedArray[i] = (byte) (encodedArray[i] | (masks[position] & w) << 8 - position);
                        encodedArray[i] = (byte) (encodedArray[i] | (masks[currentWord] & w) << 1);
                        long shifted = w >> currentWord;
                        int nextI = i + 1;
                        encodedArray[nextI] = (byte) (encodedArray[nextI] | 0xffL & shifted);
                        carry = shifted >> 8;
                        unusedBits -= 8;
                        i = nextI + 1;
                        encodedArray[i] = (byte) (encodedArray[i] | masks[unusedBits] & carry);
                        currentWord = -(unusedBits - 8);
                        groupCount++;
                        int remainder = groupCount % 2;
                        bi = nextBi;
                        if (remainder == 0) {
                            shift = 0;
                            currentWord = 0;
                        }
                    }
                }

                // Same pattern check as in IGNORING_HANDLER, applied to "abcdefg"; it throws
                // IllegalArgumentException at 'a'.
                private final void checkPattern() {
                    HashMap fieldMap = new HashMap<>();
                    for (int i = 0; i < 7; i++) {
                        char c = "abcdefg".charAt(i);
                        if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                            int end;
                            for (end = i + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {
                            }
                            int count = end - i;
                            // the pad letter 'p' must be followed by a run of pattern letters
                            if (c == 'p') {
                                int padCount;
                                if (end < 7) {
                                    c = "abcdefg".charAt(end);
                                    if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                                        int padEnd;
                                        for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {
                                        }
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
                                if (count == 0) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers
                                            .concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                                }
                                count = padCount;
                            }
                            TemporalField field = (TemporalField) fieldMap.get(c);
                            if (c == 'x') {
                                if (count > 5) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers
                                            .concatStringChar("Too many pattern letters: ", c));
                                }
                                if (count != 1) {
                                    int remainder = count % 2;
                                }
                            } else if (c == 'W') {
                                if (count > 1) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers
                                            .concatStringChar("Too many pattern letters: ", c));
                                }
                            } else if (c == 'w') {
                                if (count > 2) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers
                                            .concatStringChar("Too many pattern letters: ", c));
                                }
                            } else if (c != 'Y') {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatStringChar("Unknown pattern letter: ", c));
                            }
                            i = end - 1;
                        } else {
                            if (c == '\'') {
                                // quoted literal, two single quotes stand for one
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
                                if (end >= 7) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers
                                            .concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                                }
                                "abcdefg".substring(i, end);
                                i = end;
                                continue;
                            }
                            if (c == '{' || c == '}' || c == '#') {
                                throw new IllegalArgumentException(SdkUtilityHelpers
                                        .concatStringCharString("Pattern includes reserved character: '", c, "'"));
                            }
                        }
                    }
                }

                // The priority and the strict policy are applied inside the new thread before the
                // task runs, because both settings affect only the calling thread.
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(NamedThreadFactory.threadPriority);
                    if (strictMode) {
                        // detectNetwork with penaltyDeath makes any network call on this worker
                        // crash the process, not just log a warning.
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    // super.run executes the Runnable given to the constructor; catching Throwable
                    // sends every failure to exceptionHandler instead of the default
                    // uncaught-exception path.
                    try {
                        super.run();
                    } catch (Throwable throwable) {
                        exceptionHandler.handle(throwable);
                    }
                }
            };
            // Incremented after the thread is built, so the first thread gets number 0.
            threadCounter++;
            return thread;
        }
    }

    /**
     * Opens /temp/temp.apk and feeds it through a Cipher in 512-byte blocks until an update
     * produces output or the stream ends. A missing file, an unavailable cipher or a read error is
     * printed, and the method returns. The finally block closes the stream on every path after a
     * successful open.
     */
    public static void readTempApkWithCipher() {
        Cipher cipher = null;
        InputStream readTo;
        try {
            readTo = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            readTo = null;
            return;
        }
        try {
        byte[] buff = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] buffer = new byte[512];
        int outputLength = 0;
        // Keeps reading while no update has produced output; a block that yields no bytes makes
        // the loop read again.
        while (outputLength == 0) {
            int readSize;
            try {
                readSize = readTo.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                readSize = 0;
                return;
            }
            // -1 marks end of stream, which ends the method whether or not any output was
            // produced.
            if (readSize == -1) {
                if (buff != null && buff.length == 0) {
                }
                return;
            }
            // update may return null when the cipher buffers input without output, so the length
            // is taken only from a non-null result.
            buff = cipher.update(buffer, 0, readSize);
            if (buff != null) {
                outputLength = buff.length;
            }
        }
        } finally {
            try {
                readTo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads only the first line of the file "temp" and checks it as a provider class name. It
     * drops text from '#', trims the rest, rejects inner spaces or tabs, and requires a Java
     * identifier start followed by identifier parts or dots. The last error found, or null when
     * the name is valid, is printed, so "a.B # note" prints "null" and "1abc" prints the
     * provider-class message.
     */
    private final void readProviderConfig() {
        String error = null;
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            reader = null;
            return;
        }
        List<String> providerList = new ArrayList<String>();
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        // The reader is closed right after the first line, since nothing later reads from it.
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty file yields a null line and ends the method without output.
        if (line == null) {
            return;
        }
        int commentIndex = line.indexOf('#');
        String className = (commentIndex >= 0 ? line.substring(0, commentIndex) : line).trim();
        int classNameLen = className.length();
        // Lines that are blank, or only a comment after trimming, are skipped without output.
        if (classNameLen != 0) {
            if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                error = "Illegal configuration-file syntax";
            }
            int codePoint = className.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint)) {
                error = "Illegal provider-class name: ";
            }
            int partCodePoint;
            // Steps by Character.charCount so that supplementary code points, which take two
            // chars, are checked as one character.
            for (int n = Character.charCount(codePoint); n < classNameLen; n += Character.charCount(partCodePoint)) {
                partCodePoint = className.codePointAt(n);
                // 46 is '.', allowed between package and class name parts.
                if (!Character.isJavaIdentifierPart(partCodePoint) && partCodePoint != 46) {
                    error = "Illegal provider-class name: ";
                }
            }
            providerList.add(className);
            System.out.println(error);
        }
    }

    // converts random float bits to half precision and prints the result
    public static void printFloatHex() {
        // Same half-precision conversion as the private copy in NamedThreadFactory. Examples: 2.0f
        // (0x40000000) gives 0x4000; 100000.0f exceeds 65536 and gives 0x7c00; 1e-10f is below
        // 2^-25 and gives a signed zero.
        int bits = SdkUtilityHelpers.randomFloatBits();
        int sign = bits >>> 16 & 0x8000;
        int magnitude = 0x7fffffff & bits;
        int rounded = magnitude + 4096;
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                if (rounded < 2139095040) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                        sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                return;
            }
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
            return;
        }
        if (rounded >= 947912704) {
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    rounded - 939524096 >>> 13 | sign, System.out);
            return;
        }
        if (rounded < 855638016) {
            SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
            return;
        }
        // Example for the subnormal branch: 2^-20 has exponent 107, so the rounding term is
        // 8388608 >>> 5 = 0x40000. That gives (0x800000 + 0x40000) >>> 19 = 0x10, which is
        // half-precision 16 × 2^-24.
        int exponent = magnitude >>> 23;
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    /**
     * Opens temp/temp.apk and runs a countdown of 5 units. The first pass consumes all 5 and
     * returns early if SdkUtilityHelpers.nextChunkSize() is below 5 or the stream has no bytes
     * available; otherwise the second pass finds nothing remaining and returns. A missing file
     * leaves the stream null, and only the availability check is skipped.
     */
    public static void skipTempApk() {
        InputStream stream;
        try {
            stream = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stream = null;
        }
        int consumed = 0;
        try {
        while (true) {
            int remaining = 5 - consumed;
            if (remaining <= 0) {
                return;
            }
            consumed += Math.min(remaining, 5);
            if (SdkUtilityHelpers.nextChunkSize() < 5) {
                return;
            }
            if (stream != null) {
                try {
                    if (stream.available() <= 0) {
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        } finally {
            // Closes the stream only if it was opened; a close failure is printed, not thrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String toString() {
        // Reports the wrapped executor's description, including its pool state, not an identity of
        // the wrapper.
        return delegate.toString();
    }

    @Override
    public void shutdown() {
        // The wrapper has no lifecycle of its own, so shutting it down shuts down the shared
        // delegate for every holder of that delegate.
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the tasks that never started; as raw queue entries, they may be FutureTask
        // wrappers and not the Runnables originally passed in.
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(l, timeUnit);
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        // submit wraps the task in a Future that captures its exception, so failures surface from
        // Future.get and never reach the thread's ExceptionHandler.
        return delegate.submit(runnable);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return delegate.submit(callable);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T t) {
        return delegate.submit(runnable, t);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        // Blocks until every callable completes, because the delegate's invokeAll waits on all
        // returned futures.
        return delegate.invokeAll(collection);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, l, timeUnit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        // Returns the first successful result and cancels the rest; the delegate throws
        // ExecutionException if none succeeds.
        return delegate.invokeAny(collection);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, l, timeUnit);
    }

    @Override
    public void execute(Runnable runnable) {
        // With execute, an exception thrown by the task escapes the worker's run, so
        // NamedThreadFactory threads pass it to their ExceptionHandler.
        delegate.execute(runnable);
    }

    /**
     * Works on three lists created on the spot. All three are empty, so both pending flags are
     * false, the loop does nothing, and the method returns without posting anything.
     */
    public final void flushPendingAnimations() {
        ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
        ArrayList mPendingAdditions = new ArrayList<>();
        ArrayList mPendingMoves = new ArrayList<>();
        boolean removalsEmpty = mPendingRemovals.isEmpty();
        int parity = 1;
        boolean removalsPending = !removalsEmpty;
        boolean additionsPending = !mPendingAdditions.isEmpty();
        // Toggles parity once per pending removal, so an even number of removals leaves it at 1
        // and an odd number leaves it at 0.
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            parity ^= 1;
        }
        mPendingRemovals.clear();
        if (additionsPending) {
            ArrayList additions = SdkUtilityHelpers.mergeLists(mPendingAdditions, mPendingMoves);
            // throw null raises a NullPointerException when additions exist without removals and
            // parity is 0.
            if (!removalsPending && parity == 0) {
                throw null;
            }
            // Both terms are zero, so the delay is 0 ms.
            long totalDelay = Math.max(0L, 0L) + 0L;
            // Posts to the first merged holder's view, so it depends on the merge result being
            // non-empty.
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) additions.get(0)).itemView, null, totalDelay);
        }
    }
}
