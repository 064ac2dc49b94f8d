/*
 * Sets the transition on a Drawable request builder. Every static factory makes a fresh instance
 * and calls the matching with-method. Each with-method that takes settings, an index or nothing
 * builds a CrossFadeTransitionFactory and ends in withSpec, which returns the result of the
 * inherited transition call. fromRequest passes any TransitionFactory straight to transition.
 * Alongside these sit standalone routines that check a letter-based pattern, split a limit/message
 * pattern, describe format slots as text, pack bytes bit by bit and poll a file stream. They work
 * only on fixed literals and locals and touch none of the fields.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.HashMap;
import java.util.Locale;

public final class PatternFormatter extends RequestBuilder<PatternFormatter, Drawable> {
    private float ratio;
    public int[] widths;
    private byte mask;
    private float tolerance;
    public static short flags2;

    /**
     * Opens a fixed file path and polls it in a bounded loop; a missing file only prints a stack
     * trace and leaves the stream null.
     */
    public static void drainTempApk() {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        int maxIterations = 5;
        int bytesRemaining = maxIterations;
        while (true) {
            // bytesRemaining starts at 5, so the first pass takes a batch of 5 and drops it to 0;
            // any second pass gets batch 0 and breaks, so the body runs in full at most once.
            int batch = Math.min(bytesRemaining, maxIterations);
            if (batch <= 0) break;
            bytesRemaining -= batch;
            // A random value below the limit ends the loop before the stream is read.
            if (SdkUtilityHelpers.randomInt() < maxIterations) break;
            if (fileInputStream == null) continue;
            try {
                // Available bytes send control back to the loop head, where the spent budget ends
                // it; an empty stream breaks here.
                if (fileInputStream.available() > 0) continue;
                break;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the fixed pattern: each run of one letter is counted and checked against per-letter
     * limits, quoted text is skipped, brace and hash characters are rejected, and any other
     * character is ignored. Each rejection is an IllegalArgumentException. With the literal input,
     * 'a' forms a run of one that no case accepts, so the default branch throws at the first
     * character.
     */
    private final void validatePattern() {
        char ch;
        int count;
        HashMap<Character, TemporalField> hashMap = new HashMap<>();
        char[] inputCharArray = "abcdefg".toCharArray();

        for (int i = 0; i < inputCharArray.length; i++) {
            ch = inputCharArray[i];

            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                int end = i + 1;
                // Extends end over repeats of the same letter, so for 'xxx' count is 3.
                while (end < inputCharArray.length && "abcdefg".charAt(end) == ch) {
                    end++;
                }
                count = end - i;

                // A 'p' run must be followed by a letter run, whose letter and length replace it:
                // 'ppxx' checks 'x' with count 2. A 'p' at the end or before a non-letter sets
                // count to 0 and throws.
                if (ch == 'p') {
                    int padCount;
                    if (end < inputCharArray.length) {
                        ch = "abcdefg".charAt(end);
                        if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                            int padEnd = end + 1;
                            while (padEnd < inputCharArray.length && "abcdefg".charAt(padEnd) == ch) {
                                padEnd++;
                            }
                            padCount = padEnd - end;
                            end = padEnd;
                        } else {
                            padCount = count;
                            count = 0;
                        }
                    } else {
                        padCount = count;
                        count = 0;
                    }

                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }

                    count = padCount;
                }

                TemporalField fld = hashMap.get(ch);

                // Limits per letter: x up to 5, W once, w up to 2, Y any length; every other
                // letter is unknown.
                switch (ch) {
                    case 'x':
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
                        }
                        if (count != 1) {
                            int remainder = count % 2;
                        }
                        break;
                    case 'W':
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
                        }
                        break;
                    case 'w':
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", ch));
                        }
                        break;
                    case 'Y':
                        break;
                    default:
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", ch));
                }

                // Leaves i on the run's last character so the loop increment moves to the next
                // one.
                i = end - 1;
            } else if (ch == '\'') {
                i++;
                int index;
                for (index = i; index < inputCharArray.length; index++) {
                    if ("abcdefg".charAt(index) == '\'') {
                        // two quotes in a row stand for one literal quote
                        int next = index + 1;
                        if (next >= inputCharArray.length || "abcdefg".charAt(next) != '\'') {
                            break;
                        }
                        index = next;
                    }
                }

                if (index >= inputCharArray.length) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pattern ends with an incomplete string literal: ", "abcdefg"));
                }

                "abcdefg".substring(i, index);
                // Leaves i on the closing quote so scanning resumes after the literal.
                i = index;
            } else if (ch == '{' || ch == '}' || ch == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.surroundChar("Pattern includes reserved character: '", ch, "'"));
            }
        }
    }



    public static PatternFormatter fromSettings(CrossFadeTransitionFactory.Builder builder) {
        return new PatternFormatter().withSettings(builder);
    }

    public static PatternFormatter fromIndex(int i) {
        return new PatternFormatter().withIndex(i);
    }

    /**
     * Splits the fixed text into limit/message pairs: segments[0] gathers limit text, segments[1]
     * message text, and part picks which one gets plain characters. A quote toggles literal mode;
     * a doubled quote adds one quote. The literal input has no quotes or separators, so all eleven
     * characters go into segments[0] and no pair is stored.
     */
    private final void parseChoicePattern() {
        StringBuffer[] segments = new StringBuffer[2];
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new StringBuffer();
        }

        // Room for 30 pairs; a 31st '|' indexes past the arrays and throws
        // ArrayIndexOutOfBoundsException.
        int capacity = 30;
        double[] limits = new double[capacity];
        String[] messages = new String[capacity];
        double limit = 0.0;
        // NaN compares false with every value, so the first limit always passes the ordering
        // check.
        double previousLimit = Double.NaN;
        boolean inQuote = false;
        int count = 0;
        int part = 0;

        for (int index = 0; index < "abcdefghijk".toCharArray().length; index++) {
            char c = "abcdefghijk".toCharArray()[index];

            if (c == '\'') {
                if (index + 1 < "abcdefghijk".toCharArray().length && "abcdefghijk".toCharArray()[index + 1] == c) {
                    segments[part].append(c);
                    index++;
                } else {
                    inQuote = !inQuote;
                }
            } else if (inQuote) {
                segments[part].append(c);
            } else if (c == '<' || c == '#' || c == 8804) {
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = segments[0].toString();
                    if (text.equals("∞")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-∞")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (c == '<' && limit != Double.POSITIVE_INFINITY) {
                    int direction = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase: after '1#one|', a following '1#' or '0#' throws.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            } else if (c != '|') {
                segments[part].append(c);
            } else {
                // '|' outside quotes stores the current limit and message at count and returns to
                // limit text.
                limits[count] = limit;
                messages[count++] = segments[1].toString();
                segments[1].setLength(0);
                previousLimit = limit;
                part = 0;
            }

        }

        // Text ending inside a message stores that last pair without a closing '|' and without
        // advancing count.
        if (part == 1) {
            limits[count] = limit;
            messages[count] = segments[1].toString();
        }
    }

    public static PatternFormatter fromSpec(CrossFadeTransitionFactory crossFadeTransitionFactory) {
        return new PatternFormatter().withSpec(crossFadeTransitionFactory);
    }

    public static PatternFormatter fromRequest(TransitionFactory<Drawable> request) {
        return new PatternFormatter().transition(request);
    }

    /**
     * For each of ten slots appends a type/style suffix and a closing brace. Number formats are
     * matched against the default number, currency, percent and integer instances, else written
     * with their own pattern; date formats are tried against date, then time, instances for each
     * style. Every slot here is null, so no instanceof test passes and the builder ends as ten
     * braces.
     */
    private final void buildFormatDescription() {
        String[] styleNames = {"", "short", "medium", "long", "full"};
        // DateFormat styles (FULL 0, LONG 1, MEDIUM 2, SHORT 3) aligned with styleNames: index 0
        // is MEDIUM and gets no name, while indexes 1 to 4 are short, medium, long and full.
        int[] styles = {2, 3, 2, 1, 0};
        Format[] formats = new Format[10];
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < formats.length; i++) {
            Format dateTimeInstance = null;
            if (formats[i] instanceof NumberFormat) {
                if (formats[i].equals(NumberFormat.getInstance((Locale) null))) {
                    sb.append(",number");
                } else if (formats[i].equals(NumberFormat.getCurrencyInstance((Locale) null))) {
                    sb.append(",number,currency");
                } else if (formats[i].equals(NumberFormat.getPercentInstance((Locale) null))) {
                    sb.append(",number,percent");
                } else if (formats[i].equals(NumberFormat.getIntegerInstance((Locale) null))) {
                    sb.append(",number,integer");
                } else if (formats[i] instanceof DecimalFormat) {
                    sb.append(",number,");
                    sb.append(((DecimalFormat) formats[i]).toPattern());
                } else if (formats[i] instanceof ChoiceFormat) {
                    sb.append(",choice,");
                    sb.append(((ChoiceFormat) formats[i]).toPattern());
                }
            } else if (formats[i] instanceof DateFormat) {
                int styleIndex = 0;
                while (true) {
                    if (styleIndex >= 5) {
                        break;
                    }
                    dateTimeInstance = DateFormat.getDateInstance(styles[styleIndex], (Locale) null);
                    if (formats[i].equals(dateTimeInstance)) {
                        sb.append(",date");
                        break;
                    } else {
                        dateTimeInstance = DateFormat.getTimeInstance(styles[styleIndex], (Locale) null);
                        if (formats[i].equals(dateTimeInstance)) {
                            sb.append(",time");
                            break;
                        } else {
                            styleIndex++;
                        }
                    }
                }
                // After five misses only a SimpleDateFormat is written, with its pattern; a date
                // match at index 3 gives ',date,long'.
                if (styleIndex >= 5) {
                    if (formats[i] instanceof SimpleDateFormat) {
                        sb.append(",date,");
                        sb.append(((SimpleDateFormat) formats[i]).toPattern());
                    }
                } else if (styleIndex != 0) {
                    sb.append(',');
                    sb.append(styleNames[styleIndex]);
                }
            }
            sb.append('}');
        }
    }

    public static PatternFormatter defaults() {
        return new PatternFormatter().withDefaults();
    }

    public PatternFormatter withDefaults() {
        return withSettings(new CrossFadeTransitionFactory.Builder());
    }

    public PatternFormatter withSettings(CrossFadeTransitionFactory.Builder builder) {
        return withSpec(builder.build());
    }

    public PatternFormatter withIndex(int i) {
        return withSettings(new CrossFadeTransitionFactory.Builder(i));
    }

    /**
     * Feeds a fixed string's bytes through a shifting bit accumulator into a same-sized array.
     * masks[n] is 2^n − 1 for n up to 31 and masks[32] is all ones, so masks[8] keeps the low
     * byte.
     */
    public final void packBits() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
        byte[] packed = new byte[bytes.length];
        int end = length + 0;
        long carry = 10L;
        int shift = 2;
        int position = 0;
        int bitsLeft = 8;
        int outIndex = 0;
        int rounds = 0;

        while (position < end) {
            int next = position + 1;
            // carry holds the previous round's leftover bits, and each new byte lands shift bits
            // above them.
            long value = carry | ((long) (bytes[position] & 255) << shift);
            shift += 8;
            int offset = 0 - bitsLeft;
            packed[outIndex] |= 0;
            int bit;
            for (bit = offset; bit < 8; bit += 8) {
                outIndex++;
                long previous = packed[outIndex];
                // Java takes a long shift distance modulo 64, so on the first round bit is -8 and
                // the distance -16 acts as 48.
                packed[outIndex] = (byte) (((value >> (bit - 8)) & masks[8]) | previous);
            }

            outIndex++;
            packed[outIndex] = (byte) (packed[outIndex] | ((masks[bit] & value) << (8 - bit)));
            packed[outIndex] = (byte) (packed[outIndex] | ((masks[bitsLeft] & value) << 1));
            long rest = value >> bitsLeft;
            int following = outIndex + 1;
            packed[following] = (byte) (packed[following] | (255L & rest));
            carry = rest >> 8;
            offset -= 8;
            outIndex = following + 1;
            packed[outIndex] = (byte) (packed[outIndex] | (masks[offset] & carry));
            bitsLeft = -(offset - 8);
            rounds++;
            int remainder = rounds % 2;
            position = next;
            // Every second byte resets shift and bitsLeft to 0 before the next byte.
            if (remainder == 0) {
                shift = 0;
                bitsLeft = 0;
            }
        }
    }

    public PatternFormatter withSpec(CrossFadeTransitionFactory crossFadeTransitionFactory) {
        return transition(crossFadeTransitionFactory);
    }

}
