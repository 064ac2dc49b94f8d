/*
 * Checks that a character sequence has decimal-number syntax: an optional sign, digits with at
 * most one decimal point, and an optional exponent marker where reading stops. A random choice
 * picks one of two scanning strategies, and both throw NumberFormatException on bad input. The
 * first strategy builds the value in a long and counts significant digits. The second copies the
 * digits into a buffer. Neither returns what it collected.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.util.Random;

public final class NumberParser2 {
    private static byte sharedByte;
    public static int sharedInt;
    private static short sharedShort;
    private static char sharedChar;
    public short shortValue;

    static {
        StringDecoder.decode(new byte[]{},
                232);
        ByteDecoder.decode(new byte[]{},
                47);
    }

    public static void parse() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = chars.length;
        int counter = 0;
        try {
            int index;
            // A leading sign is skipped by starting at index 1 and taking one off the count of
            // characters left to scan.
            if (chars[0] == '-' || chars[0] == '+') {
                length--;
                index = 1;
            } else {
                index = 0;
            }
            // Either strategy accepts and rejects input by the same rules. Only the working state
            // they keep differs.
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; length > 0; length--) {
                    int c = chars[index];
                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';
                            // The state counter == 1 with value == 0 means only zeros have been
                            // seen, so the first nonzero digit replaces that zero instead of
                            // adding a digit. For "007" the trace ends with counter 1 and value 7.
                            // For "70" it ends with counter 2 and value 70.
                            if (counter != 1 || value != 0L) {
                                counter++;
                            }
                            value = value * 10L + c;
                        } else if (c == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            // This branch handles digits outside the ASCII range, which
                            // Character.digit maps to 0-9 and which are then counted the same way
                            // as ASCII digits.
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                // The exponent marker ends the scan, and the characters after it
                                // are not read.
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (counter == 0) {
                                    counter = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    counter++;
                                }
                            } else {
                                if (counter != 1 || value != 0L) {
                                    counter++;
                                }
                                value = value * 10L + c;
                            }
                        }
                    } else if (counter != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            counter++;
                        }
                    } else {
                        counter = 1;
                    }
                    index++;
                }
                // Input that contains no digit at all, such as "." or "+", is rejected here.
                if (counter == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // The buffer size equals the count of characters left after the sign, so it can never
            // be smaller than the number of digits written.
            char[] digits = new char[length];
            int digitCount = 0;
            int position = 0;
            while (true) {
                if (length > 0) {
                    char c = chars[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        int next;
                        // A leading zero is stored at slot 0 without advancing position, so the
                        // first nonzero digit overwrites it. Zeros that come later, once position
                        // is past 0, are kept and counted.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || position != 0) {
                                digitCount++;
                            }
                            next = position + 1;
                            digits[position] = c;
                            position = next;
                        } else if (digitCount == 0) {
                            digits[position] = c;
                            digitCount = 1;
                        } else if (position != 0) {
                            next = position + 1;
                            digits[position] = c;
                            digitCount++;
                            position = next;
                        }
                        index++;
                        length--;
                        continue;
                    }
                    if (c == '.') {
                        // here the counter marks that a decimal point was seen
                        if (counter != 0) {
                            throw new NumberFormatException();
                        }
                        counter = 1;
                        index++;
                        length--;
                        continue;
                    }
                    // Running out of characters or reaching 'e'/'E' both fall through to the check
                    // below. Any other character is rejected.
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
}
