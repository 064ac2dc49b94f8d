package com.chartboost.heliumsdk.impl;

import java.util.Comparator;
import java.util.Random;

import kotlin.Pair;

public final class SignedParams$KeyComparator implements Comparator {
    public static int[] 〇8i〇8OI〇ii8i;
    private String I〇81〇〇8;
    public short Q〇8〇1110i〇1;
    public double ii0OiII〇iI1i;

    private final void I1II801I1Q〇() {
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
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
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
        int exponent = magnitude >>> 23;
        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
    }

    public static void O8OiIi811() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = chars.length;
        int count = 0;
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
                    int c = chars[offset];
                    if (c != 48) {
                        if (c >= 49 && c <= 57) {
                            c -= 48;
                            if (count != 1 || value != 0L) {
                                count++;
                            }
                            value = value * 10L + c;
                        } else if (c == 46) {
                            if (seenDot != 0) {
                                throw new NumberFormatException();
                            }
                            seenDot = 1;
                        } else {
                            if (!Character.isDigit((char) c)) {
                                if (c != 101 && c != 69) {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (count == 0) {
                                    count = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    count++;
                                }
                            } else {
                                if (count != 1 || value != 0L) {
                                    count++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (count != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            count++;
                        }
                    } else {
                        count = 1;
                    }
                    offset++;
                }
                if (count == 0) {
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
                        offset++;
                        length--;
                        continue;
                    }
                    if (c == '.') {
                        if (count != 0) {
                            throw new NumberFormatException();
                        }
                        count = 1;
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

    private static void 〇OO1Q() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] output = new byte[bytes.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int position = 0;
        int bitCount = 8;
        int outIndex = 0;
        int blockCount = 0;
        while (position < end) {
            int nextPosition = position + 1;
            long combined = buffer | (long) (bytes[position] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bitCount;
            output[outIndex] |= 0;
            int step;
            for (step = offset; step < 8; step += 8) {
                outIndex++;
                long previous = output[outIndex];
                output[outIndex] = (byte) (combined >> step - 8 & masks[8] | previous);
            }
            outIndex++;
            output[outIndex] = (byte) (output[outIndex] | (masks[step] & combined) << 8 - step);
            output[outIndex] = (byte) (output[outIndex] | (masks[bitCount] & combined) << 1);
            long shifted = combined >> bitCount;
            int nextIndex = outIndex + 1;
            output[nextIndex] = (byte) (output[nextIndex] | 0xffL & shifted);
            buffer = shifted >> 8;
            offset -= 8;
            outIndex = nextIndex + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
            bitCount = -(offset - 8);
            blockCount++;
            int remainder = blockCount % 2;
            position = nextPosition;
            if (remainder == 0) {
                shift = 0;
                bitCount = 0;
            }
        }
    }

    // Orders pairs by key; null pairs sort last.
    @Override
    public int compare(Object o, Object o1) {
        Pair pair1 = (Pair) o;
        Pair pair2 = (Pair) o1;
        if (pair1 == null && pair2 == null) {
            return 0;
        } else if (pair1 == null) {
            return 1;
        } else if (pair2 == null) {
            return -1;
        }
        return ((String) pair1.getFirst()).compareTo((String) pair2.getFirst());
    }
}
