package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuView;

import java.time.temporal.TemporalField;
import java.util.HashMap;

/**
 * A RecyclerView that serves as a MenuView. Every constructor ends in the three-argument one, so
 * the layout manager is set up in one place.
 */
public class NavigationMenuView extends RecyclerView implements MenuView {

    public float offset;

    public NavigationMenuView(Context context) {
        this(context, null);
    }

    public NavigationMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lists items vertically in adapter order, not reversed. A RecyclerView with no layout
        // manager lays out no children.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Validates the letters of a fixed date-time pattern.
     */
    private static void validatePattern() {
        String pattern = "abcdefg";
        final int length = pattern.length();
        HashMap<Character, TemporalField> FIELD_MAP = new HashMap<>();

        // Loop through each character of the pattern
        for (int index = 0; index < length; index++) {
            char literal = pattern.charAt(index);

            // A run of the same letter is one field. Its length is the count checked below, so
            // "ww" gives count 2.
            if ((literal >= 'A' && literal <= 'Z') || (literal >= 'a' && literal <= 'z')) {
                // Counts how often the letter repeats
                int end = index + 1;
                while ((end < length) && pattern.charAt(end) == literal) {
                    end++;
                }
                int count = end - index;

                // 'p' pads the field whose letters follow it
                if (literal == 'p') {
                    // After 'p', the count becomes the length of the letter run that follows, and
                    // the run is skipped. For "ppww", 'p' counts 2 and 'w' counts 2. A 'p' at the
                    // end, or before a non-letter, leaves count 0 and is rejected.
                    int fieldCount;
                    if (end < length) {
                        literal = pattern.charAt(end);
                        if ((literal >= 'A' && literal <= 'Z') || (literal >= 'a' && literal <= 'z')) {
                            int fieldEnd = end + 1;
                            while ((fieldEnd < length) && pattern.charAt(fieldEnd) == literal) {
                                fieldEnd++;
                            }
                            fieldCount = fieldEnd - end;
                            end = fieldEnd;
                        } else {
                            fieldCount = count;
                            count = 0;
                        }
                    } else {
                        fieldCount = count;
                        count = 0;
                    }

                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                pattern));
                    }
                    count = fieldCount;
                }

                // Checks from here use the letter after any 'p' padding, since literal was
                // replaced above.
                TemporalField field = FIELD_MAP.get(literal);
                // Limits per letter: 'x' up to 5, 'W' 1, 'w' 2, 'Y' any count. Every other letter
                // is rejected.
                if (literal == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", literal));
                    }

                    if (count == 1) {
                    } else if (count % 2 == 0) {
                    }

                } else if (literal == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", literal));
                    }

                } else if (literal == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", literal));
                    }
                } else if (literal == 'Y') {

                } else {

                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", literal));
                }
                // Jumps to the last letter of the run, so the loop's increment lands on the first
                // character after it.
                index = end - 1;

            } else if (literal == '\'') {
                // Skips the opening quote so the scan does not stop on it.
                index++;
                int end;
                // A quote followed by another quote does not end the literal. In 'it''s', the scan
                // runs to the final quote.
                for (end = index; end < length; end++) {
                    if (pattern.charAt(end) == '\'') {
                        int next = end + 1;
                        if (next >= length || pattern.charAt(next) != '\'') {
                            break;
                        }
                        // A doubled quote stands for a quote inside the literal
                        end = next;
                    }
                }

                if (end >= length) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                            pattern));
                }

                pattern.substring(index, end);
                // Leaves index on the closing quote, and the loop increment steps past it.
                index = end;

            } else if (literal == '{' || literal == '}' || literal == '#') {
                // Other non-letters outside quotes pass with no check. Only these three are
                // refused.
                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                        literal, "'"));
            }
        }
    }

    /**
     * Packs the bytes of a fixed string into an output buffer.
     */
    public static void packBits() {
        byte[] input = "abcd".getBytes();
        // masks[n] has the low n bits set. For example masks[3] is 7, and masks[32] is -1, all 32
        // bits.
        int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
                524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
                536870911, 1073741823, Integer.MAX_VALUE, -1};
        byte[] outputArray = new byte[input.length];
        long combined = 10L;

        int inBitsInUse = 2;
        int inByteOffset = 0;
        int inBitsLeft = 8;
        int outByteOffset = 0;
        int bytesProcessed = 0;

        while (inByteOffset < (0 + input.length)) {
            int nextInByteOffset = inByteOffset + 1;
            // & 0xFF reads the byte unsigned so sign bits do not spread. It is then placed above
            // the bits already held in combined. For 'a' (0x61) with 2 bits in use and combined
            // 10: 0x61 << 2 | 10 = 0x18E.
            long withByte = combined | (long) (input[inByteOffset] & 0xFF) << inBitsInUse;
            inBitsInUse += 8;
            int shift = 0 - inBitsLeft;
            outputArray[outByteOffset] |= 0;
            int bitPos;
            for (bitPos = shift; bitPos < 8; bitPos += 8) {
                outByteOffset++;
                long previous = outputArray[outByteOffset];
                // previous is sign-extended, but the cast to byte keeps only the low 8 bits of the
                // OR.
                outputArray[outByteOffset] = (byte) (withByte >> bitPos - 8 & masks[8] | previous);
            }

            outByteOffset++;
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | (masks[bitPos] & withByte) << 8 - bitPos);
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | (masks[inBitsLeft] & withByte) << 1);
            long shifted = withByte >> inBitsLeft;
            int nextOutByteOffset = outByteOffset + 1;
            outputArray[nextOutByteOffset] = (byte) (outputArray[nextOutByteOffset] | 0xffL & shifted);
            // Bits not yet written are carried in combined to the next input byte.
            combined = shifted >> 8;
            shift -= 8;
            outByteOffset = nextOutByteOffset + 1;
            outputArray[outByteOffset] = (byte) (outputArray[outByteOffset] | masks[shift] & combined);

            inBitsLeft = -(shift - 8);
            bytesProcessed++;
            int cycle = bytesProcessed % 2;
            inByteOffset = nextInByteOffset;

            if (cycle == 0) {
                inBitsInUse = 0;
                inBitsLeft = 0;
            }
        }
    }

    /**
     * Converts float bits to half-precision bits and prints the result.
     */
    public static void printHalfFloat() {
        int floatBits = SdkUtilityHelpers.randomFloatBits();
        // Moves the float's sign bit (bit 31) to the half-precision sign position (bit 15).
        int sign = floatBits >>> 16 & 0x8000;
        // With the sign cleared, magnitudes compare as plain non-negative ints.
        int magnitude = 0x7fffffff & floatBits;
        // Adds 4096, which is half of the 2^13 step that >>> 13 drops, so the later truncation
        // rounds to nearest instead of down.
        int rounded = magnitude + 4096;
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                if (rounded < 2139095040) {
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (floatBits & 0x7fffff) >>> 13, System.out);
                return;
            }
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
            return;
        }

        if (rounded >= 947912704) {
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
            return;
        }

        if (rounded < 855638016) {
            SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
            return;
        }

        // This is the biased float exponent, because the sign bit was cleared above.
        int exponent = magnitude >>> 23;
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                (floatBits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    public int getWindowAnimations() {
        return 0;
    }

    @Override
    public void initialize(MenuBuilder menu) {}
}
