/*
 * Supplies an InputStream for a content Uri to an image-loading pipeline, and also holds several
 * standalone static and instance routines that parse strings, convert numbers or read system data
 * and print their results. The static factories pick an image or a video thumbnail query and
 * combine it with the array pool and stream fetcher from SafeGlide into a UriStreamLoader.
 * loadData opens the stream through that loader, keeps it in a field, and reports it or the
 * failure to the callback. cleanup then closes that same field, so it only has an effect after
 * loadData has stored a stream.
 */
package com.chartboost.heliumsdk.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;

/**
 * Acts as a DataFetcher of InputStream; each instance serves one fixed Uri through one loader.
 */
public class UriDataFetcher implements DataFetcher<InputStream> {
    private static byte pendingByte;
    private static int pendingCount;
    /**
     * Set by loadData and closed by cleanup; it stays null if opening failed or loadData was never
     * called.
     */
    private InputStream stream;
    private final Uri uri;
    public double ratio;
    /**
     * Opens the Uri and reports its size; openStream depends on both calls.
     */
    private final UriStreamLoader loader;
    public long elapsedMillis;
    private static final String logTag;

    static {
        // Decoded once when the class loads, before any instance exists.
        logTag = EncodedStrings.decode(new byte[]{}, 198);
    }

    /**
     * Both factories share this path; only the ThumbnailQuery differs. The content resolver is
     * passed to both the query and the loader.
     */
    private static UriDataFetcher create(final Context context, final Uri uri, final ThumbnailQuery thumbnailQuery) {
        final ArrayPool arrayPool = SafeGlide.get(context).getArrayPool();
        final UriStreamLoader loader = new UriStreamLoader(SafeGlide.get(context).getRegistry().getStreamFetcher(), thumbnailQuery, arrayPool, context.getContentResolver());
        return new UriDataFetcher(uri, loader);
    }

