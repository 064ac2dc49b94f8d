/*
 * Holds a pass-through bitmap decoder plus standalone routines: a byte-packing loop over a fixed
 * string, a float-to-half-precision conversion printed to standard output, a validator for a
 * date-style pattern string, and a reader of the /proc ARP table. decode wraps the incoming bitmap
 * in a BitmapResource that keeps the same reference, and handles accepts every input, so the
 * decoder always takes the work. BitmapResource reports its size through BitmapSizeCalculator and
 * leaves the bitmap alive on recycle. The routines share no state with the decoder or with each
 * other.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.time.temporal.TemporalField;
import java.util.HashMap;

public final class BitmapTransform2 implements ResourceDecoder<Bitmap, Bitmap> {
    private short flags;

    public static void packBits() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] packed = new byte[bytes.length];
        int end = length + 0;
        long carry = 10L;
        int shift = 2;
        int index = 0;
        int width = 8;
        int outIndex = 0;
        int groupCount = 0;
        // Walks the input bytes once; groupCount counts them, and after every second byte shift
        // and width return to zero so the next pair starts fresh.
        while (index < end) {
            int nextIndex = index + 1;
            // Each byte is widened unsigned (the & 0xff keeps 0x80..0xff positive) and moved left
            // by shift before being ORed onto the carry left from the previous byte.
            long value = carry | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - width;
            packed[outIndex] |= 0;
            int bitOffset;
            for (bitOffset = offset; bitOffset < 8; bitOffset += 8) {
                outIndex++;
                long current = packed[outIndex];
                packed[outIndex] = (byte) (value >> bitOffset - 8 & masks[8] | current);
            }
            outIndex++;
            packed[outIndex] = (byte) (packed[outIndex] | (masks[bitOffset] & value) << 8 - bitOffset);
            packed[outIndex] = (byte) (packed[outIndex] | (masks[width] & value) << 1);
            long shifted = value >> width;
            int following = outIndex + 1;
            packed[following] = (byte) (packed[following] | 0xffL & shifted);
            // The bits above the low byte of shifted carry over into the next iteration's value.
            carry = shifted >> 8;
            offset -= 8;
            outIndex = following + 1;
            packed[outIndex] = (byte) (packed[outIndex] | masks[offset] & carry);
            width = -(offset - 8);
            groupCount++;
            int remainder = groupCount % 2;
            index = nextIndex;
            if (remainder == 0) {
                shift = 0;
                width = 0;
            }
        }
    }

    // Converts float bits to a half-precision value and prints it.
    public static void printHalfFloat() {
        int bits = SharedHelpers.nextBits();
        // Moves the float sign from bit 31 to bit 15, the half-precision sign position, so every
        // branch can OR it in.
        int sign = bits >>> 16 & 0x8000;
        int magnitude = 0x7fffffff & bits;
        // Adding 4096, half the weight of the 13 low mantissa bits dropped later, makes the final
        // truncation round to nearest.
        int rounded = magnitude + 4096;
        // 1199570944 is the bit pattern of 65536.0f; a rounded value at or past it cannot be a
        // finite half.
        if (rounded >= 1199570944) {
            if (magnitude >= 1199570944) {
                // An input already at or above 65536 but below the float infinity pattern
                // 2139095040 overflows to half infinity 0x7c00.
                if (rounded < 2139095040) {
                    SharedHelpers.appendAndPrint(SharedHelpers.builder(""), sign | 0x7c00, System.out);
                    return;
                }
                // Infinity and NaN inputs keep the top ten float mantissa bits in the half
                // mantissa.
                SharedHelpers.appendAndPrint(SharedHelpers.builder(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                return;
            }
            // Values just under 65536 that only reach it through rounding saturate to 0x7bff, the
            // largest finite half (65504).
            SharedHelpers.appendAndPrint(SharedHelpers.builder(""), sign | 0x7bff, System.out);
            return;
        }
        if (rounded >= 947912704) {
            // Normal range: subtracting 939524096 (112 << 23) rebiases the exponent from 127 to
            // 15, and >>> 13 drops the extra mantissa bits; e.g. 1.0f is 0x3F800000, rounded
            // 0x3F801000, minus 0x38000000 gives 0x07801000, shifted gives 0x3C00, which is half
            // 1.0.
            SharedHelpers.appendAndPrint(SharedHelpers.builder(""), rounded - 939524096 >>> 13 | sign, System.out);
            return;
        }
        // Below 855638016 (the pattern of 2^-25) the value rounds to zero, so only the signed zero
        // is printed.
        if (rounded < 855638016) {
            SharedHelpers.printJoined("", sign, System.out);
            return;
        }
        // Subnormal result: the implicit leading 1 (0x800000) is restored, 8388608 >>> (exponent -
        // 102) adds half of the step that the shift by 126 - exponent then drops, giving a rounded
        // half subnormal.
        int exponent = magnitude >>> 23;
        SharedHelpers.appendAndPrint(SharedHelpers.builder(""),
                (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    @Override
    public Resource<Bitmap> decode(Bitmap resource, int widthIn, int heightIn, Options options) {
        // Width, height and options are ignored; the resource wraps the same Bitmap instance it
        // was given.
        return new BitmapResource(resource);
    }

    public final void validatePattern() {
        String pattern = "abcdefg";
        HashMap<Character, TemporalField> hashMap = new HashMap<>();
        // Scans left to right: letter runs are checked for allowed letters and counts, quoted text
        // is skipped, and other characters pass unless reserved.
        for (int i = 0; i < pattern.length(); i++) {
            char letter = pattern.charAt(i);
            if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                int end;
                // Finds the end of the run of one letter; e.g. for "xxxY" starting at 0, end stops
                // at 3 and count is 3.
                for (end = i + 1; end < pattern.length() && pattern.charAt(end) == letter; end++) {
                }
                int count = end - i;
                // 'p' must be followed by the letters it pads.
                if (letter == 'p') {
                    int nextCount;
                    if (end < pattern.length()) {
                        // When a letter run follows the pads, its length becomes the count checked
                        // below and end moves past it; e.g. "ppx" has a pad count of 2, then x is
                        // checked with count 1.
                        letter = pattern.charAt(end);
                        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                            int padEnd;
                            for (padEnd = end + 1; padEnd < pattern.length() && pattern.charAt(padEnd) == letter; padEnd++) {
                            }
                            nextCount = padEnd - end;
                            end = padEnd;
                        } else {
                            // A non-letter after the pads, or the end of the string, sets count to
                            // zero so the check below rejects the pattern.
                            nextCount = count;
                            count = 0;
                        }
                    } else {
                        nextCount = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(SharedHelpers.join("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                    }
                    count = nextCount;
                }
                TemporalField fld = hashMap.get(letter);
                // Only x (up to 5), W (1), w (up to 2) and Y (any count) are accepted; every other
                // letter throws.
                if (letter == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SharedHelpers.joinChar("Too many pattern letters: ", letter));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (letter == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SharedHelpers.joinChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SharedHelpers.joinChar("Too many pattern letters: ", letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(SharedHelpers.joinChar("Unknown pattern letter: ", letter));
                }
                // Setting i to end - 1 lets the loop's i++ land on the first character after the
                // run.
                i = end - 1;
            } else {
                if (letter == '\'') {
                    // Skips the opening quote so the literal's text starts at i.
                    i++;
                    int end;
                    // A doubled quote inside a literal stands for one quote.
                    for (end = i; end < pattern.length(); end++) {
                        if (pattern.charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Running off the end without a lone closing quote means the literal never
                    // closed.
                    if (end >= pattern.length()) {
                        throw new IllegalArgumentException(SharedHelpers.join("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(i, end);
                    // With i on the closing quote, continue and i++ resume just past it; e.g. for
                    // "'ab'x" i goes from 0 to 3 and the scan resumes at x.
                    i = end;
                    continue;
                }
                // Other non-letter characters such as spaces and punctuation pass as literal text;
                // only these three are rejected.
                if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(SharedHelpers.wrapChar("Pattern includes reserved character: '", letter, "'"));
                }
            }
        }
    }

    @Override
    public boolean handles(Bitmap data, Options options) {
        return true;
    }

    /**
     * Wraps the single Bitmap reference passed at construction and hands back that same instance
     * from get.
     */
    public static final class BitmapResource implements Resource<Bitmap> {
        private boolean released;

        private final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            // Size comes from BitmapSizeCalculator for the wrapped bitmap, not from a stored
            // value.
            return BitmapSizeCalculator.byteSizeOf(this.bitmap);
        }

        /**
         * The bitmap is not recycled here, so it stays usable by any other holder.
         */
        @Override
        public void recycle() {
        }

        public final void readArpTable() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader is closed only if it was opened, and a failing close is also printed
                // rather than propagated.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
