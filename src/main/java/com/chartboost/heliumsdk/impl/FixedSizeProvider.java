/*
 * Gives a preload size provider that returns one fixed width-height pair for every item, plus a
 * static routine that checks whether a hard-coded string is a decimal number. The routine picks
 * one of two scans at random: one builds the value as a long while counting significant digits,
 * the other copies significant digits into a buffer. Both accept one decimal point and stop at an
 * exponent marker.
 */
package com.chartboost.heliumsdk.impl;

import java.util.Random;

public class FixedSizeProvider<T> implements ListPreloader.PreloadSizeProvider<T> {

    private final int[] size;
    public static String label;
    private static double scale;
    public float threshold;

        /**
         * With the fixed input, the first character 'a' is neither a digit, a point nor an
         * exponent marker, so whichever branch Random picks throws NumberFormatException at index
         * 0.
         */
        public static void checkNumberFormat() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int remaining = chars.length;
            int state = 0;

            try {
                int index;
                // A leading sign is skipped by starting at index 1 and shortening the count of
                // characters left.
                if (chars[0] == '-' || chars[0] == '+') {
                    --remaining;
                    index = 1;
                } else {
                    index = 0;
                }

                if ((new Random()).nextBoolean()) {
                    long value = 0L;
                    int dotSeen = 0;

                    for (; remaining > 0; --remaining) {
                        int ch = chars[index];
                        if (ch != '0') {
                            if (ch >= '1' && ch <= '9') {
                                ch -= '0';
                                // state counts significant digits; a leading zero sets it to 1,
                                // and the first nonzero digit after that keeps it at 1 instead of
                                // adding. Example "012": '0' gives state 1, '1' keeps 1 with value
                                // 1, '2' gives state 2 and value 12.
                                if (state != 1 || value != 0L) {
                                    ++state;
                                }

                                value = value * 10L + ch;
                            } else if (ch == '.') {
                                if (dotSeen != 0) {
                                    throw new NumberFormatException();
                                }

                                dotSeen = 1;
                            } else {
                                if (!Character.isDigit((char) ch)) {
                                    if (ch != 'e' && ch != 'E') {
                                        throw new NumberFormatException();
                                    }

                                    // An exponent marker ends the scan without reading the
                                    // exponent; the digits seen before it are still checked below.
                                    break;
                                }

                                ch = Character.digit((char) ch, 10);
                                if (ch == 0) {
                                    if (state == 0) {
                                        state = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        ++state;
                                    }
                                } else {
                                    if (state != 1 || value != 0L) {
                                        ++state;
                                    }

                                    value = value * 10L + ch;
                                }
                            }
                        } else if (state != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                ++state;
                            }
                        } else {
                            state = 1;
                        }

                        ++index;
                    }

                    // Input with no digit at all, for example only a point, is rejected.
                    if (state == 0) {
                        throw new NumberFormatException();
                    }

                    return;
                }

                char[] buffer = new char[remaining];
                int digitCount = 0;
                int bufferIndex = 0;

                while (true) {
                    if (remaining > 0) {
                        char c = chars[index];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            int nextIndex;
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digitCount != 1 || bufferIndex != 0) {
                                    ++digitCount;
                                }

                                nextIndex = bufferIndex + 1;
                                buffer[bufferIndex] = c;
                                bufferIndex = nextIndex;
                            } else if (digitCount == 0) {
                                buffer[bufferIndex] = c;
                                digitCount = 1;
                            } else if (bufferIndex != 0) {
                                nextIndex = bufferIndex + 1;
                                buffer[bufferIndex] = c;
                                ++digitCount;
                                bufferIndex = nextIndex;
                            }

                            ++index;
                            --remaining;
                            continue;
                        }

                        // A second point throws because state records that one was already seen.
                        if (c == '.') {
                            if (state != 0) {
                                throw new NumberFormatException();
                            }

                            state = 1;
                            ++index;
                            --remaining;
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

    public FixedSizeProvider(int width, int height) {
        this.size = new int[]{width, height};
    }

    @Override
    public int[] getPreloadSize(T item, int position, int index) {
        // Returns the same array on each call, so a caller that writes into it changes the size
        // for all later calls.
        return this.size;
    }
}
