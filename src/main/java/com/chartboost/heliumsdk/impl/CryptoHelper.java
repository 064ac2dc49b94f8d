/*
 * Computes hex digest strings for CacheKey values and keeps them in an LruCache built with 1000L.
 * getDigest looks the key up while holding the cache's lock and calls computeDigest on a miss.
 * computeDigest borrows a DigestHolder from a pool made by SourceFactory.createBounded with 10,
 * hashes the key, and hands the holder back. The class also holds standalone routines: a
 * pattern-letter checker, a bit packer, a keystore alias lister, a short file-probe loop, a
 * float-to-half converter, a queue wait and two number-string scanners. They work only on their
 * own locals, literals or SdkUtilityHelpers calls, and the digest path never calls them.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class CryptoHelper {

    public static int pendingCount;
    public float scale;
    public static boolean initialized;
    private static short counter;
    /**
     * Maps each key to its hex digest. getDigest holds this object's monitor for every get and
     * put, so any new access must also synchronize on it.
     */
    private final LruCache<CacheKey, String> cache;
    /**
     * Supplies the MessageDigest instances. computeDigest acquires one per call and always
     * releases it, so each holder is used by one caller at a time.
     */
    private final ObjectPool<DigestHolder> digestPool;

    public CryptoHelper() {
        cache = new LruCache<>(1000L);
        // The anonymous Creator below builds each DigestHolder when the pool calls create(); the
        // other members declared inside it are never reached from create().
        digestPool = SourceFactory.createBounded(10, new SourceFactory.Creator<DigestHolder>() {
            @Override
            public DigestHolder create() {
                try {
                    // The algorithm name comes from ByteDecoder.decode. NoSuchAlgorithmException
                    // is checked and this create() declares none, so it is rethrown wrapped in a
                    // RuntimeException.
                    return new DigestHolder(MessageDigest.getInstance(ByteDecoder.decode(new byte[] { 25, 81, 18, 50, 8, 3, 39 }, 189)));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            }

            // Walks the fixed pattern one character at a time. A run of repeated letters is
            // measured as one unit, a quoted literal is skipped, and a reserved character or an
            // unknown letter throws IllegalArgumentException. For "abcdefg" the first run is 'a'
            // with count 1, which is not x, W, w or Y, so it throws "Unknown pattern letter: a"
            // before any other character is read.
            public final void parsePattern() {
                HashMap<Character, TemporalField> patternMap = new HashMap<>();
                String pattern = "abcdefg";
                int length = pattern.length();
                for (int i = 0; i < length; i++) {
                    char patternLetter = pattern.charAt(i);
                    if (patternLetter >= 'A' && patternLetter <= 'Z' ||
                            patternLetter >= 'a' && patternLetter <= 'z') {
                        int j;
                        // j stops at the first different character. For "xxx" starting at i, j
                        // ends at i + 3 and count is 3.
                        for (j = i + 1; j < length && pattern.charAt(j) == patternLetter; j++) {
                        }
                        int count = j - i;

                        // A 'p' run must be followed directly by another letter run. That run's
                        // letter replaces patternLetter, its length becomes the count, and j moves
                        // past it. For "ppxx", 'x' is checked with count 2. If 'p' ends the
                        // pattern or is followed by a non-letter, count is forced to 0 and the
                        // throw below fires.
                        if (patternLetter == 'p') {
                            int padCount;
                            if (j < length) {
                                patternLetter = pattern.charAt(j);
                                if (patternLetter >= 'A' && patternLetter <= 'Z' || patternLetter >= 'a' && patternLetter <= 'z') {
                                    int k;
                                    for (k = j + 1; k < length && pattern.charAt(k) == patternLetter; k++) {
                                    }
                                    padCount = k - j;
                                    j = k;
                                } else {
                                    padCount = count;
                                    count = 0;
                                }
                            } else {
                                padCount = count;
                                count = 0;
                            }
                            if (count == 0) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                            }
                            count = padCount;
                        }

                        TemporalField field = patternMap.get(patternLetter);
                        // The allowed run lengths are at most 5 for 'x', 1 for 'W' and 2 for 'w',
                        // and any length for 'Y'. Every other letter throws.
                        if (patternLetter == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", patternLetter));
                            }
                            if (count != 1) {
                                int parity = count % 2;
                            }
                        } else if (patternLetter == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", patternLetter));
                            }
                        } else if (patternLetter == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", patternLetter));
                            }
                        } else if (patternLetter != 'Y') {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", patternLetter));
                        }
                        // Setting i to the run's last index lets the loop's i++ land on the first
                        // character after the run.
                        i = j - 1;
                    } else if (patternLetter == '\'') {
                        int start = i + 1;
                        int j;
                        for (j = start; j < length; j++) {
                            if (pattern.charAt(j) == '\'') {
                                if (j + 1 >= length || pattern.charAt(j + 1) != '\'') {
                                    break;
                                }
                                j++;
                            }
                        }

                        // Reaching the end without a lone closing quote means the literal never
                        // closed.
                        if (j >= length) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }

                        pattern.substring(start, j);
                        // Parking i on the closing quote makes the loop's increment resume after
                        // the literal.
                        i = j;
                    } else if (patternLetter == '{' || patternLetter == '}' || patternLetter == '#') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", patternLetter, "'"));
                    }
                }
            }

            public static double seedValue;
            public static byte seedByte;
            private static boolean seedFlag;
            private int primaryValue;
            private int secondaryValue;

            // Shifts the bytes of "abcd" into the compressed array. Each source byte is ORed into
            // a long buffer and spread across the following output bytes, and leftover bits carry
            // into the next pass through buffer.
            public static void packBits() {
                byte[] bytes = "abcd".getBytes();
                int len = bytes.length;
                // masks[n] has the low n bits set, for n from 0 to 32. masks[32] is written as
                // 0xffffffff, which as an int is -1.
                int[] masks = new int[] { 0, 0x1, 0x3, 0x7, 0xf, 0x1f, 0x3f, 0x7f, 0xff,
                        0x1ff, 0x3ff, 0x7ff, 0xfff, 0x1fff, 0x3fff, 0x7fff, 0xffff,
                        0x1ffff, 0x3ffff, 0x7ffff, 0xfffff, 0x1fffff, 0x3fffff, 0x7fffff,
                        0xffffff, 0x1ffffff, 0x3ffffff, 0x7ffffff, 0xfffffff, 0x1fffffff,
                        0x3fffffff, 0x7fffffff, 0xffffffff
                };
                byte[] compressed = new byte[bytes.length];
                int end = len;
                long buffer = 10L;
                int shift = 2;
                int charIndex = 0;
                int bitLeftInBuffer = 8;
                int bitIndex = 0;
                int packedCount = 0;
                while (charIndex < end) {
                    int nextIndex = charIndex + 1;
                    // The byte is widened through & 0xff so a negative byte adds only its 8 low
                    // bits, not sign-extended ones.
                    long combined = buffer | (long) (bytes[charIndex] & 0xff) << shift;
                    shift += 8;
                    int offset = 0 - bitLeftInBuffer;
                    compressed[bitIndex] |= 0;
                    int bitOffset;
                    for (bitOffset = offset; bitOffset < 8; bitOffset += 8) {
                        bitIndex++;
                        long previous = compressed[bitIndex];
                        compressed[bitIndex] = (byte) (combined >> bitOffset - 8 & masks[8] | previous);
                    }
                    bitIndex++;
                    compressed[bitIndex] = (byte) (compressed[bitIndex] | (masks[bitOffset] & combined) << 8 - bitOffset);
                    compressed[bitIndex] = (byte) (compressed[bitIndex] | (masks[bitLeftInBuffer] & combined) << 1);
                    // rest drops the bits already placed, and its low 8 bits fill the next output
                    // byte before buffer keeps what is still left.
                    long rest = combined >> bitLeftInBuffer;
                    int byteIndex = bitIndex + 1;
                    compressed[byteIndex] = (byte) (compressed[byteIndex] | 0xffL & rest);
                    buffer = rest >> 8;
                    offset -= 8;
                    bitIndex = byteIndex + 1;
                    compressed[bitIndex] = (byte) (compressed[bitIndex] | masks[offset] & buffer);
                    bitLeftInBuffer = -(offset - 8);
                    packedCount++;
                    // After every second source byte, shift and bitLeftInBuffer return to 0, so
                    // the next pair starts from the carried buffer alone.
                    int remainder = packedCount % 2;
                    charIndex = nextIndex;
                    if (remainder == 0) {
                        shift = 0;
                        bitLeftInBuffer = 0;
                    }
                }
            }

            // Opens a KeyStore of the platform default type. It walks the aliases returned by
            // SdkUtilityHelpers.aliasesOf, and for each key entry it prints a message with the
            // length of that alias's certificate chain.
            private final void printKeyEntries() throws KeyStoreException, NoSuchProviderException {
                String defaultType = KeyStore.getDefaultType();
                String provider = null;
                KeyStore keyStore;
                // provider is null on every call, so only the single-argument getInstance runs.
                if (provider != null) {
                    keyStore = KeyStore.getInstance(defaultType, provider);
                } else {
                    keyStore = KeyStore.getInstance(defaultType);
                }
                Charset charset = Charset.defaultCharset();
                // Holds the default charset if one is returned, otherwise an empty array. Only its
                // length is ever used, as the printed value.
                Charset[] charsets = charset != null ? new Charset[] { charset } : new Charset[0];
                Enumeration<?> aliases = SdkUtilityHelpers.aliasesOf("  for ", new ArrayList<>(), keyStore);
                // A null enumeration skips the whole listing instead of failing.
                if (aliases != null) {
                    while (aliases.hasMoreElements()) {
                        String alias = (String) aliases.nextElement();
                        if (keyStore.isKeyEntry(alias)) {
                            if (!keyStore.isKeyEntry(alias)) {
                                SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.concatFour(" entry \"", null, "\" does not contain a ", alias),
                                        charsets.length, System.out);
                            }
                            Certificate[] certificateChain = keyStore.getCertificateChain(alias);
                            SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.concatThree(" entry \"", null, "\" does not contain a "),
                                    certificateChain.length, System.out);
                        }
                    }
                }
            }

            // Opens temp/temp.apk and loops at most twice without reading from it. The first pass
            // raises current from 0 to 5, so the second pass sees remaining 0 and returns. It can
            // return earlier if SdkUtilityHelpers.randomInt() is below 5 or if the stream reports
            // nothing available.
            public final void readTempApk() {
                InputStream fis;
                try {
                    fis = new FileInputStream("temp/temp.apk");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing file is reported and the loop still runs, with the availability
                    // check skipped because fis is null.
                    fis = null;
                }
                int current = 0;
                try {
                while (true) {
                    int remaining = 5 - current;
                    if (remaining <= 0) {
                        return;
                    }
                    current += Math.min(remaining, 5);
                    if (SdkUtilityHelpers.randomInt() < 5) {
                        return;
                    }
                    if (fis != null) {
                        try {
                            if (fis.available() <= 0) {
                                return;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                } finally {
                    // The finally block closes the stream on every return path out of the loop.
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Prints the half-precision candidates for a float's bit pattern.
            public final void printHalfFloat() {
                // Takes the float's raw IEEE 754 bits from SdkUtilityHelpers.randomFloatBits.
                int f = SdkUtilityHelpers.randomFloatBits();
                // Moves the float sign from bit 31 to bit 15, where a half-precision value keeps
                // it.
                int sign = f >>> 16 & 0x8000;
                int x = 0x7fffffff & f;
                // The half keeps 10 of the float's 23 mantissa bits, so 13 bits are dropped.
                // Adding 0x1000, half of the 0x2000 step, rounds to nearest before the shift.
                int rounded = x + 0x1000;
                // 0x47800000 is 65536.0f, which is beyond the largest finite half. An input at or
                // above it becomes infinity (0x7c00), and NaN keeps its top mantissa bits. An
                // input that only reaches it after rounding is clamped to 0x7bff (65504).
                if (rounded >= 0x47800000) {
                    if (x >= 0x47800000) {
                        if (rounded < 0x7f800000) {
                            SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.toLabel(""), sign | 0x7c00, System.out);
                            return;
                        }
                        SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.toLabel(""), sign | 0x7c00 | (f & 0x7fffff) >>> 13, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.toLabel(""), sign | 0x7bff, System.out);
                    return;
                }
                // 0x38800000 is 2^-14, the smallest normal half. Subtracting 0x38000000 re-biases
                // the exponent from 127 to 15. For 1.0f (0x3f800000) this gives (0x3f801000 -
                // 0x38000000) >>> 13 = 0x3c00, which is 1.0 as a half.
                if (rounded >= 0x38800000) {
                    SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.toLabel(""), ((rounded - 0x38000000) >>> 13) | sign, System.out);
                    return;
                }
                // 0x33000000 is 2^-25. A magnitude below it rounds to zero, so only the sign is
                // printed.
                if (rounded < 0x33000000) {
                    SdkUtilityHelpers.printLabeledValue("", sign, System.out);
                    return;
                }
                // This branch handles subnormal results. The implicit leading 1 is restored, a
                // rounding half-unit is added, and the value is shifted right by 126 - exponent.
                // For 2^-24 (0x33800000), exponent is 103: (0x800000 + 0x400000) >>> 23 = 1, the
                // smallest half subnormal.
                int exponent = x >>> 23;
                SdkUtilityHelpers.printWithValue(SdkUtilityHelpers.toLabel(""),
                        ((((f & 0x7fffff) | 0x800000) + (0x800000 >>> (exponent - 102))) >>> (126 - exponent)) | sign, System.out);
            }
        });
    }

    // Stops when nothing is queued; otherwise waits briefly as the current waiter.
    public static void awaitQueue() {
        // The lock, condition and queue are all created locally. The queue starts empty, so the
        // first peek ends the loop and the method only locks and unlocks.
        final ReentrantLock lock = new ReentrantLock();
        Condition cond = lock.newCondition();
        final PriorityQueue<Object> data = new PriorityQueue<>();
        try {
            // An interrupted lock attempt returns here, before the try/finally, because calling
            // unlock on a lock this thread does not hold would throw IllegalMonitorStateException.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread waitingOn = null;
        try {
            try {
                while (true) {
                    if (data.peek() == null) {
                        break;
                    }
                    // If a waiter is already recorded, this thread waits untimed. Otherwise it
                    // records itself, waits for 1 ns, and clears the record in finally so an
                    // interrupt cannot leave a stale waiter behind.
                    if (waitingOn != null) {
                        cond.await();
                        continue;
                    }
                    waitingOn = Thread.currentThread();
                    try {
                        cond.awaitNanos(1L);
                    } finally {
                        waitingOn = null;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } finally {
            // The signal is sent only while data remains and no waiter is recorded. It comes
            // before unlock because signalling a ReentrantLock condition requires holding the
            // lock.
            if (waitingOn == null && data.peek() != null) {
                cond.signal();
            }
            lock.unlock();
        }
    }

    /**
     * Hashes one key with a pooled digest. It is called by getDigest only on a cache miss.
     */
    private String computeDigest(CacheKey key) {
        // A null from acquire fails here instead of at the first use of holder.digest.
        DigestHolder holder = Preconditions.checkNotNull(digestPool.acquire());
        try {
            key.updateDiskCacheKey(holder.digest);
            // MessageDigest.digest() finishes the hash and resets the digest, so the holder goes
            // back to the pool ready for the next key.
            return BitmapSizeCalculator.toHexString(holder.digest.digest());
        } finally {
            // The release sits in finally, so the holder returns to the pool even if updating or
            // hex-encoding throws.
            digestPool.release(holder);
        }
    }

    /**
     * Scans a numeric string for sign, digits, at most one '.', and an optional exponent marker,
     * counting significant digits. A random boolean chooses between a long-accumulating scan and a
     * char-collecting scan. For this literal, both scans reach 'a' first and throw
     * NumberFormatException.
     */
    public final void validateNumber() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int index = 0, length = chars.length;
        try {
            // A leading sign is skipped and excluded from the remaining length. For "+", length
            // becomes 0, the loop never runs, and the zero digit count throws below.
            if (chars[0] == '-' || chars[0] == '+') {
                index = 1;
                length--;
            }

            Random random = new Random();
            if (random.nextBoolean()) {
                long value = 0L;
                int decimalCount = 0;
                boolean dotSeen = false;
                while (length > 0) {
                    int i = chars[index];
                    // decimalCount counts significant digits. Leading zeros count once in total,
                    // and zeros after a nonzero digit each count. For "007" it ends at 1 with
                    // value 7; for "120" it ends at 3 with value 120.
                    if (i == '0') {
                        if (decimalCount != 0) {
                            if (value != 0L) {
                                value *= 10;
                                decimalCount++;
                            }
                        } else {
                            decimalCount = 1;
                        }
                    } else if ((i >= '1') && i <= '9') {
                        i = i - '0';
                        if ((decimalCount != 1) || (value != 0L)) {
                            decimalCount++;
                        }
                        value = value * 10 + i;
                    } else if (i == '.') {
                        if (dotSeen) {
                            throw new NumberFormatException();
                        }
                        dotSeen = true;
                    } else if (Character.isDigit((char) i)) {
                        int d = Character.digit((char) i, 10);
                        if (d == 0) {
                            if (decimalCount == 0) {
                                decimalCount = 1;
                            } else if (value != 0L) {
                                value *= 10L;
                                decimalCount++;
                            }
                        } else {
                            if ((decimalCount != 1) || (value != 0L)) {
                                decimalCount++;
                            }
                            value = value * 10L + d;
                        }
                    } else if (i == 'e' || i == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                    length--;
                }
                // No digit at all, for example "." alone, is rejected.
                if (decimalCount == 0) {
                    throw new NumberFormatException();
                }
            } else {
                char[] digits = new char[length];
                int decimalCount = 0;
                int digitIndex = 0;
                boolean dotSeen = false;
                while (length > 0) {
                    char t = chars[index];
                    // In this context digit means any decimal Unicode character
                    if (t >= '0' && t <= '9' || Character.isDigit(t)) {
                        if (t != '0' && Character.digit(t, 10) != 0) {
                            if ((decimalCount != 1) || (digitIndex != 0)) {
                                decimalCount++;
                            }
                            digits[digitIndex++] = t;
                        } else if (decimalCount == 0) {
                            digits[digitIndex] = t;
                            decimalCount = 1;
                        } else if (digitIndex != 0) {
                            digits[digitIndex++] = t;
                            decimalCount++;
                        }
                    } else if (t == '.') {
                        if (dotSeen) {
                            throw new NumberFormatException();
                        }
                        dotSeen = true;
                    } else if (t == 'e' || t == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                    length--;
                }
                if (decimalCount == 0) {
                    throw new NumberFormatException();
                }
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * Returns the hex digest for a key, using the cached string when one is present.
     */
    public String getDigest(CacheKey key) {
        String result;
        synchronized (cache) {
            result = cache.get(key);
        }

        // Hashing happens outside the lock, so other threads' cache lookups never wait on a digest
        // computation.
        if (result == null) {
            result = computeDigest(key);
        }

        // The result is stored on every call, both hit and miss, under the same lock as the read.
        synchronized (cache) {
            cache.put(key, result);
        }
        return result;
    }

    /**
     * Pairs one MessageDigest with a PinState from PinState.create(). getPinState hands that state
     * to SourceFactory through the Pinnable contract.
     */
    public static final class DigestHolder implements SourceFactory.Pinnable {
        private boolean dirty;
        private final PinState tracker = PinState.create();
        public final MessageDigest digest;
        public static float defaultWeight;
        public byte tag;
        private static byte defaultMarker;

        /**
         * Runs the same two random-branch scans as validateNumber on the same literal, so it also
         * throws NumberFormatException at the first character, 'a'.
         */
        private static void parseNumberString() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int index = 0, length = chars.length;
            try {
                if (chars[0] == '-' || chars[0] == '+') {
                    index = 1;
                    length--;
                }

                Random random = new Random();
                if (random.nextBoolean()) {
                    long value = 0L;
                    int decimalCount = 0;
                    boolean dotSeen = false;
                    while (length > 0) {
                        int i = chars[index];
                        if (i == '0') {
                            if (decimalCount != 0) {
                                if (value != 0L) {
                                    value *= 10;
                                    decimalCount++;
                                }
                            } else {
                                decimalCount = 1;
                            }
                        } else if ((i >= '1') && i <= '9') {
                            i = i - '0';
                            if ((decimalCount != 1) || (value != 0L)) {
                                decimalCount++;
                            }
                            value = value * 10 + i;
                        } else if (i == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }
                            dotSeen = true;
                        } else if (Character.isDigit((char) i)) {
                            int d = Character.digit((char) i, 10);
                            if (d == 0) {
                                if (decimalCount == 0) {
                                    decimalCount = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    decimalCount++;
                                }
                            } else {
                                if ((decimalCount != 1) || (value != 0L)) {
                                    decimalCount++;
                                }
                                value = value * 10L + d;
                            }
                        } else if (i == 'e' || i == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        index++;
                        length--;
                    }
                    if (decimalCount == 0) {
                        throw new NumberFormatException();
                    }
                } else {
                    char[] digits = new char[length];
                    int decimalCount = 0;
                    int digitIndex = 0;
                    boolean dotSeen = false;
                    while (length > 0) {
                        char t = chars[index];
                        // In this context digit means any decimal Unicode character
                        if (t >= '0' && t <= '9' || Character.isDigit(t)) {
                            if (t != '0' && Character.digit(t, 10) != 0) {
                                if ((decimalCount != 1) || (digitIndex != 0)) {
                                    decimalCount++;
                                }
                                digits[digitIndex++] = t;
                            } else if (decimalCount == 0) {
                                digits[digitIndex] = t;
                                decimalCount = 1;
                            } else if (digitIndex != 0) {
                                digits[digitIndex++] = t;
                                decimalCount++;
                            }
                        } else if (t == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }
                            dotSeen = true;
                        } else if (t == 'e' || t == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        index++;
                        length--;
                    }
                    if (decimalCount == 0) {
                        throw new NumberFormatException();
                    }
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        /**
         * Reads only the first line of the file "temp" and closes the reader at once. It drops any
         * text from '#' onward and trims the rest. If the line is non-blank, it checks it as a
         * dotted Java class name and prints the last failure message. A valid line such as "a.b.C
         * # note" prints "null".
         */
        public static void readProviderConfig() {
            String message = null;
            BufferedReader br;
            try {
                br = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> names = new ArrayList<>();
            String nextln;
            try {
                nextln = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                nextln = null;
            }
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty file or a failed read gives a null line, and the method returns without
            // printing.
            if (nextln == null) {
                return;
            }

            int ci = nextln.indexOf('#');
            if (ci >= 0) {
                nextln = nextln.substring(0, ci);
            }
            nextln = nextln.trim();
            int n = nextln.length();
            String ln = nextln;
            if (ln.length() != 0) {
                // Any space or tab left after trimming makes the syntax invalid, but the checks
                // below still run. A later name failure overwrites this message.
                if (ln.indexOf(' ') >= 0 ||
                        ln.indexOf('\t') >= 0) {
                    message = "Illegal configuration-file syntax";
                }
                int cp = ln.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp)) {
                    message = "Illegal provider-class name: ";
                }
                // The loop steps by code points, not chars, so supplementary characters in
                // identifiers are tested whole. Only the first code point must be a Java
                // identifier start; later ones may also be '.'.
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = ln.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
                        message = "Illegal provider-class name: ";
                    }
                }
                names.add(nextln);
                System.out.println(message);
            }
        }

        public DigestHolder(MessageDigest digest) {
            this.digest = digest;
        }

        @Override
        public PinState getPinState() {
            return tracker;
        }
    }
}
