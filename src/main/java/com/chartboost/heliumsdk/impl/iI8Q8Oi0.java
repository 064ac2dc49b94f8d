/*
 * Holds three routines that share no state and need no call order. A private method ORs the bytes
 * of a fixed string into a 64-bit window and spreads its bits across a destination byte array. A
 * static method checks a date-time style pattern: it counts runs of letters, handles pad, quote
 * and reserved characters, and throws IllegalArgumentException at the first problem. A third
 * method turns float bits into IEEE half-precision bits and prints them to System.out.
 */
package com.chartboost.heliumsdk.impl;

import com.strings.decoding.ByteDecoder;

import java.io.PrintStream;
import java.time.temporal.TemporalField;
import java.util.HashMap;

public final class iI8Q8Oi0 {
    private byte O8OiIi811;

    static {
        // Runs once when the class is initialised, before any method here executes.
        ByteDecoder.decode(new byte[]{}, 31);
        u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 51);
        u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 207);
        ByteDecoder.decode(new byte[]{}, 78);
    }

    private final void O8OiIi811() {
        String text = "abcd";
        byte[] source = text.getBytes();
        int size = source.length;
        int[] maskTable = {};
        byte[] dest = new byte[source.length];
        long window = 10L;
        int si_bit_pos = 2;
        int si = 0;
        int di_bit_pos = 8;
        int di = 0;
        int digit = 0;
        // Each source byte is ORed into window at si_bit_pos, and its bits are then ORed into dest
        // bytes as di advances.
        while (si < size + 0) {
            int count = si + 1;
            int b = source[si];
            // Masking with 0xFF keeps the byte in 0..255, so a negative byte does not sign-extend
            // into the upper bits of data.
            long data = window | ((long) (b & 0xFF) << si_bit_pos);
            si_bit_pos = si_bit_pos + 8;
            int r = 0 - di_bit_pos;
            dest[di] = (byte) (dest[di] | 0);
            int bitOffset;
            for (bitOffset = r; bitOffset < 8; bitOffset += 8) {
                di = di + 1;
                long previous = dest[di];
                dest[di] = (byte) (((data >> (bitOffset - 8)) & maskTable[8]) | previous);
            }
            di = di + 1;
            dest[di] = (byte) (dest[di] | ((maskTable[bitOffset] & data) << (8 - bitOffset)));
            dest[di] = (byte) (dest[di] | ((maskTable[di_bit_pos] & data) << 1));
            long tmpShifted = data >> di_bit_pos;
            di = di + 1;
            dest[di] = (byte) (dest[di] | (0xffL & tmpShifted));
            window = tmpShifted >> 8;
            r = r - 8;
            di = di + 1;
            dest[di] = (byte) (dest[di] | (maskTable[r] & window));
            di_bit_pos = -(r - 8);
            digit = digit + 1;
            // digit counts processed bytes; after every second byte both bit positions go back to
            // 0, so packing restarts on a byte boundary.
            int remainder = digit % 2;
            si = count;
            if (remainder == 0) {
                si_bit_pos = 0;
                di_bit_pos = 0;
            }
        }
    }

    public static void 〇OO1Q() {
        String pattern = "abcdefg";
        HashMap hashMap = new HashMap<>();
        // Scans left to right; index jumps past each letter run or quoted literal, so each
        // character is examined once.
        for (int index = 0; index < pattern.length(); index++) {
            char letter = pattern.charAt(index);
            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                int end;
                // Finds where the run of identical letters ends; e.g. "ww" gives count 2.
                for (end = index + 1; end < pattern.length() && pattern.charAt(end) == letter; end++) {
                }
                int count = end - index;
                // A 'p' run gives the pad width. If a letter run follows, that letter and its run
                // length are checked in place of 'p' and end moves past the run; otherwise count
                // becomes 0 and the pattern is rejected.
                if (letter == 'p') {
                    int fieldWidth;
                    if (end < pattern.length()) {
                        letter = pattern.charAt(end);
                        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                            int fieldEnd;
                            for (fieldEnd = end + 1; fieldEnd < pattern.length() && pattern.charAt(fieldEnd) == letter; fieldEnd++) {
                            }
                            fieldWidth = fieldEnd - end;
                            end = fieldEnd;
                        } else {
                            fieldWidth = count;
                            count = 0;
                        }
                    } else {
                        fieldWidth = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                pattern));
                    }
                    count = fieldWidth;
                }
                TemporalField field = (TemporalField) hashMap.get(letter);
                // Only x (up to 5), W (1), w (up to 2) and Y (any count) are accepted; with the
                // fixed pattern "abcdefg" the first run, 'a' with count 1, throws "Unknown pattern
                // letter: a".
                if (letter == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                    if (count != 1) {
                        int remainder = count % 2;
                    }
                } else if (letter == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", letter));
                }
                index = end - 1;
            } else {
                // Quoted literal: a doubled quote inside stands for one quote and does not close
                // it, so 'it''s' ends at its last quote; a missing closing quote is rejected.
                if (letter == '\'') {
                    index++;
                    int j;
                    for (j = index; j < pattern.length(); j++) {
                        if (pattern.charAt(j) == '\'') {
                            int next = j + 1;
                            if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                break;
                            }
                            j = next;
                        }
                    }
                    if (j >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                pattern));
                    }
                    pattern.substring(index, j);
                    index = j;
                    continue;
                }
                // These three characters are refused; any other non-letter is passed over.
                if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            letter, "'"));
                }
            }
        }
    }

    // Derives half-precision bits (sign, overflow, normal, underflow and subnormal cases) from float bits.
    public final void I1II801I1Q〇() {
        int v = SdkUtilityHelpers.randomFloatBits();
        // Moves the float sign from bit 31 to half-precision bit 15.
        int s = (v >>> 16) & 0x8000;
        int e = v & 0x7fffffff;
        // Adding 0x1000, half of the 13 mantissa bits that will be dropped, rounds to nearest with
        // ties away from zero.
        int g = e + 0x1000;
        // 0x47800000 is 65536.0f; a magnitude that reaches it after rounding is too large for a
        // finite half.
        if (g >= 0x47800000) {
            if (e >= 0x47800000) {
                // Finite values here give infinity, 0x7c00; otherwise the top 10 mantissa bits are
                // kept after 0x7c00.
                if (g < 0x7f800000) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), s | 0x7c00, System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), s | 0x7c00 | ((v & 0x7fffff) >>> 13), System.out);
                return;
            }
            // A value just under 65536 that rounds up to it clamps to 0x7bff, the largest finite
            // half (65504).
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), s | 0x7bff, System.out);
            return;
        }
        // 0x38800000 is 2^-14, the smallest normal half; subtracting 0x38000000 (112 << 23) moves
        // the exponent bias from 127 to 15. E.g. 1.0f: g = 0x3F801000, minus 0x38000000 gives
        // 0x07801000, and >>> 13 gives 0x3C00.
        if (g >= 0x38800000) {
            int shifted2 = g - 0x38000000;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), shifted2 >>> 13 | s, System.out);
            return;
        }
        // Below 0x33000000 (2^-25) the value rounds to a signed zero.
        if (g < 0x33000000) {
            SdkUtilityHelpers.printlnConcatInt("", s, System.out);
            return;
        }
        // Subnormal case: restores the implicit leading 1, adds half of the last kept bit, then
        // shifts right by 126 - exponent. E.g. e = 0x33000000: exponent 102, shift 24, rounded
        // 0x1000000, result 1, the smallest subnormal.
        int exponent = e >>> 23;
        PrintStream out = System.out;
        int mantissa = v & 0x7fffff | 0x800000;
        int shift = 126 - exponent;
        int rounded = mantissa + (0x800000 >>> (exponent - 102));
        g = rounded >>> shift;
        g = g | s;
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), g, out);
    }
}
