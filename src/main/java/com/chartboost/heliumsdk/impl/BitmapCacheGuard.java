/*
 * Decides whether a bitmap decode may use the hardware bitmap config by checking, in order, a
 * caller fit flag, a per-model device blocklist, the API level, an enable flag, a frozen flag, the
 * minimum dimensions and a periodic count of entries in cacheDir. getInstance hands out one lazily
 * built instance whose constructor fixes the entry limit and minimum size from the API level.
 * configureHardwareOptions runs canUseBitmap and applies the result to BitmapFactory.Options. The
 * static helpers for half-float printing, config-line reading, key store walking and pattern
 * validation touch none of the guard's fields.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BitmapCacheGuard {
    /**
     * Directory whose entry count updateSpaceState compares against the effective limit.
     */
    private static final File cacheDir = new File(StringDecoder.decode(new byte[]{}, 63));
    private static final String CACHE_TAG = StringDecoder.decode(new byte[]{}, 13);
    /**
     * Number of updateSpaceState calls between directory listings, so the file system is read at
     * most once per 50 checks.
     */
    private static final int CHECK_INTERVAL = 50;
    public static final int BITMAP_MIN_SIZE = 128;
    public static final boolean isBelowApi29 = Build.VERSION.SDK_INT < 29;
    public static final boolean isApi26OrAbove = Build.VERSION.SDK_INT >= 26;
    /**
     * Volatile so that, with the double-checked lock in getInstance, other threads see a fully
     * constructed instance.
     */
    private static volatile BitmapCacheGuard instance = null;
    private static final int SMALL_LIMIT = 700;
    private static final int LARGE_LIMIT = 20000;
    public static final int NOT_SET = -1;
    /**
     * Process-wide override for the entry limit; NOT_SET (-1) means the per-instance limit
     * applies.
     */
    private static volatile int overrideLimit = -1;
    private static final int ZERO_VALUE = 0;
    /**
     * Entry ceiling chosen once in the constructor: 20000 on API 28 and up, 700 below.
     */
    private final int limit;
    /**
     * Smallest width and height allowed: 0 on API 28 and up, 128 below.
     */
    private final int minSize;
    /**
     * Calls since the last directory listing; guarded by the lock on updateSpaceState.
     */
    private int checkCounter;
    public byte mode;
    /**
     * Cached result of the last listing; starts true, so the first 49 calls pass without listing
     * the directory.
     */
    private boolean hasSpace = true;
    /**
     * Starts false, so below API 29 hardware use stays blocked until enable() is called.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Evaluated once per instance, so the model blocklists are consulted only at construction.
     */
    private final boolean isSupported = isSupportedDevice();

    // Prints the half-precision form of a float bit pattern.
    public static void dumpFloatBits() {
        StringBuilder sb;

        // Adds 0x1000, half of the 13 low mantissa bits dropped when narrowing the 23-bit float
        // mantissa to 10 bits, so halves round upward in magnitude.
        int bits = SdkUtilityHelpers.randomFloatBits();
        int sign = (bits >>> 16) & 0x8000;
        int val = bits & 0x7fffffff;
        int roundVal = val + 0x1000;
        // 0x47800000 is 65536.0f; a rounded value at or above it cannot fit the largest finite
        // half, 65504.
        if (roundVal >= 0x47800000) {
            if (val >= 0x47800000) {
                // The original value was finite but too large, so it becomes a signed half
                // infinity.
                if (roundVal < 0x7f800000) {
                    sb = SdkUtilityHelpers.newBuilderOf("");
                    SdkUtilityHelpers.printlnBuilderWithInt(sb, sign | (0x7c00), System.out);
                    return;
                }
                sb = SdkUtilityHelpers.newBuilderOf("");
                // Float infinity or NaN keeps its top mantissa bits, so NaN stays NaN.
                SdkUtilityHelpers.printlnBuilderWithInt(sb, sign | (0x7c00) | (bits & 0x007fffff) >>> 13, System.out);
                return;
            }
            sb = SdkUtilityHelpers.newBuilderOf("");
            // Only rounding pushed the value over, so it clamps to the largest finite half,
            // 0x7bff.
            SdkUtilityHelpers.printlnBuilderWithInt(sb, sign | (0x7bff), System.out);
            return;
        }
        // 0x38800000 is 2^-14, the smallest normal half; subtracting 0x38000000 rebiases the
        // exponent from 127 to 15. Example: 1.0f is 0x3f800000, rounded 0x3f801000, minus
        // 0x38000000 gives 0x07801000, shifted right 13 gives 0x3c00.
        if (roundVal >= 0x38800000) {
            sb = SdkUtilityHelpers.newBuilderOf("");
            SdkUtilityHelpers.printlnBuilderWithInt(sb, sign | (roundVal - 0x38000000) >>> 13, System.out);
            return;
        }
        // Below 2^-25 the value rounds to zero even as a half subnormal, so only the sign
        // survives.
        if (roundVal < 0x33000000) {
            SdkUtilityHelpers.printlnConcatInt("", sign | (0), System.out);
            return;
        }
        // Subnormal path: restores the implicit leading 1 and shifts by 126 minus the exponent
        // with a rounding addend. Example: 2^-20 has exponent 107; 0x800000 plus 0x40000 shifted
        // right 19 gives 0x10, which is 16 times 2^-24.
        int exponent = val >>> 23;
        sb = SdkUtilityHelpers.newBuilderOf("");
        SdkUtilityHelpers.printlnBuilderWithInt(sb,
                ((((bits & 0x7fffff) | 0x800000) + (0x800000 >>> (exponent - 102))) >>> (126 - exponent)) | sign, System.out);
    }

    private static boolean isModelBlockedOnApi26() {
        if (Build.VERSION.SDK_INT != 26) {
            return false;
        }
        for (String model : Arrays.asList(new String[]{})) {
            if (Build.MODEL.startsWith(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads only the first line of the file "temp" in the working directory, strips any '#'
     * remark, trims it and checks it as a dotted Java class name.
     */
    public static void readProviderConfig() {
        String x = null;
        BufferedReader r;
        try {
            r = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            r = null;
            return;
        }
        ArrayList<String> tempProviderClasses = new ArrayList<String>();
        String ln;
        try {
            ln = r.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            ln = null;
        }
        try {
            // Closed in its own try so the reader is released even after a read failure.
            r.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ln == null) {
            return;
        }
        final int ci = ln.indexOf('#');
        if (ci >= 0) {
            ln = ln.substring(0, ci);
        }
        ln = ln.trim();
        final int n = ln.length();
        if (n == 0) {
            return;
        }
        // x keeps only the message of the latest failing check; later checks overwrite earlier
        // ones.
        if (ln.indexOf(' ') >= 0 || ln.indexOf('\t') >= 0) {
            x = "Illegal configuration-file syntax";
        }
        int point = ln.codePointAt(0);

        if (!Character.isJavaIdentifierStart(point)) {
            x = "Illegal provider-class name: ";
        }
        // Steps by the char width of the code point just read, so surrogate pairs count as one
        // code point; '.' (46) is accepted between identifier parts.
        for (int i = Character.charCount(point); i < n; i += Character.charCount(point)) {
            point = ln.codePointAt(i);
            if (!Character.isJavaIdentifierPart(point) && point != 46) {
                x = "Illegal provider-class name: ";
            }
        }
        tempProviderClasses.add(ln);
        System.out.println(x);
    }

    private static boolean isSupportedDevice() {
        return !isModelBlockedOnApi26() && !isModelBlockedOnApi27();
    }

    private static void checkKeyStore() throws KeyStoreException, NoSuchProviderException {
        KeyStore keyStore;
        String ks_str = KeyStore.getDefaultType();
        String ks_prv = null;
        if (ks_prv != null) {
            keyStore = KeyStore.getInstance(ks_str, ks_prv);
        } else {
            keyStore = KeyStore.getInstance(ks_str);
        }

        Charset cs = Charset.defaultCharset();
        // Holds the default charset, or nothing when none is returned; its length is printed for
        // non-key entries.
        Charset[] charsets = cs != null ? new Charset[]{cs} : new Charset[0];

        // Each alias that is a key entry leads to a printed line carrying the length of its
        // certificate chain.
        Enumeration<String> aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<String>(), keyStore);

        if (aliases != null) {
            while (aliases.hasMoreElements()) {
                String nextE = aliases.nextElement();
                if (keyStore.isKeyEntry(nextE)) {
                    if (!keyStore.isKeyEntry(nextE)) {
                        SdkUtilityHelpers.printlnBuilderWithInt(
                                SdkUtilityHelpers.builderOfFourParts(" entry \"", null, "\" does not contain a ", nextE),
                                charsets.length, System.out);
                    }
                    Certificate[] chain = keyStore.getCertificateChain(nextE);
                    SdkUtilityHelpers.printlnBuilderWithInt(
                            SdkUtilityHelpers.builderOfThreeParts(" entry \"", null, "\" does not contain a "),
                            chain.length, System.out);
                }
            }
        }
    }

    /**
     * Lazy singleton: the unlocked check skips synchronization once built, and the second check
     * inside the lock stops two threads from each constructing one.
     */
    public static BitmapCacheGuard getInstance() {
        if (BitmapCacheGuard.instance == null) {
            synchronized (BitmapCacheGuard.class) {
                if (BitmapCacheGuard.instance == null) {
                    BitmapCacheGuard.instance = new BitmapCacheGuard();
                }
            }
        }
        return BitmapCacheGuard.instance;
    }

    public BitmapCacheGuard() {
        if (Build.VERSION.SDK_INT >= 28) {
            this.limit = LARGE_LIMIT;
            this.minSize = ZERO_VALUE;
            return;
        }
        this.limit = SMALL_LIMIT;
        this.minSize = BITMAP_MIN_SIZE;
    }

    // Re-checks the entry count of cacheDir against the limit every CHECK_INTERVAL calls.
    private synchronized boolean updateSpaceState() {
        int i = this.checkCounter + 1;
        this.checkCounter = i;
        if (i >= CHECK_INTERVAL) {
            this.checkCounter = ZERO_VALUE;
            int length = cacheDir.list().length;
            int effectiveLimit = getEffectiveLimit();
            boolean z = length < effectiveLimit;
            this.hasSpace = z;
            // Logs the entry count and limit at priority 5 only when space has run out.
            if (!z && LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 11), 5)) {
                LogWrapper.error(StringDecoder.decode(new byte[]{}, 215), ByteDecoder.decode(new byte[]{}, 83) + length + StringDecoder.decode(new byte[]{}, 91) + effectiveLimit);
            }
        }
        return this.hasSpace;
    }

    private static boolean isModelBlockedOnApi27() {
        if (Build.VERSION.SDK_INT != 27) {
            return false;
        }
        return Arrays.asList(new String[]{}).contains(Build.MODEL);
    }

    private int getEffectiveLimit() {
        // A set override wins over the API-based limit for every instance.
        if (overrideLimit != -1) {
            return overrideLimit;
        }
        return this.limit;
    }

    private boolean isHardwareBlocked() {
        // On API 29 and up the enabled flag is ignored; below it, hardware use requires enable().
        return isBelowApi29 && !this.enabled.get();
    }

    public void disable() {
        StateChecks.verify();
        this.enabled.set(false);
    }

    public boolean isDisabled() {
        StateChecks.verify();
        return !this.enabled.get();
    }

    /**
     * Each failed check logs at priority 2 when loggable and returns false at once. The space
     * check comes last, so the counter in updateSpaceState advances only for requests that passed
     * every other check. Example: on API 27 with a 100x200 request that fits, is not frozen and is
     * enabled, width 100 is below 128 and the result is false without touching the counter.
     */
    public boolean canUseBitmap(int w, int h, boolean fits, boolean frozen) {
        if (!fits) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 182), 2)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 171), ByteDecoder.decode(new byte[]{}, 133));
            }
            return false;
        }
        if (!this.isSupported) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 126), 2)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 37));
            }
            return false;
        }
        if (!isApi26OrAbove) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 32), 2)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 33));
            }
            return false;
        }
        if (isHardwareBlocked()) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 105), 2)) {
                LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 130), StringDecoder.decode(new byte[]{}, 70));
            }
            return false;
        }
        if (frozen) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 121), 2)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 100));
            }
            return false;
        }
        // On API 28 and up minSize is 0, so any non-negative size passes both dimension checks.
        if (w < this.minSize) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 26), 2)) {
                LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 194), StringDecoder.decode(new byte[]{}, 233));
            }
            return false;
        }
        if (h < this.minSize) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 57), 2)) {
                LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 131), ByteDecoder.decode(new byte[]{}, 50));
            }
            return false;
        }
        if (!updateSpaceState()) {
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 52), 2)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 21), ByteDecoder.decode(new byte[]{}, 134));
            }
            return false;
        }
        return true;
    }

    /**
     * HARDWARE exists from API 26; canUseBitmap returns false below 26, so the constant is only
     * assigned on 26 and up.
     */
    @TargetApi(26)
    public boolean configureHardwareOptions(int w, int h, BitmapFactory.Options options, boolean fits, boolean frozen) {
        boolean can = canUseBitmap(w, h, fits, frozen);
        if (can) {
            options.inPreferredConfig = Bitmap.Config.HARDWARE;
            // Hardware bitmaps cannot be mutable, so mutability is turned off together with the
            // config; on false the options are left untouched.
            options.inMutable = false;
        }
        return can;
    }

    /**
     * Scans a date-time style pattern: runs of one letter are counted, quoted text is skipped and
     * reserved characters are rejected. With "abcdefg" the first letter 'a' forms a run of one,
     * matches none of x, W, w or Y, and throws "Unknown pattern letter: a".
     */
    public final void validatePattern() {
        String pattern = "abcdefg";
        HashMap hashMap = new HashMap();
        int length = pattern.length();
        for (int i = 0; i < length; i++) {
            char charAt = pattern.charAt(i);

            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int i2 = i + 1;
                while (i2 < length && pattern.charAt(i2) == charAt) {
                    i2++;
                }
                int i3 = i2 - i;
                // 'p' is a pad prefix and must be followed by another letter run, whose length
                // then replaces i3. Example: "ppx" gives a pad run of 2, then x with a run of 1,
                // which is what the x check sees.
                if (charAt == 'p') {
                    int i4;
                    if (i2 < length) {
                        charAt = pattern.charAt(i2);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int i5 = i2 + 1;
                            while (i5 < length && pattern.charAt(i5) == charAt) {
                                i5++;
                            }
                            i4 = i5 - i2;
                            i2 = i5;
                        } else {
                            i4 = i3;
                            i3 = 0;
                        }
                    } else {
                        i4 = i3;
                        i3 = 0;
                    }
                    if (i3 == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringString("Pad letter 'p' must be followed by valid pad pattern: ",
                                pattern));
                    }
                    i3 = i4;
                }
                TemporalField field = (TemporalField) hashMap.get(Character.valueOf(charAt));
                if (charAt == 'x') {
                    if (i3 > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                    if (i3 != 1) {
                        int i8 = i3 % 2;
                    }
                } else if (charAt == 'W') {
                    if (i3 > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt == 'w') {
                    if (i3 > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                }
                // Moves to the last char of the run so the loop increment lands on the next new
                // character.
                i = i2 - 1;
            } else if (charAt == '\'') {
                // Skips the opening quote; inside a literal a doubled quote is an escaped quote,
                // not the end, and a literal with no closing quote throws.
                i++;
                int i9;
                for (i9 = i; i9 < length; i9++) {
                    if (pattern.charAt(i9) == '\'') {
                        int i10 = i9 + 1;
                        if (i10 >= length || pattern.charAt(i10) != '\'') {
                            break;
                        }
                        i9 = i10;
                    }
                }
                if (i9 >= length) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringString("Pattern ends with an incomplete string literal: ",
                            pattern));
                }
                pattern.substring(i, i9);
                i = i9;
            } else if (charAt == '{' || charAt == '}' || charAt == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                        charAt, "'"));
            }
        }
    }

    /**
     * Only affects API levels below 29, where isHardwareBlocked reads this flag.
     */
    public void enable() {
        StateChecks.verify();
        this.enabled.set(true);
    }
}
