/*
 * Plans bitmap preloading. startLoading fills in a default bitmap config on each builder, builds
 * the requests and passes them to allocateWeights. allocateWeights splits the free space of clock
 * plus the maximum size of timeSource among the requests by weight, and turns each share into a
 * bitmap count. The resulting ImageQueue drives a new BitmapPreloader that is scheduled through
 * BitmapSizeCalculator, and any earlier preloader is stopped first. The static helpers work on
 * fixed sample inputs and share no state with the planning path.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.io.PrintStream;
import java.time.temporal.TemporalField;
import java.util.HashMap;

public final class ImageLoadPlanner {
    private static float sampleScale;
    public static char delimiter;
    /**
     * Supplies getMaxSize and getCurrentSize, whose difference is the free space counted by
     * allocateWeights; it is also handed to each BitmapPreloader.
     */
    private final RetryPolicy clock;
    /**
     * Only its getMaxSize is added to the budget; it is also passed to each BitmapPreloader.
     */
    private final BitmapPool2 timeSource;
    private final ResourceLoader mode;
    /**
     * The preloader from the latest startLoading call, null until the first call and stopped
     * before it is replaced.
     */
    private BitmapPreloader activeTask;
    public long timestamp;

    // Checks the letters, quoted literals and reserved characters of a fixed pattern.
    public static void validatePattern() {
        HashMap hashMap = new HashMap();
        // Walks the pattern once; letter runs and quoted literals move i past everything they
        // consume.
        for (int i = 0; i < 7; i++) {
            char charAt = "abcdefg".charAt(i);
            if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                int i2 = i + 1;
                while (i2 < 7 && "abcdefg".charAt(i2) == charAt) {
                    i2++;
                }
                // i3 is the run length, so "ww" gives 2, which the switch checks against a
                // per-letter maximum.
                int i3 = i2 - i;
                // A 'p' run is a pad prefix: the letter run right after it becomes the one that is
                // validated, and a 'p' with nothing or a non-letter after it throws.
                if (charAt == 'p') {
                    if (i2 < 7) {
                        char charAt2 = "abcdefg".charAt(i2);
                        if (charAt2 >= 'A' && charAt2 <= 'Z' || (charAt2 >= 'a' && charAt2 <= 'z')) {
                            int i4 = i2 + 1;
                            while (i4 < 7 && "abcdefg".charAt(i4) == charAt2) {
                                i4++;
                            }
                            i3 = i4 - i2;
                            i2 = i4;
                            charAt = charAt2;
                        } else {
                            i3 = 0;
                        }
                    } else {
                        i3 = 0;
                    }
                    if (i3 == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatString("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }
                }
                TemporalField temporalField = (TemporalField) hashMap.get(Character.valueOf(charAt));
                // Only W (at most 1), Y (any count), w (at most 2) and x (at most 5) are accepted;
                // with this pattern the first letter 'a' reaches the default branch and throws.
                switch (charAt) {
                    case 'W':
                        if (i3 > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", charAt));
                        }
                        break;
                    case 'Y':
                        break;
                    case 'w':
                        if (i3 > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", charAt));
                        }
                        break;
                    case 'x':
                        if (i3 > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", charAt));
                        }
                        switch (i3) {
                            case 1:
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", charAt));
                }
                // Leaves i on the run's last letter so the loop's i++ lands on the next character.
                i = i2 - 1;
            } else if (charAt == '\'') {
                // Skips the opening quote; inside the literal a doubled quote is an escaped quote
                // and is stepped over, while a single quote ends it.
                i++;
                int i2 = i;
                while (i2 < 7) {
                    if ("abcdefg".charAt(i2) == '\'') {
                        if (i2 + 1 >= 7 || "abcdefg".charAt(i2 + 1) != '\'') {
                            break;
                        }
                        i2++;
                    }
                    i2++;
                }
                // Reaching the end without a closing quote means the literal is unterminated.
                if (i2 >= 7) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatString("Pattern ends with an incomplete string literal: ", "abcdefg"));
                }
                "abcdefg".substring(i, i2);
                // i now points at the closing quote, which the loop's i++ skips.
                i = i2;
            } else if (charAt == '{' || charAt == '}' || charAt == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.concatCharBetween("Pattern includes reserved character: '", charAt, "'"));
            }
        }
    }

    // Packs the bytes of a fixed sample into a bit buffer using low-bit masks.
    private static void encodeBits() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        // masks[n] has its low n bits set for n from 0 to 31, and masks[32] has all bits set.
        int[] masks = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
        byte[] output = new byte[bytes.length];
        int end = 0 + length;
        int i = 0;
        // j is the bit accumulator, i2 the shift for the next byte, i3 the number of bits consumed
        // per step and i4 the write position in output.
        long j = 10;
        int i2 = 2;
        int i3 = 8;
        int i4 = 0;
        int i5 = 0;
        while (i < end) {
            byte b = bytes[i];
            i++;
            // Each byte is masked to 0..255 and ORed in above the bits already held, then i2 grows
            // by 8 for the next byte.
            j = (((long) (b & 255)) << i2) | j;
            i2 += 8;
            int i6 = 0 - i3;
            output[i4] |= 0;
            int i8 = i6;
            while (i8 < 8) {
                i4++;
                output[i4] = (byte) (output[i4] | ((byte) ((j >> (i8 - 8)) & ((long) masks[8]))));
                i8 += 8;
            }
            i4++;
            output[i4] = (byte) (output[i4] | ((byte) ((((long) masks[i8]) & j) << (8 - i8))));
            output[i4] = (byte) (output[i4] | ((byte) ((((long) masks[i3]) & j) << 1)));
            // Drops the bits just written so that the following writes see the next ones.
            j >>= i3;
            i4++;
            output[i4] = (byte) (output[i4] | ((byte) (j & 255)));
            j >>= 8;
            int i7 = i6 - 8;
            i4++;
            output[i4] = (byte) (output[i4] | ((byte) (((long) masks[i7]) & j)));
            i3 = -(i7 - 8);
            i5++;
            // After every second input byte, the shift and the consumed-bit count are reset to
            // zero.
            if (i5 % 2 == 0) {
                i2 = 0;
                i3 = 0;
            }
        }
    }

    // Turns an array type descriptor into a simple class name.
    public static void descriptorToClassName() {
        String str = "[com.android.haha";
        HashMap createSingleEntryMap = SdkUtilityHelpers.createSingleEntryMap(str, "are u s");
        StringBuilder sb = new StringBuilder();
        // Each leading '[' is one array level, stripped and recorded as "[]"; the sample has one.
        while (str.charAt(0) == '[') {
            str = str.substring(1);
            sb.append("[]");
        }
        // An object descriptor of the form L...; loses its L and its semicolon.
        if (str.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(str, 1) == ';') {
            str = SdkUtilityHelpers.trimPrefixAndSuffix(str, 1, 1);
        }
        // A stripped name found in the map is replaced by its mapped value.
        if (createSingleEntryMap.containsKey(str)) {
            str = (String) createSingleEntryMap.get(str);
        }
        // Keeps only the text after the last '.', and any '$' in it becomes '.'; without a
        // mapping, "com.android.haha" gives "haha".
        int lastIndexOf = str.lastIndexOf('.');
        int indexOf = str.indexOf('$', lastIndexOf != -1 ? lastIndexOf + 1 : 0);
        String substring = str.substring(lastIndexOf + 1);
        if (indexOf != -1) {
            substring = substring.replace('$', '.');
        }
    }

    // Converts float bits to half-precision bits and prints the result.
    public static void floatToHalf() {
        int bits = SdkUtilityHelpers.randomFloatBits();
        // Moves the float's sign bit into the top bit of the 16-bit result.
        int sign = (bits >>> 16) & 32768;
        int magnitude = bits & Integer.MAX_VALUE;
        // Adding 4096 before the low 13 mantissa bits are shifted out rounds the value instead of
        // truncating it.
        int rounded = magnitude + 4096;
        // At or past this threshold the result is one of three fixed forms, chosen by whether the
        // unrounded magnitude also reaches it and whether the rounded value stays below the next
        // threshold.
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                if (rounded < 2139095040) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = SdkUtilityHelpers.newBuilderOf("");
                    SdkUtilityHelpers.printlnBuilderWithInt(sb, sign | 31744, printStream);
                    return;
                }
                PrintStream printStream2 = System.out;
                StringBuilder sb2 = SdkUtilityHelpers.newBuilderOf("");
                SdkUtilityHelpers.printlnBuilderWithInt(sb2, sign | 31744 | ((bits & 8388607) >>> 13), printStream2);
                return;
            }
            PrintStream printStream3 = System.out;
            StringBuilder sb3 = SdkUtilityHelpers.newBuilderOf("");
            SdkUtilityHelpers.printlnBuilderWithInt(sb3, sign | 31743, printStream3);
            return;
        }
        // In the middle range the exponent is rebased by subtracting a constant, and the rounded
        // bits are shifted right by 13.
        if (rounded >= 947912704) {
            PrintStream printStream4 = System.out;
            StringBuilder sb4 = SdkUtilityHelpers.newBuilderOf("");
            SdkUtilityHelpers.printlnBuilderWithInt(sb4, sign | ((rounded - 939524096) >>> 13), printStream4);
            return;
        }
        // Below the lowest threshold, only the sign is printed.
        if (rounded < 855638016) {
            SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
            return;
        }
        // Otherwise the implicit leading bit is restored, a rounding term is added, and the
        // mantissa is shifted right by 126 minus the exponent.
        int exponent = magnitude >>> 23;
        PrintStream printStream6 = System.out;
        StringBuilder sb5 = SdkUtilityHelpers.newBuilderOf("");
        SdkUtilityHelpers.printlnBuilderWithInt(sb5, ((((bits & 8388607) | 8388608) + (8388608 >>> (exponent - 102))) >>> (126 - exponent)) | sign, printStream6);
    }

    /**
     * Keeps the three collaborators; nothing is computed until startLoading runs.
     */
    public ImageLoadPlanner(RetryPolicy clock, BitmapPool2 timeSource, ResourceLoader mode) {
        this.clock = clock;
        this.timeSource = timeSource;
        this.mode = mode;
    }

    /**
     * Bytes that one bitmap of the request's width, height and config takes; allocateWeights
     * divides each share by this.
     */
    private static int computeWeight(ImageRequest request) {
        return BitmapSizeCalculator.getByteSize(request.getWidth(), request.getHeight(), request.getConfig());
    }

    public ImageQueue allocateWeights(ImageRequest... requests) {
        int i;
        // The budget is the free part of clock plus the whole maximum size of timeSource.
        long available = this.clock.getMaxSize() - this.clock.getCurrentSize();
        long j = available + this.timeSource.getMaxSize();
        int length = requests.length;
        int i2 = 0;
        for (i = 0; i < length; i++) {
            i2 += requests[i].getWeight();
        }
        // f is budget per unit of weight: budget 1000 with weights 1 and 3 gives f = 250, so the
        // weight-3 request gets 750, which at 100 bytes per bitmap is a count of 7 after integer
        // division. An empty array makes the divisor 0 but adds no entries, and all-zero weights
        // give 0 times Infinity, which Math.round turns into 0.
        float f = ((float) j) / ((float) i2);
        HashMap<ImageRequest, Integer> hashMap = new HashMap<>();
        i2 = requests.length;
        for (i = 0; i < i2; i++) {
            ImageRequest request = requests[i];
            // A request whose byte size is 0 makes this integer division throw
            // ArithmeticException.
            hashMap.put(request, Integer.valueOf(Math.round(((float) request.getWeight()) * f) / computeWeight(request)));
        }
        return new ImageQueue(hashMap);
    }

    public void startLoading(ImageRequest.Builder... builders) {
        // The old preloader is stopped before the new one is created and scheduled.
        if (this.activeTask != null) {
            this.activeTask.stop();
        }
        ImageRequest[] requests = new ImageRequest[builders.length];
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < builders.length) {
                ImageRequest.Builder builder = builders[i2];
                // Builders without a config get ARGB_8888 when mode is ResourceLoader.ARGB_8888,
                // and RGB_565 otherwise.
                if (builder.getConfig() == null) {
                    builder.setConfig(this.mode == ResourceLoader.ARGB_8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                }
                requests[i2] = builder.build();
                i = i2 + 1;
            } else {
                // Every builder is built first, because allocateWeights needs all weights at once
                // to compute the shared factor.
                ImageQueue allocateWeights = allocateWeights(requests);
                this.activeTask = new BitmapPreloader(this.timeSource, this.clock, allocateWeights);
                BitmapSizeCalculator.schedule(this.activeTask);
                return;
            }
        }
    }
}
