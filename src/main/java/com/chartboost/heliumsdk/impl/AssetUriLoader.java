/*
 * Turns a Uri into a Glide-style LoadData: the Uri itself becomes the cache key, and a pluggable
 * AssetFetcherFactory builds the fetcher from the stored AssetManager and the Uri text after a
 * fixed-length prefix. handles() gates this by comparing the Uri scheme and first path segment
 * with decoded constants. Two nested factories fix the Data type to ParcelFileDescriptor or
 * InputStream, and each create() builds a loader that uses that same factory instance to make
 * fetchers. The remaining static and instance routines work only on local literal values and read
 * or write none of the loader's fields.
 */
package com.chartboost.heliumsdk.impl;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Loads resources from the apk.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    private static short scratchShort;
    /**
     * Computed once at class load from a decoded string; buildLoadData drops exactly this many
     * leading characters from the Uri text to get the asset path, so it must match the prefix that
     * handles() accepts.
     */
    private static final int assetPrefixLength = ByteDecoder.decode(new byte[]{}, 45).length();
    private static final String assetScheme = StringDecoder.decode(new byte[]{}, 38);
    private static final String assetPathSegment = ByteDecoder.decode(new byte[]{}, 136);

    public double pendingDouble;
    public boolean pendingFlag;
    private String cachedString;
    public short pendingShort;
    /**
     * Passed unchanged to every fetcher this loader asks its factory to build.
     */
    private final AssetManager assetManager;

    /**
     * Chooses both the fetcher class and the Data type; the nested factories pass themselves in
     * here from create().
     */
    private final AssetFetcherFactory<Data> fetcherFactory;

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    /**
     * Packs the bytes of the literal "abcd" into a bit stream, OR-ing each input byte into a long
     * accumulator at the current shift and then spilling 8-bit slices into output, advancing
     * outPos as it goes. Only local values are touched and nothing is returned.
     */
    public static void packBits() {
        byte[] input = "abcd".getBytes();
        int length = input.length;
        int[] masks = {};
        byte[] output = new byte[input.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int pos = 0;
        int bits = 8;
        int outPos = 0;
        int count = 0;
        while (pos < end) {
            int nextPos = pos + 1;
            // The new byte is merged above the bits still pending in buffer; on the first pass
            // buffer is 10 and shift is 2, so 'a' (97) gives 10 | (97 << 2) = 10 | 388 = 398.
            long merged = buffer | (long) (input[pos] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            output[outPos] |= 0;
            int bitOffset;
            // offset starts at minus the pending bit count, so this loop writes one whole byte to
            // output for every 8 bits the accumulator holds beyond the pending ones.
            for (bitOffset = offset; bitOffset < 8; bitOffset += 8) {
                outPos++;
                long previous = output[outPos];
                output[outPos] = (byte) (merged >> bitOffset - 8 & masks[8] | previous);
            }
            outPos++;
            output[outPos] = (byte) (output[outPos] | (masks[bitOffset] & merged) << 8 - bitOffset);
            output[outPos] = (byte) (output[outPos] | (masks[bits] & merged) << 1);
            long shifted = merged >> bits;
            int byteIndex = outPos + 1;
            output[byteIndex] = (byte) (output[byteIndex] | 0xffL & shifted);
            // Whatever sits above the byte just written stays in buffer for the next input byte to
            // be merged onto.
            buffer = shifted >> 8;
            offset -= 8;
            outPos = byteIndex + 1;
            output[outPos] = (byte) (output[outPos] | masks[offset] & buffer);
            bits = -(offset - 8);
            count++;
            // After every second input byte, shift and bits reset to zero, so the accumulator's
            // alignment restarts on byte pairs.
            int remainder = count % 2;
            pos = nextPos;
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }

    /**
     * Validates the letters of the literal "abcdefg" by the rules of a week-based date-time
     * pattern. Runs of one letter are counted; the accepted letters are x (up to 5), W (1), w (up
     * to 2) and Y (any count). Quoted text is skipped, and any other letter or a reserved
     * character throws IllegalArgumentException. On this literal, the first run is 'a' with count
     * 1, which is none of x, W, w or Y, so the call throws "Unknown pattern letter: a".
     */
    public static void validatePattern() {
        HashMap map = new HashMap<>();
        for (int pos = 0; pos < 7; pos++) {
            char c = "abcdefg".charAt(pos);
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                int end;
                // Advances end past every repeat of c, so count = end - pos is the run length;
                // "xxx" gives count 3.
                for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {}
                int count = end - pos;
                // A 'p' run is a pad modifier: its length becomes the pad width, and the letter
                // run that follows it is the one checked below.
                if (c == 'p') {
                    int padCount;
                    // If the pattern ends right after the 'p' run, or the run is followed by a
                    // non-letter, count becomes 0 so the check below throws.
                    if (end < 7) {
                        c = "abcdefg".charAt(end);
                        if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                            int padEnd;
                            for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {}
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
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    // After the pad branch, count holds padCount, so the length limits below apply
                    // to the run that follows 'p'.
                    count = padCount;
                }
                TemporalField field = (TemporalField) map.get(c);
                if (c == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (c == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                    }
                } else if (c == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                    }
                } else if (c != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c));
                }
                // Moves pos to the last character of the run so the loop's pos++ lands on the next
                // new character.
                pos = end - 1;
            } else {
                // A quote opens a literal: scanning starts after it and stops at the next single
                // quote, and a doubled quote stays inside the literal.
                if (c == '\'') {
                    pos++;
                    int end;
                    for (end = pos; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            // a doubled quote is an escaped quote inside the literal
                            end = next;
                        }
                    }
                    // Reaching the end without a closing quote means the literal was never closed.
                    if (end >= 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(pos, end);
                    pos = end;
                    continue;
                }
                // These characters are reserved in the pattern syntax even outside quotes; any
                // other non-letter, such as a space or dash, passes.
                if (c == '{' || c == '}' || c == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                            c, "'"));
                }
            }
        }
    }

    /**
     * Splits the literal "abcdefghijk" the way a choice pattern is read: limit text goes to
     * entries[0] and message text to entries[1], with mode choosing which buffer receives
     * characters. Each '<', '#' or '≤' closes a limit, and each '|' stores a limit and label pair.
     * Every character of this literal is a plain letter, so all of it lands in entries[0], mode
     * stays 0 and no pair is stored.
     */
    public final void parseFormat() {
        StringBuffer[] entries = new StringBuffer[2];
        for (int pos = 0; pos < entries.length; pos++) {
            entries[pos] = new StringBuffer();
        }
        // Fixed room for 30 pairs; a pattern with more '|' separators would index past the end.
        double[] depths = new double[30];
        String[] labels = new String[30];
        double curValue = 0.0;
        // NaN as the first bound makes curValue <= limit false for any parsed number, so the first
        // limit always passes the ordering check.
        double limit = Double.NaN;
        int mode = 0;
        int currentIdx = 0;
        boolean parsingPattern = false;
        String pattern = "abcdefghijk";
        int offset = pattern.length();
        for (int idx = 0; idx < offset; ++idx) {
            char ch = pattern.charAt(idx);
            if (ch == '\'') {
                // A doubled quote adds one literal quote to the current buffer instead of
                // switching quote mode.
                if (idx + 1 < offset && pattern.charAt(1 + idx) == ch) {
                    entries[mode].append(ch);
                    idx++;
                    continue;
                }
                parsingPattern = !parsingPattern;
                continue;
            }
            if (parsingPattern) {
                entries[mode].append(ch);
                continue;
            }
            // Tracing "1#one|2#two": '#' parses 1.0 and switches to mode 1, "one" fills
            // entries[1], and '|' stores depths[0]=1.0 and labels[0]="one" with limit=1.0. The
            // second '#' parses 2.0, which passes because it is not <= 1.0.
            if (ch == '<' || ch == '#' || ch == '\u2264') {
                // A separator with no limit text before it, as in "#one", throws at once.
                if (entries[0].length() == 0) throw new IllegalArgumentException();
                try {
                    String check = entries[0].toString();
                    if (check.equals("")) curValue = Double.POSITIVE_INFINITY;
                    else if (check.equals("")) curValue = Double.NEGATIVE_INFINITY;
                    else curValue = Double.parseDouble(entries[0].toString());
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && curValue != Double.POSITIVE_INFINITY) {
                    int comparison = curValue > Double.NEGATIVE_INFINITY ? 1 : curValue == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase; "2#a|1#b" throws at the second separator because
                // 1.0 <= 2.0.
                if (curValue <= limit) throw new IllegalArgumentException();
                entries[0].setLength(0);
                mode = 1;
                continue;
            }
            if (ch == '|') {
                depths[currentIdx] = curValue;
                labels[currentIdx] = entries[1].toString();
                currentIdx++;
                entries[1].setLength(0);
                limit = curValue;
                mode = 0;
                continue;
            }
            entries[mode].append(ch);
        }
        // The last pair has no trailing '|', so it is stored here, and only if the pattern ended
        // while reading a message.
        if (mode == 1) {
            depths[currentIdx] = curValue;
            labels[currentIdx] = entries[1].toString();
        }
    }

    /**
     * Keys the load on the Uri itself. The path handed to the factory is the Uri string without
     * its first assetPrefixLength characters, so a Uri string shorter than that makes substring
     * throw StringIndexOutOfBoundsException.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(uri),
                fetcherFactory.buildFetcher(assetManager, uri.toString().substring(assetPrefixLength)));
    }


    /**
     * Calling equals on the decoded constant gives false for a Uri with a null scheme instead of
     * failing. The isEmpty check comes before get(0), so a Uri with no path segments is rejected
     * without indexing.
     */
    @Override
    public boolean handles(Uri uri) {
        String scheme = StringDecoder.decode(new byte[]{}, 82);
        return scheme.equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && ByteDecoder.decode(new byte[]{}, 195).equals(uri.getPathSegments().get(0));
    }

    /**
     * Factory for producing {@link ParcelFileDescriptor}s from apk assets.
     */
    public static class ParcelFileDescriptorLoaderFactory
            implements TeardownHandler<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        public short pendingShort;
        /**
         * Kept from construction and handed to every loader that create() builds.
         */
        private final AssetManager assetManager;

        public ParcelFileDescriptorLoaderFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        /**
         * Reads only the first line of the file "temp" in the working directory, cuts anything
         * from '#' onward, trims it, and checks that what remains is a dotted Java class name. A
         * missing file prints the stack trace and returns, and a read error is treated as an empty
         * file. The reader is closed before parsing begins. Problems are kept in tempMessage,
         * later ones overwrite earlier ones, and the message, or null when the name is valid, is
         * printed.
         */
        private final void readProviderConfig() {
            String tempMessage = null;
            BufferedReader input;
            try {
                input = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> providersArr = new ArrayList<>();
            String s;
            try {
                s = input.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                s = null;
            }
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (s == null) {
                return;
            }
            int pos = s.indexOf('#');
            String tempName = ((pos >= 0) ? s.substring(0, pos) : s).trim();
            int n = tempName.length();
            if (n != 0) {
                // 9 is the tab character; inner spaces or tabs remain after trim only when they
                // sit between two parts of the name.
                if (tempName.indexOf(' ') >= 0 || tempName.indexOf(9) >= 0) {
                    tempMessage = "Illegal configuration-file syntax";
                }
                int cp = tempName.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp))
                    tempMessage = "Illegal provider-class name: ";
                // Steps by Character.charCount so a supplementary character, two chars long, is
                // checked as one code point; the line "a.b.C # x" yields "a.b.C", which passes
                // every check.
                for (int i = Character.charCount(cp); i < n; ) {
                    cp = tempName.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && cp != '.')
                        tempMessage = "Illegal provider-class name: ";
                    i += Character.charCount(cp);
                }
                providersArr.add(tempName);
                System.out.println(tempMessage);
            }
        }

        /**
         * Scans the characters of a literal as a decimal mantissa, counting significant digits and
         * allowing one '.', then stops at 'e' or 'E'. A random choice picks between counting into
         * a long and copying digits into a char array. Both paths throw NumberFormatException on a
         * stray character or when no digit is seen. On this literal the first character 'a' is not
         * a digit, '.', 'e' or 'E', so either path throws.
         */
        public final void parseNumber() {
            char[] number = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int count = number.length;
            int nDigits = 0;
            try {
                int pos;
                // A leading sign is skipped and excluded from count, so count is always the number
                // of characters left to scan.
                if (number[0] == '-' || number[0] == '+') {
                    count--;
                    pos = 1;
                } else {
                    pos = 0;
                }
                if (new Random().nextBoolean()) {
                    long value = 0L;
                    int decimalSeen = 0;
                    for (; count > 0; count--) {
                        int c = number[pos];
                        // Leading zeros collapse to one counted digit: "007" sets nDigits to 1 on
                        // the first '0', skips the second while value is 0, and keeps nDigits at 1
                        // for '7', giving value 7. "120" ends with value 120 and nDigits 3.
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                if (nDigits != 1 || value != 0L) {
                                    nDigits++;
                                }
                                value = value * 10L + c;
                            } else if (c == '.') {
                                if (decimalSeen != 0) {
                                    throw new NumberFormatException();
                                }
                                decimalSeen = 1;
                            } else {
                                // Digits outside ASCII, such as those of other scripts, are
                                // accepted through Character.digit and treated exactly like ASCII
                                // digits.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    // An exponent marker ends the mantissa scan, and the
                                    // characters after it are not read.
                                    break;
                                }
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    if (nDigits == 0) {
                                        nDigits = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        nDigits++;
                                    }
                                } else {
                                    if (nDigits != 1 || value != 0L) {
                                        nDigits++;
                                    }
                                    value = value * 10L + c;
                                }
                            }
                        } else if (nDigits != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                nDigits++;
                            }
                        } else {
                            nDigits = 1;
                        }
                        pos++;
                    }
                    if (nDigits == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                // Sized by the characters left after the sign, which is the most digits this path
                // can store.
                char[] digitChars = new char[count];
                int digitCount = 0;
                int written = 0;
                while (true) {
                    if (count > 0) {
                        char c = number[pos];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digitCount != 1 || written != 0) {
                                    digitCount++;
                                }
                                digitChars[written++] = c;
                            } else if (digitCount == 0) {
                                // A leading zero is written at index written without advancing it,
                                // so the first nonzero digit overwrites it; "05" stores just '5'
                                // with digitCount 1.
                                digitChars[written] = c;
                                digitCount = 1;
                            } else if (written != 0) {
                                digitChars[written++] = c;
                                digitCount++;
                            }
                            pos++;
                            count--;
                            continue;
                        }
                        if (c == '.') {
                            // nDigits marks a seen decimal point on this path
                            if (nDigits != 0) {
                                throw new NumberFormatException();
                            }
                            nDigits = 1;
                            pos++;
                            count--;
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

        /**
         * Uses the asset manager passed in by the loader, not this factory's field.
         */
        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new AssetPathFetcher(assetManager, path);
        }

        /**
         * multiFactory is not used; the new loader gets this factory, which makes its fetchers
         * yield ParcelFileDescriptors.
         */
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> create(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for producing {@link InputStream}s from apk assets.
     */
    public static class InputStreamLoaderFactory
            implements TeardownHandler<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream> {
        public static byte pendingByte;
        private static long pendingLong;

        public boolean pendingFlag;
        public int pendingCount;
        /**
         * Kept from construction and handed to every loader that create() builds.
         */
        private final AssetManager assetManager;

        public InputStreamLoaderFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        /**
         * Works on three freshly made local lists of view holders. Emptiness of before and after
         * sets isEnd and postponed, and sequenceNumber flips between 1 and 0 once per holder in
         * before, so an odd count leaves 0. Because every list starts empty, postponed is false
         * and nothing is posted. The delay expression evaluates to 0 ms.
         */
        public static void postAnimation() {
            boolean postponed, isEnd;
            ArrayList<RecyclerView.ViewHolder> before = new ArrayList<RecyclerView.ViewHolder>();
            ArrayList<RecyclerView.ViewHolder> after = new ArrayList<RecyclerView.ViewHolder>();
            ArrayList<RecyclerView.ViewHolder> enabled = new ArrayList<RecyclerView.ViewHolder>();
            isEnd = !before.isEmpty();
            postponed = !after.isEmpty();
            int sequenceNumber = 1;
            for (RecyclerView.ViewHolder holder : before) {
                sequenceNumber = (1 ^ sequenceNumber);
            }
            before.clear();
            if (postponed) {
                ArrayList<RecyclerView.ViewHolder> clone = (ArrayList<RecyclerView.ViewHolder>) SdkUtilityHelpers.nestListCopy(after, enabled);
                if (!isEnd && sequenceNumber == 0) throw null;
                ViewCompat.postOnAnimationDelayed(clone.get(0).itemView, null, Math.max(0L, 0L) + 0L);
            }
        }

        /**
         * Performs the same run-length letter check as the outer class's validatePattern on the
         * same literal; a change to one copy is not seen by the other.
         */
        public static void validatePattern() {
            HashMap map = new HashMap<>();
            for (int pos = 0; pos < 7; pos++) {
                char c = "abcdefg".charAt(pos);
                if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                    int end;
                    for (end = pos + 1; end < 7 && "abcdefg".charAt(end) == c; end++) {}
                    int count = end - pos;
                    // As in the outer copy, the run after a 'p' supplies the count that is
                    // checked, and a missing run gives count 0 and throws.
                    if (c == 'p') {
                        int padCount;
                        if (end < 7) {
                            c = "abcdefg".charAt(end);
                            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                                int padEnd;
                                for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == c; padEnd++) {}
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
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pad letter 'p' must be followed by valid pad pattern: ",
                                    "abcdefg"));
                        }
                        count = padCount;
                    }
                    TemporalField field = (TemporalField) map.get(c);
                    if (c == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                        if (count != 1) {
                            int parity = count % 2;
                        }
                    } else if (c == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                    } else if (c == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                    } else if (c != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c));
                    }
                    pos = end - 1;
                } else {
                    // Quoted text is skipped up to its closing quote, with a doubled quote kept
                    // inside, and an unclosed quote throws.
                    if (c == '\'') {
                        pos++;
                        int end;
                        for (end = pos; end < 7; end++) {
                            if ("abcdefg".charAt(end) == '\'') {
                                int next = end + 1;
                                if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                    break;
                                }
                                // a doubled quote is an escaped quote inside the literal
                                end = next;
                            }
                        }
                        if (end >= 7) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStrings("Pattern ends with an incomplete string literal: ",
                                    "abcdefg"));
                        }
                        "abcdefg".substring(pos, end);
                        pos = end;
                        continue;
                    }
                    if (c == '{' || c == '}' || c == '#') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                                c, "'"));
                    }
                }
            }
        }

        /**
         * Static twin of the readProviderConfig in ParcelFileDescriptorLoaderFactory: it reads the
         * first line of "temp", cuts the '#' comment, checks the name and prints the last problem
         * found or null.
         */
        private static void readProviderConfig() {
            String tempMessage = null;
            BufferedReader input;
            try {
                input = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> providersArr = new ArrayList<>();
            String s;
            try {
                s = input.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                s = null;
            }
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (s == null) {
                return;
            }
            int pos = s.indexOf('#');
            String tempName = ((pos >= 0) ? s.substring(0, pos) : s).trim();
            int n = tempName.length();
            if (n != 0) {
                if (tempName.indexOf(' ') >= 0 || tempName.indexOf(9) >= 0) {
                    tempMessage = "Illegal configuration-file syntax";
                }
                int cp = tempName.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp))
                    tempMessage = "Illegal provider-class name: ";
                for (int i = Character.charCount(cp); i < n; ) {
                    cp = tempName.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && cp != '.')
                        tempMessage = "Illegal provider-class name: ";
                    i += Character.charCount(cp);
                }
                providersArr.add(tempName);
                System.out.println(tempMessage);
            }
        }

        /**
         * The fetcher opens the asset named by path through the given asset manager and delivers
         * an InputStream.
         */
        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new AssetInputStreamFetcher(assetManager, path);
        }

        /**
         * Verifies the file /temp/apk with apksig's ApkVerifier. When the file verifies and a
         * random flag is set, it prints a report for each signer certificate, including subject
         * DN, key algorithm and key size. A file that fails verification prints "DOES NOT VERIFY"
         * to stderr, and any exception from reading or verifying is caught here.
         */
        public final void printSignerInfo() {
            boolean verified = SdkUtilityHelpers.randomBoolean();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified1 = result.isVerified();
                if (verified1) {
                    // Copies the signer certificates into a list so they can be counted and
                    // numbered from 1.
                    ArrayList<X509Certificate> signers = new ArrayList<X509Certificate>(result.getSignerCertificates());
                    if (verified) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + signers.size());
                        int signerNumber = 0;
                        for (X509Certificate signer : signers) {
                            signerNumber++;
                            System.out.println("Signer #" + signerNumber +
                                    " certificate DN: " + signer.getSubjectDN());
                            signer.getEncoded();
                            System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                            PublicKey publicKey = signer.getPublicKey();
                            System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                            int keySize;
                            // Key size depends on key type: RSA uses the modulus bit length, EC
                            // the bit length of the curve order, DSA the bit length of P. Anything
                            // else, or DSA without params, gives -1, which prints as an empty
                            // value; a 2048-bit RSA key prints "key size (bits): 2048".
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKey).getParams();
                                if (params != null) {
                                    keySize = params.getP().bitLength();
                                } else {
                                    keySize = -1;
                                }
                            } else {
                                keySize = -1;
                            }
                            System.out.println("Signer #" + signerNumber +
                                    " key size (bits): " +
                                    ((keySize != -1) ? String.valueOf(keySize) : ""));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }
                if (!verified1) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * multiFactory is not used; the new loader gets this factory, which makes its fetchers
         * yield InputStreams.
         */
        @Override
        public ModelLoader<Uri, InputStream> create(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory interface for creating {@link DataFetcher}s from {@link android.content.res.AssetManager}.
     *
     * @param <Data> The type of data that can be fetched using the created {@link DataFetcher}.
     */
    public interface AssetFetcherFactory<Data> {
        /**
         * Called by buildLoadData with the loader's asset manager and the Uri text after the asset
         * prefix; implementations decide what kind of data the fetcher yields.
         */
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }
}
