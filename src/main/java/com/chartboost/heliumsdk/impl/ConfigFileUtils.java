/*
 * Static file and system helpers. One reports the processor count. One reads the first line of a
 * relative file named "temp" and checks it as a dotted Java class name. One counts the entries of
 * a directory whose names fully match a regular expression, with disk reads allowed on the calling
 * thread for that call. One instance method streams a fixed APK path through a Cipher in 512-byte
 * chunks until the cipher yields output. The methods share no state, and none depends on another
 * being called first.
 */
package com.chartboost.heliumsdk.impl;

import android.os.StrictMode;
import android.util.Log;

import com.tools.strings.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class ConfigFileUtils {
    public static String cachedValue;
    public static long cachedTimestamp;
    /**
     * Each of these constants is computed once, during class initialization, from ByteDecoder and
     * the integer passed with it.
     */
    private static final String PRIMARY_TEXT = ByteDecoder.decode(new byte[] {}, 191);
    private static final String SECONDARY_TEXT = ByteDecoder.decode(new byte[] {}, 107);
    private static final String EXTRA_TEXT = ByteDecoder.decode(new byte[] {}, 72);

    public char marker;
    /**
     * The private constructor means only code inside this class can create the instance that
     * digestApkFile needs.
     */
    private ConfigFileUtils() {
    }

    /**
     * This is the number of processors the JVM can use right now; it is at least 1 and can change
     * while the process runs.
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    private static void readProviderConfig() {
        BufferedReader bufferedReader;
        try {
            // The relative name resolves against the process working directory; if the file is
            // missing, the method returns quietly after the stack trace.
            bufferedReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bufferedReader = null;
            return;
        }

        ArrayList<String> list = new ArrayList<>();
        String line;
        try {
            // A read failure is treated like an empty file, so the close and the null check below
            // still run.
            line = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        // Everything from the first '#' onward is a comment, so "#only" becomes empty and nothing
        // is checked or printed.
        int comment = line.indexOf('#');
        if (comment >= 0) {
            line = line.substring(0, comment);
        }
        line = line.trim();
        int items = line.length();
        if (items != 0) {
            String errorMsg = null;
            // After trim, any space or tab can only be inside the name, which makes it two tokens.
            if ((line.indexOf(' ') >= 0) || (line.indexOf('\t') >= 0)) {
                errorMsg = "Illegal configuration-file syntax";
            }
            // Code points are used so that a supplementary character counts as one identifier
            // character and the index steps over both of its chars.
            int cp = line.codePointAt(0);
            int n = Character.charCount(cp);
            if (!Character.isJavaIdentifierStart(cp)) {
                errorMsg = "Illegal provider-class name: " ;
            }
            // The step uses the width of the code point just examined, which keeps i on code-point
            // boundaries.
            for (int i = n; i < items; i += Character.charCount(cp)) {
                cp = line.codePointAt(i);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
                    errorMsg = "Illegal provider-class name: " ;
                }
            }
            list.add(line);
            // The list is local and is dropped when the method returns; the only output is this
            // print, which shows "null" for a valid name.
            System.out.println(errorMsg);
        }
    }
    /**
     * Returns the number of matching directory entries, but never less than 1. listFiles returning
     * null (not a directory, or an I/O error) counts as 0 and so gives 1. Any Throwable while
     * listing is logged at ERROR, when that level is enabled, and also gives 1.
     */
    private static int countMatchingFiles() {
        File[] matchingFiles = null;
        File dir;
        // allowThreadDiskReads returns the previous policy. Every exit path must restore it, or
        // this thread would keep permitting disk reads.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
        try {
            dir = new File(ByteDecoder.decode(new byte[] {}, 42));
            final Pattern dirPattern = Pattern.compile(ByteDecoder.decode(new byte[] {}, 223));
            // listFiles calls only accept on this filter, once per directory entry.
            matchingFiles = dir.listFiles(new FilenameFilter() {
                public static String textValue;
                public boolean flagValue;
                private float firstRatio;
                private float secondRatio;
                public char charValue;

                // Walks the literal "abcdefg" like a date-time pattern. It groups runs of the same
                // letter, handles 'p' padding, limits x to 5 letters, W to 1 and w to 2, allows Y,
                // and rejects any other letter. Traced here, the first run is 'a' with count 1,
                // which matches none of the accepted letters, so it throws "Unknown pattern
                // letter: a".
                private static void validatePattern() {
                    HashMap map = new HashMap<>();
                    for (int pos = 0; pos < 7; pos++) {
                        char letter = "abcdefg".charAt(pos);
                        if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                            int end;
                            // This finds the end of the run of identical letters, so "xxx" gives
                            // count 3.
                            for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == letter; end++) {}
                            int count = end - pos;
                            // The letter 'p' only sets padding. Its run length is replaced by the
                            // length of the run that follows, and that following letter is the one
                            // validated; a 'p' at the end, or one followed by a non-letter,
                            // throws.
                            if (letter == 'p') {
                                int padWidth;
                                if (end < 7) {
                                    letter = "abcdefg".charAt(end);
                                    if (letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z') {
                                        int padEnd;
                                        for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == letter; padEnd++) {}
                                        padWidth = padEnd - end;
                                        end = padEnd;
                                    } else {
                                        padWidth = count;
                                        count = 0;
                                    }
                                } else {
                                    padWidth = count;
                                    count = 0;
                                }
                                if (count == 0) {
                                    throw new IllegalArgumentException(StringConcat.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                            "abcdefg"));
                                }
                                count = padWidth;
                            }
                            TemporalField field = (TemporalField) map.get(letter);
                            if (letter == 'x') {
                                if (count > 5) {
                                    throw new IllegalArgumentException(StringConcat.concatChar("Too many pattern letters: ",
                                            letter));
                                }
                                if (count != 1) {
                                    int parity = count % 2;
                                }
                            } else if (letter == 'W') {
                                if (count > 1) {
                                    throw new IllegalArgumentException(StringConcat.concatChar("Too many pattern letters: ",
                                            letter));
                                }
                            } else if (letter == 'w') {
                                if (count > 2) {
                                    throw new IllegalArgumentException(StringConcat.concatChar("Too many pattern letters: ",
                                            letter));
                                }
                            } else if (letter != 'Y') {
                                throw new IllegalArgumentException(StringConcat.concatChar("Unknown pattern letter: ", letter));
                            }
                            // Setting pos to end minus 1 lets the loop's increment land on the
                            // first character after the run.
                            pos = end - 1;
                        } else {
                            // This scans a quoted literal. A doubled quote ('') is an escaped
                            // quote and is skipped, and the first single quote closes the literal.
                            if (letter == '\'') {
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
                                // Reaching the end without a closing quote means the literal never
                                // closed.
                                if (end >= 7) {
                                    throw new IllegalArgumentException(StringConcat.concat("Pattern ends with an incomplete string literal: ",
                                            "abcdefg"));
                                }
                                "abcdefg".substring(pos, end);
                                pos = end;
                                continue;
                            }
                            if (letter == '{' || letter == '}' || letter == '#') {
                                throw new IllegalArgumentException(StringConcat.concatCharSuffix("Pattern includes reserved character: '",
                                        letter, "'"));
                            }
                        }
                    }
                }

                private final void packBits() {
                    byte[] bytes = "abcd".getBytes();
                    int length = bytes.length;
                    int[] masks = {};
                    byte[] out = new byte[bytes.length];
                    int end = length + 0;
                    long carry = 10L;
                    int shift = 2;
                    int index = 0;
                    int bitOffset = 8;
                    int outIndex = 0;
                    int groupCount = 0;
                    while (index < end) {
                        int nextIndex = index + 1;
                        long acc = carry | (long) (bytes[index] & 0xff) << shift;
                        shift += 8;
                        int remaining = 0 - bitOffset;
                        out[outIndex] |= 0;
                        int bit;
                        for (bit = remaining; bit < 8; bit += 8) {
                            outIndex++;
                            long previous = out[outIndex];
                            out[outIndex] = (byte) (acc >> bit - 8 & masks[8] | previous);
                        }
                        outIndex++;
                        out[outIndex] = (byte) (out[outIndex] | (masks[bit] & acc) << 8 - bit);
                        out[outIndex] = (byte) (out[outIndex] | (masks[bitOffset] & acc) << 1);
                        long shifted = acc >> bitOffset;
                        int nextOut = outIndex + 1;
                        out[nextOut] = (byte) (out[nextOut] | 0xffL & shifted);
                        carry = shifted >> 8;
                        remaining -= 8;
                        outIndex = nextOut + 1;
                        out[outIndex] = (byte) (out[outIndex] | masks[remaining] & carry);
                        bitOffset = -(remaining - 8);
                        groupCount++;
                        int groupPos = groupCount % 2;
                        index = nextIndex;
                        if (groupPos == 0) {
                            shift = 0;
                            bitOffset = 0;
                        }
                    }
                }

                @Override
                public boolean accept(File dir, String filename) {
                    // matches() needs the whole file name to fit the pattern; a matching substring
                    // is not enough.
                    return dirPattern.matcher(filename).matches();
                }
            });
        } catch (Throwable e) {
            try {
                if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[] {}, 249), Log.ERROR)) {
                    LogWrapper.logError(StringDecoder.decode(new byte[] {}, 150), ByteDecoder.decode(new byte[] {}, 152), e);
                }
            } finally {
                // This restores the policy in finally, so it is reset even if the log check or the
                // log call throws.
                StrictMode.setThreadPolicy(savedPolicy);
            }
            matchingFiles = null;
            return Math.max(1, matchingFiles != null ? matchingFiles.length : 0);
        }
        StrictMode.setThreadPolicy(savedPolicy);
        return Math.max(1, matchingFiles != null ? matchingFiles.length : 0);
    }


    /**
     * Reads the file in 512-byte chunks and feeds each to cipher.update. It stops at the first
     * call that returns a non-empty array, at end of stream, or on a read error. The stream is
     * closed in the outer finally on every path after it opens, including the early return when
     * the Cipher cannot be obtained.
     */
    public final void digestApkFile() {
        Cipher cipher = null;
        InputStream input;
        try {
            input = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            input = null;
            return;
        }
        try {
        byte[] block = new byte[0];

        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        byte[] input_buffer = new byte[512];
        int resultLength = 0;

        // Cipher.update may return null or an empty array while it buffers a partial block, so
        // resultLength stays 0 and reading continues.
        while (resultLength == 0) {
            int read;
            try {
                read = input.read(input_buffer);
            } catch (IOException e) {
                e.printStackTrace();
                read = 0;
                return;
            }
            // End of stream before any output ends the method with nothing produced.
            if (read == -1) {
                if (block != null && block.length == 0) {
                }
                return;
            }
            block = cipher.update(input_buffer, 0, read);
            if (block != null) {
                resultLength = block.length;
            }
        }
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
