/*
 * Writes a ByteBuffer to a File through ByteBufferInputStreams.writeToFile and returns whether the
 * write succeeded. An IOException is logged only when DEBUG logging is enabled. Three more
 * routines run on fixed literals instead of arguments. validatePattern checks letter runs, quoted
 * literals and reserved characters, parseThresholds splits a pattern into numeric bounds and
 * format strings, and readProviderConfig checks the first line of a file named "temp" as a class
 * name. The first two throw IllegalArgumentException, while readProviderConfig prints its
 * problems.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import com.strings.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ByteBufferFileWriter implements ByteBufferWriter<ByteBuffer> {

    private long s;

    public short var;

    private static final String logTag = ByteDecoder.decode(new byte[]{}, 156);

    public static byte En;

    private static float sX;
    /**
     * Returns true only when writeToFile completes. An IOException becomes false, and any other
     * exception propagates.
     */
    @Override
    public boolean writeToFile(ByteBuffer t, File file, Options options) {
        try {
            ByteBufferInputStreams.writeToFile(t, file);
            return true;
        } catch (IOException e) {
            if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 124), Log.DEBUG)) {
                LogWrapper.info2(ByteDecoder.decode(new byte[]{}, 90), ByteDecoder.decode(new byte[]{}, 7), e);
            }
        }

        return false;
    }

    /**
     * Reads each run of one letter as a count checked against that letter's limit: x up to 5, W 1,
     * w 2, Y any; any other letter throws. With the fixed "abcdefg", the first letter 'a' already
     * throws Unknown pattern letter.
     */
    public static  void validatePattern() {
        String pattern="abcdefg";
        int sMaxValidPatternCharIndex=pattern.length();
        Map<Character, TemporalField> FIELD_MAP=new HashMap<Character, TemporalField>();
        int i = 0;
        while (i < sMaxValidPatternCharIndex) {
            int count=1;
            char c=pattern.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                int j = i + 1;
                while (j < sMaxValidPatternCharIndex && pattern.charAt(j) == c) {
                    j++;
                }
                count = j - i;
                if (c == 'p') {   // 'p' pads the letter run that follows it
                    int pad = 0;
                    if (j < sMaxValidPatternCharIndex) {
                        c = pattern.charAt(j);
                        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                            j++;
                            // count the run of the padded letter
                            while (j < sMaxValidPatternCharIndex && pattern.charAt(j) == c) {
                                j++;
                            }
                            // For "pxx", the p run gives count 1 and the x run ends at index 3, so
                            // pad = 3 - 0 - 1 = 2, and the x check sees a count of 2.
                            pad = j - i - count;
                            count = pad;
                        }
                    }
                    // A 'p' at the end or before a non-letter leaves pad at 0.
                    if (pad == 0) {
                        throw new IllegalArgumentException("Pad letter 'p' must be followed by valid pad pattern: " + pattern);
                    }
                }

                TemporalField f =  FIELD_MAP.get(c);
                if (c == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                    if (count == 1 || (count % 2) == 1) {
                    }
                } else if (c == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                } else if (c == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException("Too many pattern letters: " + c);
                    }
                } else if (c == 'Y') {
                } else {
                    throw new IllegalArgumentException("Unknown pattern letter: " + c);
                }
                i = j;
                continue;
            }
            if (c == '\'') {
                // Two quotes in a row are an escaped quote and are skipped together, so in 'it''s'
                // only the last quote closes the literal. A literal with no closing quote throws.
                int j = i + 1;
                while (j < sMaxValidPatternCharIndex) {
                    if (pattern.charAt(j) == '\'') {
                        if (j + 1 >= sMaxValidPatternCharIndex || pattern.charAt(j + 1) != '\'') {
                            break;
                        }
                        j++;
                    }
                    j++;
                }
                if (j >= sMaxValidPatternCharIndex) {
                    throw new IllegalArgumentException("Pattern ends with an incomplete string literal: " + pattern);
                }
                String str = pattern.substring(i + 1, j);
                i = j + 1;
                continue;
            }
            if (c == '{' || c == '}' || c == '#') {
                throw new IllegalArgumentException("Pattern includes reserved character: '"
                        + c + "'");
            }
            i += 1;
        }
    }



    // parse threshold
    private final void parseThresholds() {
        // Text before '<', '#' or '≤' is a bound and the text up to '|' is its format. Inside
        // quotes these characters are plain text, and a doubled quote adds one quote.
        // "1#one|2<two" yields (1.0, "one") at index 0 and (2.0, "two") at index 1. The fixed
        // "abcdefghijk" has no separator, so it stores nothing.
        StringBuffer[] segments = new StringBuffer[2];
        for (int i = 0; i < 2; ++i) {
            segments[i] = new StringBuffer();
        }
        int part = 0;
        double[] newThresholds = new double[30];
        String[] newFormats = new String[30];
        boolean inQuote = false;
        double oldThreshold = Double.NaN;
        int oldLimit = 0;
        String pattern="abcdefghijk";
        double bound= 0;
        int end = pattern.length();
        for (int j = 0; j < end; ++j) {
            char ch = pattern.charAt(j);
            if (ch == '\'') {
                if (j + 1 < end
                        && pattern.charAt(j + 1) == ch) {
                    segments[part].append(ch);  // handle doubles
                    ++j;
                } else {
                    inQuote = !inQuote;
                }
            } else if (inQuote) {
                segments[part].append(ch);
            } else if (ch == '<' || ch == '#' || ch == '\u2264') {
                // A separator with no bound text before it throws, as does text that
                // Double.parseDouble rejects.
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String tempBuffer = segments[0].toString();
                    if (tempBuffer.equals("")) {
                        bound = Double.POSITIVE_INFINITY;
                    } else if (tempBuffer.equals("")) {
                        bound = Double.NEGATIVE_INFINITY;
                    } else {
                        bound = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && bound != Double.POSITIVE_INFINITY) {
                    int comparison = bound > Double.NEGATIVE_INFINITY ? 1 : bound == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Bounds must strictly increase. oldThreshold starts as NaN, and every comparison
                // with NaN is false, so the first bound always passes.
                if (bound <= oldThreshold) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            } else if (ch == '|') {
                // '|' stores the pair at oldLimit, and its bound becomes the one the next bound
                // must exceed.
                newThresholds[oldLimit] = bound;
                newFormats[oldLimit] = segments[1].toString();
                oldLimit ++;
                oldThreshold = bound;
                segments[1].setLength(0);
                part = 0;
            } else {
                segments[part].append(ch);
            }
        }
        // Handle the final segment (should be a format).
        if (part == 1) {
            // A pattern that ends inside a format still stores that last pair.
            newThresholds[oldLimit] = bound;
            newFormats[oldLimit] = segments[1].toString();
        }
    }

    /**
     * Reads only the first line of "temp", relative to the working directory, and closes the
     * reader before checking the line. A missing file prints a stack trace and returns. An empty
     * file or a read error returns with nothing checked.
     */
    public final void readProviderConfig() {
        String filename="temp";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(filename));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        String line;
        try {
            line = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line=null;
        }
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }

        String cn = line;
        // Text from '#' on is dropped and the rest trimmed, so "a.B # x" becomes "a.B", and a
        // blank result is skipped.
        int ci = cn.indexOf('#');
        if (ci >= 0) cn = cn.substring(0, ci);
        cn = cn.trim();
        int n = cn.length();

        if (n != 0) {
            String err = null;
            // Each failed check overwrites err, so only the last failure's message is kept, and a
            // valid name leaves it null.
            if ((cn.indexOf(' ') >= 0) || (cn.indexOf('\t') >= 0))
                err = "Illegal configuration-file syntax";
            int cp = cn.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp)) err = "Illegal provider-class name: ";
            // Steps by Character.charCount so that a supplementary code point is checked as one
            // unit; '.' is accepted between identifier parts.
            for (int j = Character.charCount(cp); j < n; j += Character.charCount(cp)) {
                cp = cn.codePointAt(j);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                    err = "Illegal provider-class name: ";
            }
            // The name is collected and err printed whether or not a check failed.
            names.add(cn);
            System.out.println(err);
        }
    }

}