    // Reads the first line of the ARP table.
    public static void readArpTable() {
        BufferedReader bufferedReader = null;
        // The reader is declared outside the try block so the finally block can close it even when
        // the read throws.
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            do {
                line = bufferedReader.readLine();
            } while (line != null && line.split(" +").length < 0);
        }
        catch (Exception ex) {
            // Any failure, including a missing or unreadable file, is printed and swallowed, so
            // the method never throws to its caller.
            ex.printStackTrace();
        }
        finally {
            // The reader is null only if the FileReader constructor threw, and in that case there
            // is nothing to close.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a fetcher whose loader looks up entries in the image thumbnail store.
     */
    public static UriDataFetcher createForImage(final Context context, final Uri uri) {
        return create(context, uri, new ImageThumbnailQuery(context.getContentResolver()));
    }

    /**
     * Builds a fetcher whose loader looks up entries in the video thumbnail store, and is
     * otherwise the same as createForImage.
     */
    public static UriDataFetcher createForVideo(final Context context, final Uri uri) {
        return create(context, uri, new VideoThumbnailQuery(context.getContentResolver()));
    }

    /**
     * Only stores its arguments; nothing is opened until loadData runs.
     */
    public UriDataFetcher(final Uri uri, final UriStreamLoader loader) {
        this.uri = uri;
        this.loader = loader;
    }

    /**
     * Returns the loader's stream, wrapped by LimitedInputStream.limitStream when the loader
     * reports a size other than -1. The size is only requested when a stream exists, so a null
     * stream comes back unwrapped as null.
     */
    private InputStream openStream() throws FileNotFoundException {
        final InputStream stream = this.loader.openStream(this.uri);
        final int size;
        if (stream != null) {
            size = this.loader.getSize(this.uri);
        }
        else {
            size = -1;
        }
        // For example, a reported size of 2048 yields limitStream(stream, 2048), while -1 returns
        // the raw stream.
        return (size != -1) ? LimitedInputStream.limitStream(stream, size) : stream;
    }

    /**
     * Closing errors are ignored because the stream is no longer needed, and a null field means
     * nothing was opened.
     */
    @Override
    public void cleanup() {
        if (this.stream != null) {
            try {
                this.stream.close();
            }
            catch (IOException ex) {}
        }
    }

    /**
     * There is no work in progress to stop, because loadData opens the stream synchronously on the
     * calling thread.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * Reports REMOTE for every Uri, whatever the actual storage.
     */
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    /**
     * The priority argument is not used. Only FileNotFoundException is caught, so other exceptions
     * from the loader reach the caller.
     */
    @Override
    public void loadData(final Priority priority, final DataCallback<? super InputStream> dataCallback) {
        try {
            // The field is assigned before the callback runs, so cleanup can close the stream even
            // if the consumer keeps it. A null result from openStream is passed to onDataReady as
            // is.
            this.stream = this.openStream();
            dataCallback.onDataReady(this.stream);
        }
        catch (FileNotFoundException ex) {
            // The failure is logged only when debug level 3 is enabled for the decoded tag.
            // onLoadFailed is called either way.
            if (LogWrapper.isLoggable(EncodedStrings.decode(new byte[]{}, 237), 3)) {
                LogWrapper.debug(EncodedStrings.decode(new byte[]{}, 248), EncodedStrings.decode(new byte[]{}, 233), ex);
            }
            dataCallback.onLoadFailed(ex);
        }
    }

    /**
     * Finds image thumbnail rows for a Uri. The other members are independent helpers that share
     * no state with query.
     */
    public static class ImageThumbnailQuery implements ThumbnailQuery
    {
        public static String defaultPath;
        /**
         * Used only by query; it is supplied once at construction.
         */
        private final ContentResolver resolver;
        private static final String[] projection;
        public short flags;
        public double readProviderConfig;
        private double printVmLibrary;
        private static final String imageSelection;
        private int pendingCount;

        /**
         * Keeps the resolver for later queries.
         */
        public ImageThumbnailQuery(final ContentResolver resolver) {
            this.resolver = resolver;
        }

        // Validates a fixed date-time style pattern string.
        public static void validatePattern() {
            // Letters are read in runs of the same letter. Quoted text is skipped, the characters
            // {, } and # are rejected, and any other symbol is ignored. With this fixed input the
            // first run is 'a', which is not x, W, w or Y, so every call ends in
            // IllegalArgumentException.
            final String pattern = "abcdefg";
            final HashMap<Character, TemporalField> hashMap = new HashMap<>();
            // The loop index jumps ahead to the end of each letter run or literal, so each
            // character is examined once.
            for (int i = 0; i < pattern.length(); ++i) {
                char c = pattern.charAt(i);
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    int end;
                    // This advances end past identical letters, so the run length is end - i. In
                    // "xxx" starting at 0, end becomes 3 and the count is 3.
                    for (end = i + 1; end < pattern.length() && pattern.charAt(end) == c; ++end) {}
                    int count = end - i;
                    // A 'p' run must be followed directly by another letter run, and that letter's
                    // run length becomes the count being checked. In "ppw" the count becomes 1 for
                    // 'w'.
                    if (c == 'p') {
                        int padCount;
                        if (end < pattern.length()) {
                            c = pattern.charAt(end);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                int next;
                                for (next = end + 1; next < pattern.length() && pattern.charAt(next) == c; ++next) {}
                                padCount = next - end;
                                end = next;
                            }
                            else {
                                padCount = count;
                                count = 0;
                            }
                        }
                        else {
                            padCount = count;
                            count = 0;
                        }
                        // A count of 0 marks a 'p' with no letter run after it, either at the end
                        // of the pattern or before a non-letter.
                        if (count == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                        // From here on, c and count describe the padded letter, not the 'p'.
                        count = padCount;
                    }
                    final TemporalField field = hashMap.get(c);
                    // Each allowed letter has its own maximum run length: x up to 5, W 1 and w 2.
                    // Y has no limit, and every other letter is rejected.
                    if (c == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                        if (count != 1) {
                            final int parity = count % 2;
                        }
                    }
                    else if (c == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                    }
                    else if (c == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                        }
                    }
                    else if (c != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", c));
                    }
                    // The loop's ++i then lands on the first character after the run.
                    i = end - 1;
                }
                else {
                    // A literal starts after the quote and ends at the next single quote. A
                    // doubled quote inside it counts as an escaped quote and does not end it.
                    if (c == '\'') {
                        ++i;
                        int end;
                        // When a doubled quote is found, end moves onto its second quote so that
                        // the search continues after the pair.
                        for (end = i; end < pattern.length(); ++end) {
                            if (pattern.charAt(end) == '\'') {
                                final int next = end + 1;
                                if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                    break;
                                }
                                end = next;
                            }
                        }
                        // If the search reaches the end of the pattern, no closing quote was
                        // found.
                        if (end >= pattern.length()) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }
                        pattern.substring(i, end);
                        i = end;
                        continue;
                    }
                    // These three characters are rejected outside quotes, while other symbols such
                    // as '-' or ':' pass unchecked.
                    if (c == '{' || c == '}' || c == '#') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", c, "'"));
                    }
                }
            }
        }

        /**
         * Reads only the first line of the file named "temp", relative to the working directory,
         * and checks it as a provider class name. A missing file, an empty file or a read error
         * each make it return without output.
         */
        private final void loadProviders() {
            String message = null;
            BufferedReader bufferedReader;
            try {
                // A missing file is printed and turned into a null reader, so the steps below can
                // treat it the same as an empty file.
                bufferedReader = new BufferedReader(new FileReader("temp"));
            }
            catch (FileNotFoundException ex) {
                ex.printStackTrace();
                bufferedReader = null;
            }
            final ArrayList<String> list = new ArrayList<>();
            String line;
            try {
                // Reading stops after one line; the reader is closed right after, before any
                // parsing.
                line = (bufferedReader != null) ? bufferedReader.readLine() : null;
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
                line = null;
            }
            // The close failure is printed and ignored, because the line has already been read by
            // this point.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                return;
            }
            // Characters 35, 32, 9 and 46 are '#', space, tab and '.'. Everything from '#' onward
            // is a comment and is cut off before trimming.
            final int commentIndex = line.indexOf(35);
            final String entry = ((commentIndex >= 0) ? line.substring(0, commentIndex) : line).trim();
            final int length = entry.length();
            if (length != 0) {
                // Each later failing check overwrites message, so the last failure wins. For "a b"
                // the space first sets the syntax message, and then the space fails the
                // identifier-part test and replaces it with the provider-class message.
                if (entry.indexOf(32) >= 0 || entry.indexOf(9) >= 0) {
                    message = "Illegal configuration-file syntax";
                }
                // The string is walked by code point so that supplementary characters, which take
                // two chars, are tested as one unit.
                final int firstCodePoint = entry.codePointAt(0);
                if (!Character.isJavaIdentifierStart(firstCodePoint)) {
                    message = "Illegal provider-class name: ";
                }
                int codePoint;
                // Dots are allowed between identifier parts, so "com.x.Foo # note" trims to
                // "com.x.Foo" and sets no message.
                for (int offset = Character.charCount(firstCodePoint); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = entry.codePointAt(offset);
                    if (!Character.isJavaIdentifierPart(codePoint) && codePoint != 46) {
                        message = "Illegal provider-class name: ";
                    }
                }
                list.add(entry);
                // A valid entry leaves message null, and PrintStream.println prints "null" for it.
                System.out.println(message);
            }
        }

        // Converts random float bits to half-precision bits and prints them.
        private final void printHalfPrecision() {
            final int randomFloatBits = SdkUtilityHelpers.randomFloatBits();
            // Moves the float sign from bit 31 to bit 15, the sign position of a 16-bit half
            // float.
            final int sign = randomFloatBits >>> 16 & 0x8000;
            // Clears the sign, so the comparisons below are made on the absolute value's bit
            // pattern.
            final int magnitude = Integer.MAX_VALUE & randomFloatBits;
            // Adding 4096, half of the 13 mantissa bits that are dropped, rounds to nearest with
            // ties going up.
            final int rounded = magnitude + 4096;
            // 0x47800000 is the float 2^16. At or above it, a finite value is too large for a half
            // float, so it saturates to 0x7C00 (infinity) or 0x7BFF (the largest finite half).
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    // 0x7F800000 is float infinity, so a rounded value at or above it is infinity
                    // or NaN and keeps its top mantissa bits.
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7C00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7C00 | (randomFloatBits & 0x7FFFFF) >>> 13, System.out);
                    return;
                }
                // This branch covers only values that reach 2^16 through the rounding step.
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7BFF, System.out);
                return;
            }
            // 0x38800000 is 2^-14, the smallest normal half float. Subtracting 0x38000000 changes
            // the exponent bias from 127 to 15. For example, 1.0f gives (0x3F801000 - 0x38000000)
            // >>> 13 = 0x3C00.
            if (rounded >= 947912704) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            // Below 0x33000000, which is 2^-25, the value rounds to zero, so only the sign is
            // printed.
            if (rounded < 855638016) {
                SdkUtilityHelpers.printlnConcatInt("", sign, System.out);
                return;
            }
            // For subnormal results, the implicit leading bit is restored and the value is shifted
            // right by the exponent difference, after adding half a unit for rounding. For 2^-24
            // (exponent 103), (0x800000 + 0x400000) >>> 23 = 1.
            final int exponent = magnitude >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (randomFloatBits & 0x7FFFFF | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        /**
         * Turns a descriptor-style class name into a simple name. With this input, one '[' is
         * removed (sb gets "[]"), the map lookup uses "com.android.haha", and the part after the
         * last dot is "haha".
         */
        public static void resolveClassName() {
            String s = "[com.android.haha";
            final HashMap singleEntryMap = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            final StringBuilder sb = new StringBuilder();
            // Each leading '[' adds one "[]" to sb, so "[[I" would add two pairs.
            while (s.charAt(0) == '[') {
                s = s.substring(1);
                sb.append("[]");
            }
            // This handles object descriptors in the form L...; by dropping the 'L' and the ';'.
            if (s.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(s, 1) == ';') {
                s = SdkUtilityHelpers.trimPrefixAndSuffix(s, 1, 1);
            }
            if (singleEntryMap.containsKey(s)) {
                s = (String) singleEntryMap.get(s);
            }
            // '$' is searched only after the last dot, so a nested-class marker in the package
            // part is not matched.
            final int lastIndex = s.lastIndexOf(46);
            final int index = s.indexOf(36, (lastIndex != -1) ? (lastIndex + 1) : 0);
            final String substring = s.substring(lastIndex + 1);
            if (index != -1) {
                substring.replace('$', '.');
            }
        }

        /**
         * Reads a system property through reflection and prints its value. Each reflection failure
         * is reported by printing its name instead of throwing.
         */
        public static void printVmLibrary() {
            try {
                // The class is loaded by name at run time, so its absence surfaces as
                // ClassNotFoundException.
                final Class c = Class.forName("android.os.oo");
                try {
                    final Method method = c.getMethod("get", String.class, String.class);
                    if (method == null) {
                        System.out.println("");
                    }
                    try {
                        // Passing the Class object as the receiver works for a static method. The
                        // second argument is the default that get returns when the property is
                        // unset.
                        final String s = (String)method.invoke(c, "persist.sys.dalvik.vm.lib", "Dalvik");
                        if ("".equals(s)) {
                            System.out.println("Dalvik");
                        }
                        else if ("".equals(s)) {
                            System.out.println("");
                        }
                        else if ("".equals(s)) {
                            System.out.println("ART debug build");
                        }
                        // The property value is printed on every successful call, after any of the
                        // matching lines above.
                        System.out.println(s);
                    }
                    catch (IllegalAccessException ex) {
                        System.out.println("IllegalAccessException");
                    }
                    catch (IllegalArgumentException ex2) {
                        System.out.println("IllegalArgumentException");
                    }
                    catch (InvocationTargetException ex3) {
                        System.out.println("InvocationTargetException");
                    }
                }
                catch (NoSuchMethodException ex4) {
                    System.out.println("SystemProperties.get(String key, String def) method is not found");
                }
            }
            catch (ClassNotFoundException ex5) {
                System.out.println("SystemProperties class is not found");
            }
        }

        /**
         * Only the Uri's last path segment is used, bound as the single selection argument, so the
         * selection string must contain exactly one placeholder.
         */
        @Override
        public Cursor query(final Uri uri) {
            final String lastPathSegment = uri.getLastPathSegment();
            return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, ImageThumbnailQuery.projection, ByteDecoder.getDecoder(new byte[]{}, 246), new String[] { lastPathSegment }, null);
        }

        static {
            projection = new String[]{};
            imageSelection = EncodedStrings.decode(new byte[]{}, 163);
        }
    }

    /**
     * Finds video thumbnail rows for a Uri in the same way as ImageThumbnailQuery, but against the
     * video thumbnail store. Its other members are standalone helpers.
     */
    public static class VideoThumbnailQuery implements ThumbnailQuery
    {
        public boolean enabled;
        private final ContentResolver resolver;
        private static final String[] projection;
        private static float ratio;
        private static int counter;
        public static char separator;
        public String label;
        private static final String videoSelection;
        public static byte flag;

        public VideoThumbnailQuery(final ContentResolver resolver) {
            this.resolver = resolver;
        }

        /**
         * Opens a KeyStore of the platform's default type and prints the certificate-chain length
         * for each key entry that SdkUtilityHelpers.getKeyStoreAliases returns.
         */
        private static void checkKeyStore() throws KeyStoreException, NoSuchProviderException {
            final String defaultType = KeyStore.getDefaultType();
            final String defaultType2 = null;
            KeyStore instance;
            // The provider name is null, so the provider-free getInstance overload is always the
            // one that runs.
            if (defaultType2 != null) {
                instance = KeyStore.getInstance(defaultType, defaultType2);
            }
            else {
                instance = KeyStore.getInstance(defaultType);
            }
            final Charset defaultCharset = Charset.defaultCharset();
            // The array holds the default charset when there is one and is empty otherwise. Its
            // length is the number printed in the inner message.
            final Charset[] charsets = (defaultCharset != null) ? new Charset[] { defaultCharset } : new Charset[0];
            final Enumeration keyStoreAliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), instance);
            if (keyStoreAliases != null) {
                while (keyStoreAliases.hasMoreElements()) {
                    final String alias = (String)keyStoreAliases.nextElement();
                    // Only key entries are considered; certificate-only entries are skipped.
                    if (instance.isKeyEntry(alias)) {
                        if (!instance.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias), charsets.length, System.out);
                        }
                        // The printed number is the length of this alias's chain.
                        final Certificate[] certificateChain = instance.getCertificateChain(alias);
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "), certificateChain.length, System.out);
                    }
                }
            }
        }

        // Converts random float bits to half-precision bits and prints them.
        public static void printHalfPrecision() {
            // Same conversion as ImageThumbnailQuery.printHalfPrecision, but static. For example,
            // a float of -2.0 (0xC0000000) prints 0xC000.
            final int randomFloatBits = SdkUtilityHelpers.randomFloatBits();
            final int sign = randomFloatBits >>> 16 & 0x8000;
            final int magnitude = Integer.MAX_VALUE & randomFloatBits;
            final int rounded = magnitude + 4096;
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7C00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7C00 | (randomFloatBits & 0x7FFFFF) >>> 13, System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7BFF, System.out);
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
            final int exponent = magnitude >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (randomFloatBits & 0x7FFFFF | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        /**
         * Same first-line check of the "temp" file as ImageThumbnailQuery.loadProviders. The file
         * is opened, read and closed on every call.
         */
        public final void readProviderConfig() {
            String message = null;
            BufferedReader bufferedReader;
            try {
                bufferedReader = new BufferedReader(new FileReader("temp"));
            }
            catch (FileNotFoundException ex) {
                ex.printStackTrace();
                bufferedReader = null;
            }
            final ArrayList<String> list = new ArrayList<>();
            String line;
            try {
                line = (bufferedReader != null) ? bufferedReader.readLine() : null;
            }
            catch (IOException ex2) {
                ex2.printStackTrace();
                line = null;
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                return;
            }
            // A line holding only a comment, such as "# note", trims to an empty string and prints
            // nothing.
            final int commentIndex = line.indexOf(35);
            final String entry = ((commentIndex >= 0) ? line.substring(0, commentIndex) : line).trim();
            final int length = entry.length();
            if (length != 0) {
                // A space or tab left inside the trimmed entry means two tokens on one line.
                if (entry.indexOf(32) >= 0 || entry.indexOf(9) >= 0) {
                    message = "Illegal configuration-file syntax";
                }
                final int firstCodePoint = entry.codePointAt(0);
                if (!Character.isJavaIdentifierStart(firstCodePoint)) {
                    message = "Illegal provider-class name: ";
                }
                int codePoint;
                for (int offset = Character.charCount(firstCodePoint); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = entry.codePointAt(offset);
                    if (!Character.isJavaIdentifierPart(codePoint) && codePoint != 46) {
                        message = "Illegal provider-class name: ";
                    }
                }
                list.add(entry);
                System.out.println(message);
            }
        }

        /**
         * Same lookup as the image query, but against MediaStore.Video.Thumbnails with its own
         * selection.
         */
        @Override
        public Cursor query(final Uri uri) {
            final String lastPathSegment = uri.getLastPathSegment();
            return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, VideoThumbnailQuery.projection, ByteDecoder.getDecoder(new byte[]{}, 87), new String[] { lastPathSegment }, null);
        }

        // Checks a fixed character sequence as a decimal number literal.
        public final void parseNumber() {
            // The input starts with 'a', which is neither a sign, a digit, '.' nor an exponent
            // marker, so both branches throw NumberFormatException on the first character.
            final char[] charArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int remaining = charArray.length;
            int precision = 0;
            try {
                int position;
                // A leading sign is consumed and one fewer character remains to read.
                if (charArray[0] == '-' || charArray[0] == '+') {
                    --remaining;
                    position = 1;
                }
                else {
                    position = 0;
                }
                // Picks one of two equivalent scans at random: one accumulates a long value, the
                // other copies significant digits into a char array.
                if (new Random().nextBoolean()) {
                    long unscaled = 0L;
                    int seenDot = 0;
                    // precision counts significant digits and skips leading zeros. For "12.5" it
                    // ends at 3 with unscaled 125. For "0.05" it ends at 1 with unscaled 5.
                    for (; remaining > 0; --remaining) {
                        int ch = charArray[position];
                        if (ch != '0') {
                            if (ch >= '1' && ch <= '9') {
                                ch -= '0';
                                // While unscaled is still 0 and precision is 1, the first nonzero
                                // digit takes the place of the leading zero instead of adding to
                                // the count.
                                if (precision != 1 || unscaled != 0L) {
                                    ++precision;
                                }
                                unscaled = unscaled * 10L + ch;
                            }
                            else if (ch == '.') {
                                if (seenDot != 0) {
                                    throw new NumberFormatException();
                                }
                                seenDot = 1;
                            }
                            else {
                                // Non-ASCII decimal digits are converted with Character.digit. An
                                // 'e' or 'E' ends the mantissa scan, and any other character is
                                // rejected.
                                if (!Character.isDigit((char) ch)) {
                                    if (ch != 'e' && ch != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    break;
                                }
                                ch = Character.digit((char) ch, 10);
                                if (ch == 0) {
                                    if (precision == 0) {
                                        precision = 1;
                                    }
                                    else if (unscaled != 0L) {
                                        unscaled *= 10L;
                                        ++precision;
                                    }
                                }
                                else {
                                    if (precision != 1 || unscaled != 0L) {
                                        ++precision;
                                    }
                                    unscaled = unscaled * 10L + ch;
                                }
                            }
                        }
                        else if (precision != 0) {
                            if (unscaled != 0L) {
                                unscaled *= 10L;
                                ++precision;
                            }
                        }
                        else {
                            precision = 1;
                        }
                        ++position;
                    }
                    // An input with no digits at all, such as "." or "+", is rejected.
                    if (precision == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                // The buffer is sized to the remaining characters. In this branch, precision only
                // marks whether a '.' has been seen.
                final char[] digits = new char[remaining];
                int digitPrecision = 0;
                int writeIndex = 0;
                while (true) {
                    if (remaining > 0) {
                        final char c = charArray[position];
                        // For "007" only '7' is kept at index 0 and digitPrecision ends at 1.
                        // Later zeros are stored only after a nonzero digit.
                        if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                            int nextIndex;
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (digitPrecision != 1 || writeIndex != 0) {
                                    ++digitPrecision;
                                }
                                nextIndex = writeIndex + 1;
                                digits[writeIndex] = c;
                                writeIndex = nextIndex;
                            }
                            else if (digitPrecision == 0) {
                                digits[writeIndex] = c;
                                digitPrecision = 1;
                            }
                            else if (writeIndex != 0) {
                                nextIndex = writeIndex + 1;
                                digits[writeIndex] = c;
                                ++digitPrecision;
                                writeIndex = nextIndex;
                            }
                            ++position;
                            --remaining;
                            continue;
                        }
                        // A second decimal point is rejected.
                        if (c == '.') {
                            if (precision != 0) {
                                throw new NumberFormatException();
                            }
                            precision = 1;
                            ++position;
                            --remaining;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    // The loop ends at the end of input or at an exponent marker, and at least one
                    // digit must have been seen by then.
                    if (digitPrecision == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
                return;
            }
            catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ex) {
                throw new NumberFormatException();
            }
        }

        static {
            projection = new String[]{};
            videoSelection = ByteDecoder.getDecoder(new byte[]{}, 212);
        }
    }
}
