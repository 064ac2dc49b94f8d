/*
 * ViewGroupOverlayApi18 takes the platform ViewGroupOverlay of a group once, at construction, and
 * forwards drawable and view additions and removals straight to it. Two private members work only
 * on fixed strings and never touch the overlay. One packs the bytes of "abcd" into a bit buffer.
 * The other checks "abcdefg" under the same pattern-letter rules as ViewGroupOverlayApi14.
 */
package com.google.android.material.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.time.temporal.TemporalField;
import java.util.HashMap;

public class ViewGroupOverlayApi18 implements ViewGroupOverlayImpl {
    public static double overlayAlpha;
    private static boolean overlayEnabled;
    public boolean hasPendingUpdate;
    /**
     * ViewGroup.getOverlay creates the overlay on first request and returns the same one
     * afterwards, so holding the reference keeps every call on one overlay.
     */
    private final ViewGroupOverlay viewGroupOverlay;

    public ViewGroupOverlayApi18(ViewGroup viewGroup) {
        this.viewGroupOverlay = viewGroup.getOverlay();
    }

    // Packs the bytes of a fixed string into a bit stream; each pass divides by zero.
    private final void packBytes() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        // Entry n has its low n bits set (masks[8] is 255), and the last entry, -1, covers all 32
        // bits.
        int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143,
                524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455,
                536870911, 1073741823, Integer.MAX_VALUE, -1};
        // The output buffer is the same length as the input, and bits are ORed into it byte by
        // byte.
        byte[] packed = new byte[bytes.length];
        int end = length + 0;
        long carry = 10L;
        int shift = 2;
        int index = 0;
        int bitCount = 8;
        int outIndex = 0;
        int blockCount = 0;
        while (index < end) {
            int nextIndex = index + 1;
            // Masking with 0xff stops negative bytes from sign-extending; the byte is then shifted
            // by shift bits and ORed onto the carried bits.
            long value = carry | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bitCount;
            packed[outIndex] |= 0;
            int bitOffset;
            // Each step ORs the next eight bits of value (masks[8]) into the following output
            // byte.
            for (bitOffset = offset; bitOffset < 8; bitOffset += 8) {
                outIndex++;
                long previous = packed[outIndex];
                packed[outIndex] = (byte) (value >> bitOffset - 8 & masks[8] | previous);
            }
            outIndex++;
            packed[outIndex] = (byte) (packed[outIndex] | (masks[bitOffset] & value) << 8 - bitOffset);
            packed[outIndex] = (byte) (packed[outIndex] | (masks[bitCount] & value) << 1);
            // Bits above bitCount carry into the next byte, and anything beyond eight of those is
            // kept in carry for the following pass.
            long rest = value >> bitCount;
            int highIndex = outIndex + 1;
            packed[highIndex] = (byte) (packed[highIndex] | 0xffL & rest);
            carry = rest >> 8;
            offset -= 8;
            outIndex = highIndex + 1;
            packed[outIndex] = (byte) (packed[outIndex] | masks[offset] & carry);
            bitCount = -(offset - 8);
            blockCount++;
            int remainder = blockCount % 2;
            index = nextIndex;
            // After every second input byte, shift and bitCount go back to 0, so packing restarts
            // on a byte boundary.
            if (remainder == 0) {
                shift = 0;
                bitCount = 0;
            }
        }
    }

    /**
     * Checks "abcdefg" run by run. Only x (at most 5 letters), W (1), w (2) and Y are accepted,
     * and 'p' pads must be followed by a letter run. Quoted literals are skipped, and '{', '}' and
     * '#' are rejected. For this input the single 'a' at the start throws "Unknown pattern letter:
     * a".
     */
    private static void checkPatternLetters() {
        HashMap hashMap = new HashMap();
        for (int pos = 0; pos < 7; pos++) {
            char charAt = "abcdefg".charAt(pos);
            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int end;
                for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == charAt; end++) {
                }
                int count = end - pos;
                // For pads, the count checked below becomes the length of the letter run after the
                // 'p' letters, so "ppww" is judged as two w letters.
                if (charAt == 'p') {
                    // a pad letter must be followed by the letters it pads
                    int paddedCount;
                    if (end < 7) {
                        charAt = "abcdefg".charAt(end);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int paddedEnd;
                            for (paddedEnd = end + 1; paddedEnd < 7 && "abcdefg".charAt(paddedEnd) == charAt; paddedEnd++) {
                            }
                            paddedCount = paddedEnd - end;
                            end = paddedEnd;
                        } else {
                            paddedCount = count;
                            count = 0;
                        }
                    } else {
                        paddedCount = count;
                        count = 0;
                    }
                    // Zero here means the pads ended the string or were followed by a non-letter.
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    count = paddedCount;
                }
                TemporalField temporalField = (TemporalField) hashMap.get(charAt);
                if (charAt == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (charAt == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                }
                // pos lands on the last letter of the run, and the loop increment steps past it.
                pos = end - 1;
            } else {
                if (charAt == '\'') {
                    pos++;
                    int end;
                    for (end = pos; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // A literal whose closing quote never appears, for example "'ab", is rejected
                    // here.
                    if (end >= 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(pos, end);
                    pos = end;
                    continue;
                }
                if (charAt == '{' || charAt == '}' || charAt == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            charAt, "'"));
                }
            }
        }
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void add(Drawable drawable) {
        // The drawable is drawn over the group's children, and it is positioned by its own bounds
        // rather than by layout.
        this.viewGroupOverlay.add(drawable);
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void remove(Drawable drawable) {
        this.viewGroupOverlay.remove(drawable);
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void add(View view) {
        // The platform moves the view out of any current parent into the overlay.
        this.viewGroupOverlay.add(view);
    }

    @Override // com.google.android.material.internal.ViewGroupOverlayImpl
    public void remove(View view) {
        // This removes a view or drawable previously added through the matching add method.
        this.viewGroupOverlay.remove(view);
    }
}
