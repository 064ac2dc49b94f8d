/*
 * The singleton DelegatingReceiver logs each broadcast and forwards it to the Receiver returned by
 * the inherited getDelegate. createReceiver builds ActivityStarter, a Receiver that launches the
 * received Intent as an activity. Both classes also carry standalone routines that act only on
 * fixed or random sample data and then print or throw: a float-to-half-precision converter, a
 * decimal-number checker with two randomly chosen scans, a byte-packing loop and a fixed-argument
 * command dispatcher. None of these routines read or write the fields of either class.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.t.o.ByteDecoder;

import java.util.Arrays;
import java.util.Random;

public final class DelegatingReceiver extends BaseTracker implements Receiver {
    public static final DelegatingReceiver INSTANCE = new DelegatingReceiver();
    public static double scaleFactor;
    public static long lastUpdateTime;
    public double offset;
    private boolean enabled;

    static {
        ByteDecoder.decode(new byte[]{}, 17);
    }

    // Rounds a random float to half-precision bits and prints the result.
    private static void printHalfPrecision() {
        // The input is the IEEE 754 bit pattern of a float from SdkUtilityHelpers.randomFloatBits,
        // and each branch below prints a 16-bit half-precision pattern built from it.
        int bits = SdkUtilityHelpers.randomFloatBits();
        // Moves the float sign bit (bit 31) down to bit 15, where the half-precision sign sits.
        int sign = bits >>> 16 & 0x8000;
        int magnitude = 0x7fffffff & bits;
        // Adding 0x1000, half of the 2^13 step lost when 23 mantissa bits shrink to 10, rounds to
        // nearest, with ties away from zero, before the truncating shifts below.
        int rounded = magnitude + 4096;
        // 1199570944 is 0x47800000, the float bits of 65536.0; from there up, the rounded value no
        // longer fits a finite half.
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                // 2139095040 is 0x7F800000, the bits of float infinity; below it the input was a
                // finite float too large for a half, so it becomes signed half infinity 0x7C00.
                if (rounded < 2139095040) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                    return;
                }
                // Infinity and NaN keep their top ten mantissa bits, so infinity stays 0x7C00 and
                // a NaN with mantissa bits above the lowest 13 stays a NaN.
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                return;
            }
            // The input was below 65536 and only the rounding pushed it over, so the result is
            // clamped to 0x7BFF, the largest finite half (65504).
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
            return;
        }
        // 947912704 is 0x38800000, the float bits of 2^-14, the smallest normal half; from here
        // on, the result is a normal half.
        if (rounded >= 947912704) {
            // Subtracting 939524096 (0x38000000, i.e. 112 << 23) rebiases the exponent from float
            // bias 127 to half bias 15, and >>> 13 drops the extra mantissa bits; for 1.0f,
            // 0x3F800000 + 0x1000 - 0x38000000 = 0x07801000, and >>> 13 gives 0x3C00,
            // half-precision 1.0.
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
            return;
        }
        // 855638016 is 0x33000000, the float bits of 2^-25, half the smallest subnormal half;
        // anything smaller rounds to a signed zero, so only the sign is printed.
        if (rounded < 855638016) {
            SdkUtilityHelpers.printlnStringWithInt("", sign, System.out);
            return;
        }
        int exponent = magnitude >>> 23;
        // Restores the implicit leading 1 (0x800000), adds half of the last kept unit (8388608 >>>
        // (exponent - 102), i.e. 2^(125 - exponent)), then shifts right by 126 - exponent so the
        // result counts units of 2^-24; for 2^-15 the exponent field is 112, so 0x800000 + 0x2000
        // shifted right by 14 gives 0x200, which is 512 × 2^-24 = 2^-15.
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    // Checks the sample text as a decimal number, throwing NumberFormatException when it is not one.
    private static void parseNumber() {
        // With this fixed text the first character 'a' is not a sign, digit, '.', 'e' or 'E', so
        // whichever branch runs throws NumberFormatException on it.
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = chars.length;
        int i = 0;
        try {
            int position;
            // A leading sign is skipped and not counted, and length then counts only the
            // characters still to scan.
            if (chars[0] == '-' || chars[0] == '+') {
                length--;
                position = 1;
            } else {
                position = 0;
            }
            // One of two scans is picked at random on each call; both throw on a second '.', on
            // any other non-digit before 'e' or 'E', and when no digit was seen.
            if (new Random().nextBoolean()) {
                // value builds up the digits as a long and ignores the dot, while i counts
                // significant digits, so "120" ends with value 120 and i at 3.
                long value = 0L;
                int seenDot = 0;
                for (; length > 0; length--) {
                    int ch = chars[position];
                    // 48 is '0', 49 to 57 are '1' to '9', 46 is '.', and 101 and 69 are 'e' and
                    // 'E'.
                    if (ch != 48) {
                        if (ch >= 49 && ch <= 57) {
                            ch -= 48;
                            // When i is 1 only because of leading zeros and value is still 0, the
                            // first non-zero digit takes over that count instead of adding to it;
                            // for "007", i ends at 1 with value 7.
                            if (i != 1 || value != 0L) {
                                i++;
                            }
                            value = value * 10L + ch;
                        } else if (ch == 46) {
                            if (seenDot != 0) {
                                throw new NumberFormatException();
                            }
                            seenDot = 1;
                        } else {
                            // Non-ASCII decimal digits pass through Character.isDigit and
                            // Character.digit and are then handled like their ASCII counterparts.
                            if (!Character.isDigit((char) ch)) {
                                if (ch != 101 && ch != 69) {
                                    throw new NumberFormatException();
                                }
                                // An exponent marker ends the scan, and the characters after it
                                // are not examined.
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (i == 0) {
                                    i = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    i++;
                                }
                            } else {
                                if (i != 1 || value != 0L) {
                                    i++;
                                }
                                value = value * 10L + ch;
                            }
                        }
                    } else if (i != 0) {
                        // A zero counts only once a non-zero digit has been seen; zeros that
                        // follow the first leading zero add nothing.
                        if (value != 0L) {
                            value *= 10L;
                            i++;
                        }
                    } else {
                        // The first zero sets i to 1, so a text of only zeros such as "0" still
                        // counts as a number.
                        i = 1;
                    }
                    position++;
                }
                // i is still 0 only when no digit at all was seen, as for "." or "+".
                if (i == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // digits has room for every remaining character, and the significant digits are copied
            // into it in order; i is reused here as the flag for a decimal point already seen.
            char[] digits = new char[length];
            int digitCount = 0;
            int digitIndex = 0;
            while (true) {
                if (length > 0) {
                    char c = chars[position];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        int nextIndex;
                        // The first non-zero digit overwrites the leading zero stored at digits[0]
                        // without raising digitCount, so "007" leaves digits starting with '7' and
                        // digitCount at 1.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || digitIndex != 0) {
                                digitCount++;
                            }
                            nextIndex = digitIndex + 1;
                            digits[digitIndex] = c;
                            digitIndex = nextIndex;
                        } else if (digitCount == 0) {
                            digits[digitIndex] = c;
                            digitCount = 1;
                        } else if (digitIndex != 0) {
                            nextIndex = digitIndex + 1;
                            digits[digitIndex] = c;
                            digitCount++;
                            digitIndex = nextIndex;
                        }
                        position++;
                        length--;
                        continue;
                    }
                    if (c == '.') {
                        if (i != 0) {
                            throw new NumberFormatException();
                        }
                        i = 1;
                        position++;
                        length--;
                        continue;
                    }
                    // An 'e' or 'E' falls through to the final check, just like reaching the end
                    // of the text.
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

    // Handles a fixed argument list the way a command-line tool would.
    public final void runCommand() {
        // The arguments are fixed, so the first test below sees "--help" and the general help page
        // is printed.
        String[] args = {"--help", ""};
        // Both "--help" and an empty first argument show the help page, and every other value goes
        // to the dispatch below.
        if (!"--help".equals(args[0]) && !"".equals(args[0])) {
            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        // For "sign" and "verify", the arguments after the command are cut to the
                        // single element at index 1 and printed.
                        System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else {
                        // "version" prints VERSION just like "--version"; any other command throws
                        // here and is caught below.
                        if (!"version".equals(command)) {
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                        }
                        System.out.println("VERSION");
                    }
                } catch (Exception e) {
                    // The caught exception is passed, together with System.err and status 1, to
                    // SdkUtilityHelpers.printAndExit.
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        } else {
            System.out.println("HELP_PAGE_GENERAL");
        }
    }

    @Override
    public Object createReceiver() {
        // Each call builds a fresh ActivityStarter, and nothing is cached between calls.
        return new ActivityStarter();
    }

    /**
     * A Receiver that launches the received Intent as an activity; it keeps no instance state, so
     * separate instances behave the same.
     */
    public static final class ActivityStarter implements Receiver {
        public static float weight;
        public static String label;
        private static float threshold;
        public static short priority;
        private static String tag;

        public ActivityStarter() {
        }

        public static void compact() {
            // Packs the bytes of the sample text "abcd" into packed, with masks used to pick out
            // bit ranges.
            byte[] source = "abcd".getBytes();
            int length = source.length;
            int[] masks = {};
            byte[] packed = new byte[source.length];
            int end = length + 0;
            // carry holds bits not yet written out and starts at 10, and shift is where the next
            // source byte lands within bits.
            long carry = 10L;
            int shift = 2;
            int index = 0;
            int bitOffset = 8;
            int outIndex = 0;
            int groupCount = 0;
            while (index < end) {
                int nextIndex = index + 1;
                // Each source byte is read as unsigned through & 0xff and placed shift bits up
                // over the carried bits; shift then grows by 8 for each byte.
                long bits = carry | (long) (source[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bitOffset;
                packed[outIndex] |= 0;
                int position;
                for (position = offset; position < 8; position += 8) {
                    outIndex++;
                    long previous = packed[outIndex];
                    packed[outIndex] = (byte) (bits >> position - 8 & masks[8] | previous);
                }
                outIndex++;
                packed[outIndex] = (byte) (packed[outIndex] | (masks[position] & bits) << 8 - position);
                packed[outIndex] = (byte) (packed[outIndex] | (masks[bitOffset] & bits) << 1);
                long shifted = bits >> bitOffset;
                int followingIndex = outIndex + 1;
                packed[followingIndex] = (byte) (packed[followingIndex] | 0xffL & shifted);
                // Bits above the byte just written move down into carry for the next source byte.
                carry = shifted >> 8;
                offset -= 8;
                outIndex = followingIndex + 1;
                packed[outIndex] = (byte) (packed[outIndex] | masks[offset] & carry);
                bitOffset = -(offset - 8);
                groupCount++;
                int remainder = groupCount % 2;
                index = nextIndex;
                // After every second source byte, shift and bitOffset go back to 0, so the bytes
                // are handled in pairs.
                if (remainder == 0) {
                    shift = 0;
                    bitOffset = 0;
                }
            }
        }

        // Checks the sample text as a decimal number, throwing NumberFormatException when it is not one.
        public static void parseNumber() {
            // Runs the same scan as DelegatingReceiver.parseNumber step for step, with the same
            // fixed text, so the first character 'a' makes either branch throw.
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = chars.length;
            int i = 0;
            try {
                int position;
                if (chars[0] == '-' || chars[0] == '+') {
                    length--;
                    position = 1;
                } else {
                    position = 0;
                }
                // The random choice between the long-accumulating scan and the digit-copying scan
                // is made again on every call.
                if (new Random().nextBoolean()) {
                    long value = 0L;
                    int seenDot = 0;
                    for (; length > 0; length--) {
                        int ch = chars[position];
                        if (ch != 48) {
                            if (ch >= 49 && ch <= 57) {
                                ch -= 48;
                                if (i != 1 || value != 0L) {
                                    i++;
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
                                    if (i == 0) {
                                        i = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        i++;
                                    }
                                } else {
                                    if (i != 1 || value != 0L) {
                                        i++;
                                    }
                                    value = value * 10L + ch;
                                }
                            }
                        } else if (i != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                i++;
                            }
                        } else {
                            i = 1;
                        }
                        position++;
                    }
                    // Only input with no digit at all, such as "." or a lone sign, reaches this
                    // throw.
                    if (i == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                char[] digits = new char[length];
                int digitCount = 0;
                int digitIndex = 0;
                while (true) {
                    if (length > 0) {
                        char c = chars[position];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            int nextIndex;
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digitCount != 1 || digitIndex != 0) {
                                    digitCount++;
                                }
                                nextIndex = digitIndex + 1;
                                digits[digitIndex] = c;
                                digitIndex = nextIndex;
                            } else if (digitCount == 0) {
                                digits[digitIndex] = c;
                                digitCount = 1;
                            } else if (digitIndex != 0) {
                                nextIndex = digitIndex + 1;
                                digits[digitIndex] = c;
                                digitCount++;
                                digitIndex = nextIndex;
                            }
                            position++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (i != 0) {
                                throw new NumberFormatException();
                            }
                            i = 1;
                            position++;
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
                // An empty text or a negative array size ends up as NumberFormatException too.
                throw new NumberFormatException();
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Preconditions2.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 10));
            Preconditions2.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, 205));
            // The log entry is written before the launch, so each received broadcast is logged
            // even if starting the activity fails.
            LogWrapper.info(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 109));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity; the flag is added to the received
            // Intent object itself.
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            try {
                // Any Throwable from startActivity, such as ActivityNotFoundException when no
                // activity matches, is swallowed, so the receiver never reports whether the launch
                // happened.
                context.startActivity(intent);
            } catch (Throwable unused) {
            }
        }

        // Rounds a random float to half-precision bits and prints the result.
        public final void printHalfPrecision() {
            // Uses the same conversion as the static DelegatingReceiver.printHalfPrecision, with
            // the same thresholds: 0x47800000 (65536.0), 0x7F800000 (infinity), 0x38800000 (2^-14)
            // and 0x33000000 (2^-25).
            int bits = SdkUtilityHelpers.randomFloatBits();
            int sign = bits >>> 16 & 0x8000;
            int magnitude = 0x7fffffff & bits;
            // Adding 0x1000 rounds at the 13th mantissa bit, the bit below the last one a half
            // keeps.
            int rounded = magnitude + 4096;
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }
            if (rounded >= 947912704) {
                // For 1.0f this yields 0x3C00, since 0x07801000 >>> 13 drops the rounding
                // remainder.
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            if (rounded < 855638016) {
                SdkUtilityHelpers.printlnStringWithInt("", sign, System.out);
                return;
            }
            int exponent = magnitude >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Preconditions2.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 112));
        Preconditions2.checkNotNullParameter(intent, ByteDecoder.decode(new byte[]{}, 64));
        // After logging, the broadcast is passed unchanged to the inherited delegate; the cast
        // throws ClassCastException if getDelegate returns something that is not a Receiver.
        LogWrapper.info(ByteDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 144));
        ((Receiver) getDelegate()).onReceive(context, intent);
    }
}
