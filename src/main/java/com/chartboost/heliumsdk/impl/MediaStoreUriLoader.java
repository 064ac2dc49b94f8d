/*
 * Turns a media store Uri into a data fetcher that, on Android Q and later, chooses at load time
 * between reading a file path and reading the Uri itself. MediaStoreUriLoader.handles decides
 * which Uris it accepts, and buildLoadData pairs an ObjectKey for the Uri with a
 * MediaStoreUriFetcher that does no work until loadData runs. When loadData runs, the fetcher asks
 * the platform whether legacy external storage is active. If it is, the fetcher queries the
 * content resolver for a path and gives a File to the file loader; otherwise it gives the Uri to
 * the Uri loader, wrapped by setRequireOriginal when a permission check passes. The chosen
 * delegate sits in a volatile field shared by loadData, cancel and cleanup, and the
 * UriLoaderFactory subclasses build the loader for ParcelFileDescriptor or InputStream output.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * A {@link ModelLoader} that handles loading content from a media store
 * {@link Uri}.
 *
 * @param <DataT> the type of data loaded.
 */
public final class MediaStoreUriLoader<DataT>
        implements ModelLoader<Uri, DataT> {
    public static float floatValue;
    public long longValue;
    public int intValue;
    /**
     * Holds the application context rather than the caller's context, so a long-lived loader does
     * not keep a shorter-lived context such as an Activity reachable.
     */
    private final Context applicationContext;
    /**
     * Delegate handed to each fetcher and used when legacy external storage lets the content be
     * read through its file path.
     */
    private final ModelLoader<File, DataT> fileLoader;
    /**
     * Delegate handed to each fetcher and used when the media store Uri has to be opened directly
     * instead of through a path.
     */
    private final ModelLoader<Uri, DataT> uriLoader;
    /**
     * Passed through to each fetcher so getDataClass can report the output type without inspecting
     * a loaded value.
     */
    private final Class<DataT> dataClass;

    /**
     * Stores both delegate loaders and the data class unchanged; the context is reduced to its
     * application context at once.
     */
    public MediaStoreUriLoader(Context context, ModelLoader<File, DataT> fileLoader,
                               ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        applicationContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    /**
     * Builds a MessageFormat-style suffix for each of the ten Format slots and appends a closing
     * brace after every slot, so a null slot contributes only the brace and a known format
     * contributes its type word before it.
     */
    private final void appendFormatPatterns() {
        // Index 0 is empty so a match at the first style adds no style word; indices 1 to 4 give
        // the word written after ",date" or ",time".
        String[] patternList = {"", "short", "medium", "long", "full"};
        int[] styleList = {};
        Format[] formats = new Format[10];

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < formats.length; i++) {
            Format format = formats[i];
            if (format != null) {
                // The named number formats are compared by equals before the DecimalFormat test,
                // because the factory instances are themselves usually DecimalFormat and would
                // otherwise all fall into the generic pattern branch.
                if (format instanceof NumberFormat) {
                    if (format.equals(NumberFormat.getInstance((Locale) null))) {
                        sb.append(",number");
                    } else if (format.equals(
                            NumberFormat.getCurrencyInstance((Locale) null))) {
                        sb.append(",number,currency");
                    } else if (format.equals(
                            NumberFormat.getPercentInstance((Locale) null))) {
                        sb.append(",number,percent");
                    } else if (format.equals(
                            NumberFormat.getIntegerInstance((Locale) null))) {
                        sb.append(",number,integer");
                    } else if (format instanceof DecimalFormat) {
                        sb.append(",number,")
                                .append(((DecimalFormat) format).toPattern());
                    } else if (format instanceof ChoiceFormat) {
                        sb.append(",choice,")
                                .append(((ChoiceFormat) format).toPattern());
                    }
                } else if (format instanceof DateFormat) {
                    int index;
                    // Tries each of the five style indices and stops at the first one whose date
                    // or time instance equals the format; index stays below 5 only on a match.
                    for (index = 0; index < 5; ++index) {
                        if (format.equals(DateFormat.getDateInstance(styleList[index],
                                (Locale) null))) {
                            sb.append(",date");
                            break;
                        } else if (format.equals(DateFormat.getTimeInstance(styleList[index],
                                (Locale) null))) {
                            sb.append(",time");
                            break;
                        }
                    }
                    // No style matched, so only a SimpleDateFormat can still be written, using its
                    // pattern; any other DateFormat adds nothing before the brace.
                    if (index >= 5) {
                        if (format instanceof SimpleDateFormat) {
                            sb.append(",date,")
                                    .append(((SimpleDateFormat) format).toPattern());
                        }
                    } else if (index != 0) {
                        sb.append(',').append(patternList[index]);
                    }
                }
            }
            sb.append('}');
        }
    }

    /**
     * Scans the fixed pattern "abcdefg" as date-time pattern text, grouping each run of one
     * repeated letter into a single field and checking its length; quoted text is skipped and
     * reserved characters raise IllegalArgumentException.
     */
    public static void validatePattern() {
        HashMap<Character, TemporalField> patternItems = new HashMap<>();
        for (int i = 0; i < 7; i++) {
            char thisChar = "abcdefg".charAt(i);
            // Only ASCII letters start a field run; every other character is treated as literal
            // text, a quote or a reserved character.
            if (thisChar >= 'A' && thisChar <= 'Z' ||
                    thisChar >= 'a' && thisChar <= 'z') {
                int end;
                // The empty loop body only moves end past repeated copies of the same letter, so
                // count below is the run length; a run such as "ww" gives count 2.
                for (end = i + 1; end < 7 && "abcdefg".charAt(end) == thisChar; end++) {
                }
                int count = end - i;
                // A run of 'p' is a pad modifier: the letter run that follows it is the real
                // field, and a missing or non-letter follower sets count to 0 so the error below
                // fires.
                if (thisChar == 'p') {
                    int pad;
                    if (end < 7) {
                        thisChar = "abcdefg".charAt(end);
                        if (thisChar >= 'A' && thisChar <= 'Z' ||
                                thisChar >= 'a' && thisChar <= 'z') {
                            int padEnd;
                            for (padEnd = end + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == thisChar; padEnd++) {
                            }
                            pad = padEnd - end;
                            // Consumes the follower run as well, so the later i = end - 1 skips
                            // both the p's and the padded field.
                            end = padEnd;
                        } else {
                            pad = count;
                            count = 0;
                        }
                    } else {
                        pad = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(
                                SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }
                    // From here count is the length of the padded field's run and thisChar is that
                    // field's letter, so the limits below apply to the field and not to the p's.
                    count = pad;
                }
                TemporalField field = patternItems.get(thisChar);
                if (thisChar == 'x') {
                    // Each accepted letter has a maximum run: x up to 5, W exactly 1, w up to 2,
                    // and Y any length; any other letter is rejected as unknown.
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", thisChar));
                    }
                    if (count != 1) {
                        int remainder = count % 2;
                    }
                } else if (thisChar == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", thisChar));
                    }
                } else if (thisChar == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", thisChar));
                    }
                } else if (thisChar != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", thisChar));
                }
                // Sets i to the last character of the run so the loop's i++ lands on the first
                // character after it.
                i = end - 1;
            } else {
                // Inside a quoted literal, two quotes in a row stand for one quote character and
                // are skipped together; a single quote closes the literal.
                if (thisChar == '\'') {
                    i++;
                    int end;
                    for (end = i; end < 7; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Reaching the end of the text before a closing quote means the literal was
                    // never closed.
                    if (end >= 7) {
                        throw new IllegalArgumentException(
                                SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                    }
                    "abcdefg".substring(i, end);
                    // Leaves i on the closing quote; the loop's i++ then moves past it to the next
                    // character.
                    i = end;
                    continue;
                }
                // These characters are refused even outside a literal, because they carry meaning
                // to the surrounding format syntax.
                if (thisChar == '{' || thisChar == '}' || thisChar == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", thisChar, "'"));
                }
            }
        }
    }

    /**
     * Dispatches on a fixed argument array: "--help", an empty first argument or "help" print the
     * help text, "--version" or "version" print the version, "sign" and "verify" print the rest of
     * the array, and anything else throws.
     */
    private static void runCommand() {
        String[] args = new String[]{"--help", ""
        };

        // The dashed options are tested before the plain command words, so "--help" never reaches
        // the try block.
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            String str = args[0];

            try {
                if ("sign".equals(str)) {
                    // Arrays.copyOfRange(args, 1, 2) gives the arguments after the command name;
                    // println receives the array object itself.
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("verify".equals(str)) {
                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                } else if ("help".equals(str)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(str)) {
                    System.out.println("VERSION");
                } else {
                    // Unknown commands are turned into an exception so the single catch below
                    // handles them the same way as failures inside sign or verify.
                    throw new Exception("Unsupported command: " + str + ". See --help for supported commands");
                }
            } catch (Exception e) {
                // SdkUtilityHelpers.printAndExit receives the exception, the error stream and exit
                // status 1.
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }

    }

    /**
     * Runs the apksig verifier on the APK at a fixed path; when verification succeeds it copies
     * the signer certificates and, if the verbose flag is set, prints each signer's subject DN,
     * key algorithm and key size.
     */
    public final void verifySigners() {
        // Detailed signer output appears only when SdkUtilityHelpers.randomBoolean returns true;
        // verification itself runs either way.
        boolean verbose = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");

        try {
            com.android.apksig.ApkVerifier.Result verifyResult = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = verifyResult.isVerified();
            if (verified) {
                // Copies the signer certificate list so the loop below reads a local list; the raw
                // ArrayList is cast back to X509Certificate for each element.
                ArrayList result = new ArrayList<>(verifyResult.getSignerCertificates());

                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                    System.out.println("Number of signers: " + result.size());
                    Iterator iterator = result.iterator();
                    int index = 0;

                    while (iterator.hasNext()) {
                        X509Certificate cert = (X509Certificate) iterator.next();
                        // The signer number starts at 1, so the first certificate prints as
                        // "Signer #1".
                        ++index;
                        System.out.println("Signer #" + index + " certificate DN: " + cert.getSubjectDN());
                        cert.getEncoded();
                        System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + index + " certificate MD5 digest: ");
                        PublicKey publicKey = cert.getPublicKey();
                        System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                        int keySize;
                        // Key size is the bit length of the RSA modulus, of the EC group order or
                        // of the DSA prime p; a 2048-bit RSA modulus gives 2048, and any other key
                        // type gives -1.
                        if (publicKey instanceof RSAKey) {
                            keySize = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                            if (dsaParams != null) {
                                keySize = dsaParams.getP().bitLength();
                            } else {
                                // DSA keys can have null parameters, in which case no size can be
                                // derived and -1 is used.
                                keySize = -1;
                            }
                        } else {
                            keySize = -1;
                        }

                        // A size of -1 is printed as an empty string rather than as a number.
                        System.out.println("Signer #" + index + " key size (bits): "
                                + (keySize != -1 ? String.valueOf(keySize) : ""));
                        publicKey.getEncoded();
                        System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + index + " public key MD5 digest: ");
                    }
                }
            } else {
                // A failed verification goes to standard error and skips all signer output.
                System.err.println("DOES NOT VERIFY");
            }

            if (!verified) {
                return;
            }

        } catch (Exception e) {
            e.getMessage().endsWith(".");
        }
    }

    /**
     * Does no I/O here; the ObjectKey makes equal Uris share a cache key, and the fetcher resolves
     * the Uri only when loadData is called.
     */
    @Nullable
    @Override
    public LoadData<DataT> buildLoadData(@NonNull Uri uri, int width, int height,
                                         @NonNull Options options) {
        return new LoadData<>(new ObjectKey(uri),
                new MediaStoreUriFetcher<>(applicationContext, fileLoader, uriLoader, uri, width, height,
                        options, dataClass));
    }

    /**
     * Accepts a Uri only on API 29 (Q) or later and only when UriUtils.isMediaStoreUri accepts it;
     * Environment.isExternalStorageLegacy and MediaStore.setRequireOriginal used by the fetcher
     * exist only from API 29, so older devices are left to other loaders.
     */
    @Override
    public boolean handles(@NonNull Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && UriUtils.isMediaStoreUri(uri);
    }

    /**
     * A {@link DataFetcher} that reads the content from a media store {@link Uri}.
     *
     * @param <DataT> the type of data loaded.
     */
    public static final class MediaStoreUriFetcher<DataT> implements DataFetcher<DataT> {
        public static char pixelGap;
        private static final String[] projection = {};

        private final Context context;
        private final ModelLoader<File, DataT> fileLoader;
        private final ModelLoader<Uri, DataT> uriLoader;
        private final Uri uri;
        private final int width;
        private final int height;
        private final Options options;
        private final Class<DataT> dataClass;

        /**
         * Written by loadData and read by cancel and cleanup, which can run on other threads;
         * volatile makes a delegate stored by one thread visible to the others.
         */
        @Nullable
        private volatile DataFetcher<DataT> delegateFetcher;
        /**
         * Set by cancel before it reads the delegate; loadData reads it after storing the
         * delegate, which is the order that keeps a cancel from being lost.
         */
        private volatile boolean isCancelled;
        public String mimeType;

        public MediaStoreUriFetcher(Context context,
                                    ModelLoader<File, DataT> fileLoader,
                                    ModelLoader<Uri, DataT> uriLoader, Uri uri, int width, int height,
                                    Options options, Class<DataT> dataClass) {
            // Reduced to the application context, so a fetcher waiting in a queue does not keep a
            // shorter-lived context reachable.
            this.context = context.getApplicationContext();
            this.fileLoader = fileLoader;
            this.uriLoader = uriLoader;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.options = options;
            this.dataClass = dataClass;
        }

        /**
         * Chooses the delegate: with legacy external storage the content is read through the file
         * path from the media store, otherwise through the Uri; the result is null when the chosen
         * delegate loader returns null.
         */
        @Nullable
        private ModelLoader.LoadData<DataT> buildLoader() throws FileNotFoundException {

            if (Environment.isExternalStorageLegacy()) {

                // Throws FileNotFoundException when no path can be read; it passes through to
                // loadData, which reports it to the callback.
                File file = getFileFromUri(uri);
                return fileLoader.buildLoadData(file, width, height, options);
            } else {
                // The Uri is wrapped by setRequireOriginal only when hasReadPermission reports the
                // permission granted, so the original content is asked for only in that case.
                Uri specifiedUri = hasReadPermission() ? MediaStore.setRequireOriginal(uri) : uri;
                return uriLoader.buildLoadData(specifiedUri, width, height, options);
            }

        }

        /**
         * Checks the permission whose name ByteDecoder.decode returns, and reports true only for
         * PERMISSION_GRANTED.
         */
        private boolean hasReadPermission() {
            return context.checkSelfPermission(ByteDecoder.decode(new byte[]{}, 113))
                    == PackageManager.PERMISSION_GRANTED;
        }

        /**
         * Returns the delegate fetcher from the built LoadData, or null when no LoadData was
         * built, so loadData can report a failure instead of calling a null fetcher.
         */
        @Nullable
        private DataFetcher<DataT> loadDataFetcher() throws FileNotFoundException {
            ModelLoader.LoadData<DataT> builtData = buildLoader();
            return builtData != null ? builtData.fetcher : null;
        }

        /**
         * Reduces the 32 bits from SdkUtilityHelpers.randomFloatBits to a 16-bit pattern: bit 31
         * moves to bit 15 as the sign, the low 31 bits form the magnitude, and each range of the
         * magnitude yields a different result passed to appendAndPrint.
         */
        public static void printFloat() {
            int fval = SdkUtilityHelpers.randomFloatBits();
            int sign = fval >>> 16 & 0x8000;
            int magnitude = 0x7fffffff & fval;
            // Adding 4096, half of 1 << 13, makes the later shift right by 13 round to nearest
            // instead of truncating the dropped bits.
            int rounded = magnitude + 4096;
            if (rounded >= 1199570944) {
                // Values at or above the threshold before rounding keep their low mantissa bits
                // shifted into the result when rounded reaches 2139095040; values that only reach
                // the threshold after rounding give the plain sign | 0x7c00 pattern.
                if (magnitude >= 1199570944) {
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                            sign | 0x7c00 | (fval & 0x7fffff) >>> 13, System.out);
                    return;
                }
                // Magnitudes that reach the top threshold only after rounding give sign | 0x7c00
                // when rounded is below 2139095040 and otherwise sign | 0x7bff.
                SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }

            // The middle range subtracts 939524096 to rebase the exponent bits, then shifts right
            // 13 and adds the sign.
            if (rounded >= 947912704) {
                SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                        rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }

            // Magnitudes too small for the lowest range produce just the sign, which goes to
            // concatStringInt; with input bits 0x80000000 the sign is 0x8000 and the magnitude 0,
            // so rounded is 4096 and this branch is taken.
            if (rounded < 855638016) {
                SdkUtilityHelpers.concatStringInt("", sign, System.out);
                return;
            }

            // For the lowest range the shift depends on the exponent field e: bit 23 is set above
            // the 23 bits kept by 0x7fffff, a rounding bias of 8388608 >>> (e - 102) is added, and
            // the sum is shifted right by 126 - e.
            int e = magnitude >>> 23;
            SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                    (fval & 0x7fffff | 0x800000) + (8388608 >>> e - 102) >>> 126 - e | sign, System.out);
        }

        /**
         * Packs the bytes of "abcd" into buffer by shifting each byte into a long accumulator at a
         * growing bit offset and OR-ing byte-wide slices of it into consecutive buffer positions.
         */
        private static void encodeBytes() {
            byte[] input = "abcd".getBytes();
            int len = input.length;
            int[] alphabet = {};
            byte[] buffer = new byte[input.length];
            int end = len + 0;
            long l = 10L;
            int rightShift = 2;
            int i = 0;
            int b = 8;
            int pos = 0;
            int mod3 = 0;

            while (i < end) {
                int next = i + 1;
                // Each new byte goes in above the bits carried over in l, at offset rightShift,
                // which grows by 8 for each byte consumed.
                long bits = l | (long) (input[i] & 0xff) << rightShift;
                rightShift += 8;
                int leftShift = 0 - b;
                buffer[pos] |= 0;
                int x;
                for (x = leftShift; x < 8; x += 8) {
                    pos++;
                    long current = buffer[pos];
                    buffer[pos] = (byte) (bits >> x - 8 & alphabet[8] | current);
                }
                pos++;
                buffer[pos] = (byte) (buffer[pos] | (alphabet[x] & bits) << 8 - x);
                buffer[pos] = (byte) (buffer[pos] | (alphabet[b] & bits) << 1);
                long shifted = bits >> b;
                int nextPos = pos + 1;
                buffer[nextPos] = (byte) (buffer[nextPos] | 0xffL & shifted);
                l = shifted >> 8;
                leftShift -= 8;
                pos = nextPos + 1;
                buffer[pos] = (byte) (buffer[pos] | alphabet[leftShift] & l);
                b = -(leftShift - 8);
                mod3++;
                // mod3 counts the bytes consumed; after every second byte mod4 is 0 and both shift
                // counters are reset, so the offsets start again for the next pair.
                int mod4 = mod3 % 2;
                i = next;
                if (mod4 == 0) {
                    rightShift = 0;
                    b = 0;
                }
            }
        }

        /**
         * Looks up the file path behind a media store Uri; a missing row, a missing column or an
         * empty path ends in an exception instead of a File.
         */
        private File getFileFromUri(Uri uri) throws FileNotFoundException {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // A null cursor or one with no first row means the Uri names nothing, reported as
                // FileNotFoundException with the Uri appended to the message.
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new FileNotFoundException(ByteDecoder.decode(new byte[]{}, 15) + uri);
                }
                // getColumnIndexOrThrow throws IllegalArgumentException when the named column is
                // absent from the result, rather than returning -1.
                String path =
                        cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 210)));
                // TextUtils.isEmpty is true for both null and "", so a row whose path is null is
                // rejected the same way as an empty one.
                if (TextUtils.isEmpty(path)) {
                    throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, 55) + uri);
                }
                return new File(path);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Scans a char array as a decimal number after an optional leading sign, counting
         * significant mantissa digits and stopping at 'e' or 'E'; either a long accumulator or a
         * char buffer is used, chosen at random.
         */
        public static void parseDecimal() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = chars.length;
            try {
                int index;
                // A leading sign is skipped by starting at index 1 and shortening len by one, so
                // the digit loop sees only the digits.
                if (chars[0] == '-' || chars[0] == '+') {
                    len--;
                    index = 1;
                } else {
                    index = 0;
                }
                if (new Random().nextBoolean()) {
                    long value = 0L;
                    boolean bigdec = false;
                    int mantissaDigits = 0;
                    for (; len > 0; len--) {
                        int c = chars[index];
                        // Leading zeros count as one placeholder digit: "007" sets mantissaDigits
                        // to 1 on the first '0', the second '0' changes nothing while value is 0,
                        // and '7' does not increment because mantissaDigits is 1 and value is 0,
                        // leaving one digit with value 7.
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                int digit = c - '0';
                                if (mantissaDigits != 1 || value != 0L) {
                                    // Once a non-zero digit has been seen every digit counts:
                                    // "120" gives mantissaDigits 1, then 2, then 3 with value 120.
                                    mantissaDigits++;
                                }
                                value = value * 10L + digit;
                            } else if (c == '.') {
                                // A second decimal point makes the text invalid.
                                if (bigdec) {
                                    throw new NumberFormatException();
                                }
                                bigdec = true;
                            } else {
                                // Non-ASCII digits accepted by Character.isDigit are handled like
                                // ASCII ones through Character.digit; any other character that is
                                // not 'e' or 'E' is rejected.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    // The exponent marker ends the scan; anything after it is left
                                    // unread.
                                    break;
                                }
                                int digit = Character.digit((char) c, 10);
                                if (digit == 0) {
                                    if (mantissaDigits == 0) {
                                        mantissaDigits = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        mantissaDigits++;
                                    }
                                } else {
                                    if (mantissaDigits != 1 || value != 0L) {
                                        mantissaDigits++;
                                    }
                                    value = value * 10L + digit;
                                }
                            }
                        } else if (mantissaDigits != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                mantissaDigits++;
                            }
                        } else {
                            mantissaDigits = 1;
                        }
                        index++;
                    }
                    // Text with no digit at all, such as "." or a lone sign, is rejected.
                    if (mantissaDigits == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                // Second strategy: the significant digits are copied into buf, which holds at most
                // len characters after the sign.
                char[] buf = new char[len];
                int mantissaDigits = 0;
                int used = 0;
                boolean dotSeen = false;
                while (true) {
                    if (len > 0) {
                        char c = chars[index];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (mantissaDigits != 1 || used != 0) {
                                    mantissaDigits++;
                                }
                                buf[used++] = c;
                            } else if (mantissaDigits == 0) {
                                // A leading zero is written at buf[used] without advancing used,
                                // so the first non-zero digit overwrites it and only one
                                // placeholder remains.
                                buf[used] = c;
                                mantissaDigits = 1;
                            } else if (used != 0) {
                                buf[used++] = c;
                                mantissaDigits++;
                            }
                            index++;
                            len--;
                            continue;
                        }
                        if (c == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }
                            dotSeen = true;
                            index++;
                            len--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    if (mantissaDigits == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
                return;
            } catch (ArrayIndexOutOfBoundsException ioobe) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException nase) {
                throw new NumberFormatException();
            }
        }

        @Override
        public Class<DataT> getDataClass() {
            return dataClass;
        }

        /**
         * Media store content is on the device, so the fetcher reports a local source whatever
         * delegate does the actual read.
         */
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        /**
         * Obtains a KeyStore of the default type, walks its aliases from
         * SdkUtilityHelpers.getKeyStoreAliases, and for each key entry passes the length of its
         * certificate chain to appendAndPrint.
         */
        public final void loadKeyStore() {
            try {
                String typeName = KeyStore.getDefaultType();
                String providerName = null;
                KeyStore keystore;
                // providerName is null, so the provider-free getInstance overload is the one used.
                if (providerName != null) {
                    keystore = KeyStore.getInstance(typeName, providerName);
                } else {
                    keystore = KeyStore.getInstance(typeName);
                }

                Charset charset = Charset.defaultCharset();

                // The array holds the default charset, or is empty when there is none; only its
                // length is printed.
                final Charset[] token = charset != null
                        ? new Charset[]{charset} : new Charset[0];
                Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(),
                        keystore);
                if (aliases != null) {
                    while (aliases.hasMoreElements()) {
                        String alias = (String) aliases.nextElement();
                        if (keystore.isKeyEntry(alias)) {
                            if (!keystore.isKeyEntry(alias)) {
                                SdkUtilityHelpers.appendAndPrint(
                                        SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                        token.length, System.out);
                            }
                            Certificate[] chain = keystore.getCertificateChain(alias);
                            SdkUtilityHelpers.appendAndPrint(
                                    SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                                    chain.length, System.out);
                        }
                    }
                }
            } catch (Throwable ge) {
                // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so the
                // method needs no throws clause.
                throw sneakyThrow(ge);
            }
        }

        /**
         * Sets the flag before reading the delegate; since loadData stores the delegate before
         * reading the flag, either this call sees the delegate or loadData sees the flag.
         */
        @Override
        public void cancel() {
            isCancelled = true;
            DataFetcher<DataT> local = delegateFetcher;
            if (local != null) {
                local.cancel();
            }
        }

        /**
         * Looks for a byte order mark in the first four bytes of a ten-byte buffer and returns
         * when one is recognised; otherwise each of the ten bytes is classified and one empty line
         * is printed per byte.
         */
        public final void printBomEncoding() {
            String encoding = null;
            byte[] buf = new byte[10];
            byte b0 = buf[0];
            byte b1 = buf[1];
            byte b2 = buf[2];
            byte b3 = buf[3];

            switch (b0) {
                // EF BB BF is the UTF-8 mark and is three bytes long, so the fourth byte is not
                // checked.
                case (byte) 0xEF:
                    if (b1 == (byte) 0xBB && b2 == (byte) 0xBF) {
                        encoding = "UTF_8";
                    }
                    break;
                case (byte) 0xFE:
                    if (b1 == (byte) 0xFF && b2 == (byte) 0x00 && b3 == (byte) 0x00) {
                        encoding = "";
                    } else if (b1 == (byte) 0xFF) {
                        encoding = "UTF_16BE";
                    }
                    break;
                // FF FE 00 00 is checked before FF FE, because a UTF-32LE mark begins with the
                // UTF-16LE mark and would otherwise be taken as UTF-16LE.
                case (byte) 0xFF:
                    if (b1 == (byte) 0xFE && b2 == (byte) 0x00 && b3 == (byte) 0x00) {
                        encoding = "UTF_32LE";
                    } else if (b1 == (byte) 0xFE) {
                        encoding = "UTF_16LE";
                    }
                    break;
                // 00 00 FE FF is the UTF-32BE mark; a zero first byte that starts neither listed
                // sequence leaves encoding null.
                case (byte) 0x00:
                    if (b1 == (byte) 0x00 && b2 == (byte) 0xFE && b3 == (byte) 0xFF) {
                        encoding = "UTF_32BE";
                    } else if (b1 == (byte) 0x00 && b2 == (byte) 0xFF && b3 == (byte) 0xFE) {
                        encoding = "";
                    }
                    break;
            }

            if (encoding != null)
                return;

            for (int i = 0; i < 10; i++) {
                // A byte counts as ASCII when its high bit is clear; 0xA0 is put in the same
                // group, and both groups print an empty line.
                int c = buf[i] & 0xFF;
                if ((c & 0x80) == 0 || c == 0xA0) {

                    System.out.println();
                } else {

                    System.out.println();
                }
            }
        }

        /**
         * Resolves the delegate on the calling thread, which includes the media store query on
         * legacy storage, then hands the caller's callback straight to the delegate so its result
         * or failure reaches the caller unchanged.
         */
        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull final DataCallback<? super DataT> callback) {
            try {
                DataFetcher<DataT> fetcher = loadDataFetcher();
                if (fetcher == null) {
                    // No delegate could be built for this Uri, so the failure goes to the callback
                    // with the Uri appended to the message instead of being thrown.
                    callback.onLoadFailed(new IllegalArgumentException(ByteDecoder.decode(new byte[]{}, 158) + uri));
                    return;
                }

                // The delegate is stored before the flag is read, so a cancel running at the same
                // moment reaches it through either path.
                delegateFetcher = fetcher;

                if (isCancelled) {
                    // Cancelled before the delegate existed: calling cancel again forwards the
                    // cancellation to the new delegate, and its load is never started.
                    cancel();
                } else {
                    fetcher.loadData(priority, callback);
                }
            } catch (FileNotFoundException e) {
                // A path lookup failure from getFileFromUri is delivered to the callback rather
                // than thrown to the caller.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Reads the volatile field once into a local, so the null check and the call use the
            // same delegate; when loadData never produced one there is nothing to clean up.
            DataFetcher<DataT> local = delegateFetcher;
            if (local != null) {
                local.cleanup();
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original Throwable is thrown as it is;
            // the RuntimeException return type only lets callers write throw sneakyThrow(e).
            throw (T) thrown;
        }
    }

    /**
     * Shared factory for media store Uri loaders; each subclass fixes the output type, and create
     * builds the loader from delegates supplied by the registry.
     */
    public abstract static class UriLoaderFactory<DataT>
            implements ModelLoaderFactory<Uri, DataT> {
        private static int[] staticValues;
        private static long iTick;
        public int[] values;
        /**
         * Stored as given; MediaStoreUriLoader reduces it to the application context when the
         * loader is built.
         */
        private final Context context;
        private final Class<DataT> dataType;

        public UriLoaderFactory(Context context, Class<DataT> dataType) {
            this.context = context;
            this.dataType = dataType;
        }

        /**
         * Both delegates come from the registry, so whatever loaders are registered for File to
         * DataT and Uri to DataT do the actual reading for the fetcher.
         */
        @NonNull
        @Override
        public final ModelLoader<Uri, DataT> create(@NonNull MultiModelLoaderFactory multiFactory) {
            return new MediaStoreUriLoader<>(context, multiFactory.build(File.class, dataType),
                    multiFactory.build(Uri.class, dataType), dataType);
        }

        // No-op.
        @Override
        public final void teardown() {
            // Do nothing.
        }
    }

    /**
     * Fixes the output type to ParcelFileDescriptor, so create builds delegates that turn a File
     * or a Uri into a file descriptor.
     */
    public static final class ParcelFileDescriptorUriFactory
            extends UriLoaderFactory<ParcelFileDescriptor> {
        private static short shortValue;
        public static boolean flag;
        public static float factor;
        public static double doubleValue;

        public ParcelFileDescriptorUriFactory(Context context) {
            super(context, ParcelFileDescriptor.class);
        }

        /**
         * Uses the same fixed arguments and the same dispatch as runCommand: the first argument is
         * "--help", so the help text is printed and the try block is not entered.
         */
        public static void dispatchCommand() {
            String[] args = new String[]{"--help", ""
            };

            if ("--help".equals(args[0]) || "".equals(args[0])) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String str = args[0];

                try {
                    if ("sign".equals(str)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(str)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(str)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(str)) {
                        System.out.println("VERSION");
                    } else {
                        throw new Exception("Unsupported command: " + str + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }

        }

        /**
         * Performs the same 32-to-16-bit reduction as printFloat, with the same thresholds,
         * rounding bias of 4096 and output calls; only the variable names differ.
         */
        public final void printHalfPrecision() {
            int f = SdkUtilityHelpers.randomFloatBits();
            int s = f >>> 16 & 0x8000;
            int m = 0x7fffffff & f;
            int r = m + 4096;

            if (r >= 1199570944) {
                if (m >= 1199570944) {
                    if (r < 2139095040) {
                        SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), s | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                            s | 0x7c00 | (f & 0x7fffff) >>> 13, System.out);
                    return;
                }
                SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""), s | 0x7bff, System.out);
                return;
            }

            if (r >= 947912704) {
                SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                        r - 939524096 >>> 13 | s, System.out);
                return;
            }

            if (r < 855638016) {
                SdkUtilityHelpers.concatStringInt("", s, System.out);
                return;
            }

            int e = m >>> 23;
            SdkUtilityHelpers.appendAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                    (f & 0x7fffff | 0x800000) + (8388608 >>> e - 102) >>> 126 - e | s, System.out);
        }

        /**
         * Opens the file at a fixed path, creates a Cipher and feeds it the file in 512-byte
         * chunks until update returns output or the stream ends; the stream is closed in every
         * case once it has been opened.
         */
        public final void decryptTempApk() {
            String fileName = "/temp/temp.apk";
            Cipher cipher2 = null;
            InputStream fileInputStream;
            try {
                // A missing file prints its stack trace and returns before the try-finally, so
                // there is no stream to close.
                fileInputStream = new FileInputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileInputStream = null;
                return;
            }
            try {
            byte[] outputBytes = new byte[0];
            try {
                // Failure to create the cipher prints the stack trace and returns; the finally
                // block still closes the stream.
                cipher2 = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return;
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            int bufferSize = 512;
            byte[] buffer = new byte[bufferSize];
            int outputLength = 0;
            // The loop ends as soon as one update call returns a non-empty array, so at most the
            // input needed for the first output block is read.
            while (outputLength == 0) {
                int bytesRead;
                try {
                    bytesRead = fileInputStream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    bytesRead = 0;
                    return;
                }
                // End of stream returns without finishing the cipher.
                if (bytesRead == -1) {
                    if (outputBytes != null && outputBytes.length == 0) {
                    }
                    return;
                }
                // update returns null or an empty array while the cipher is still buffering input,
                // which keeps outputLength at 0 and the loop going.
                outputBytes = cipher2.update(buffer, 0, bytesRead);
                if (outputBytes != null) {
                    outputLength = outputBytes.length;
                }
            }
            } finally {
                try {
                    // Closing can fail as well; that failure is printed and not rethrown, so it
                    // cannot hide an exception from the try block.
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fixes the output type to InputStream, so create builds delegates that open a File or a Uri
     * as a stream.
     */
    public static final class InputStreamUriFactory extends UriLoaderFactory<InputStream> {
        private static String label;
        private static int iSrollY;
        private static short sTick;
        public int debugValue;
        private long iTick;

        public InputStreamUriFactory(Context context) {
            super(context, InputStream.class);
        }

        /**
         * Flips parity once for each holder in dTS and then clears that list; when dNS is
         * non-empty it builds a combined list with SdkUtilityHelpers.nestListCopy and posts the
         * first holder's itemView with ViewCompat.postOnAnimationDelayed.
         */
        public static void animateItems() {
            ArrayList<RecyclerView.ViewHolder> dTS = new ArrayList<>(), dNS = new ArrayList<>(), dS = new ArrayList<>();
            boolean dE = dTS.isEmpty();
            int parity = 1;
            boolean dTNE = !dE;
            boolean dNE = !dNS.isEmpty();

            for (RecyclerView.ViewHolder viewHolder : dTS) {

                // parity starts at 1 and flips once per holder, so it ends at 0 for an odd number
                // of holders and at 1 for an even number.
                parity ^= 1;
            }
            dTS.clear();

            if (dNE) {
                ArrayList moved = SdkUtilityHelpers.nestListCopy(dNS, dS);
                if (!dTNE && parity == 0) {
                    throw null;
                }
                long delay = Math.max(0L, 0L) + 0L;
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) moved.get(0)).itemView, null, delay);
            }

        }

        /**
         * Same fixed arguments and dispatch as runCommand; the first argument "--help" selects the
         * help text.
         */
        private static void dispatchCommand() {
            String[] args = new String[]{"--help", ""
            };

            if ("--help".equals(args[0]) || "".equals(args[0])) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String str = args[0];

                try {
                    if ("sign".equals(str)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(str)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(str)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(str)) {
                        System.out.println("VERSION");
                    } else {
                        throw new Exception("Unsupported command: " + str + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }

        }

        /**
         * Same flow as verifySigners: verify the APK at the fixed path, then print signer details
         * only when SdkUtilityHelpers.randomBoolean returns true.
         */
        private static void printSignerInfo() {
            boolean verbose = SdkUtilityHelpers.randomBoolean();
            File apkFile = new File("/temp/apk");

            try {
                com.android.apksig.ApkVerifier.Result verifyResult = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified = verifyResult.isVerified();
                if (verified) {
                    ArrayList result = new ArrayList<>(verifyResult.getSignerCertificates());

                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                        System.out.println("Number of signers: " + result.size());
                        Iterator iterator = result.iterator();
                        int index = 0;

                        while (iterator.hasNext()) {
                            X509Certificate cert = (X509Certificate) iterator.next();
                            ++index;
                            System.out.println("Signer #" + index + " certificate DN: " + cert.getSubjectDN());
                            cert.getEncoded();
                            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + index + " certificate MD5 digest: ");
                            PublicKey publicKey = cert.getPublicKey();
                            System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                            int keySize;
                            // Key size is taken from the RSA modulus, the EC group order or the
                            // DSA prime p, and is -1 for other key types or DSA keys without
                            // parameters.
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                } else {
                                    keySize = -1;
                                }
                            } else {
                                keySize = -1;
                            }

                            System.out.println("Signer #" + index + " key size (bits): "
                                    + (keySize != -1 ? String.valueOf(keySize) : ""));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + index + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                if (!verified) {
                    return;
                }

            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Same byte order mark check as printBomEncoding, with the longer UTF-32LE mark tested
         * before UTF-16LE, followed by the same per-byte classification loop.
         */
        public final void detectBomCharset() {
            String encoding = null;
            byte[] buf = new byte[10];
            byte b0 = buf[0];
            byte b1 = buf[1];
            byte b2 = buf[2];
            byte b3 = buf[3];

            switch (b0) {
                case (byte) 0xEF:
                    if (b1 == (byte) 0xBB && b2 == (byte) 0xBF) {
                        encoding = "UTF_8";
                    }
                    break;
                case (byte) 0xFE:
                    if (b1 == (byte) 0xFF && b2 == (byte) 0x00 && b3 == (byte) 0x00) {
                        encoding = "";
                    } else if (b1 == (byte) 0xFF) {
                        encoding = "UTF_16BE";
                    }
                    break;
                case (byte) 0xFF:
                    if (b1 == (byte) 0xFE && b2 == (byte) 0x00 && b3 == (byte) 0x00) {
                        encoding = "UTF_32LE";
                    } else if (b1 == (byte) 0xFE) {
                        encoding = "UTF_16LE";
                    }
                    break;
                case (byte) 0x00:
                    if (b1 == (byte) 0x00 && b2 == (byte) 0xFE && b3 == (byte) 0xFF) {
                        encoding = "UTF_32BE";
                    } else if (b1 == (byte) 0x00 && b2 == (byte) 0xFF && b3 == (byte) 0xFE) {
                        encoding = "";
                    }
                    break;
            }

            if (encoding != null)
                return;

            for (int i = 0; i < 10; i++) {
                int c = buf[i] & 0xFF;
                if ((c & 0x80) == 0 || c == 0xA0) {

                    System.out.println();
                } else {

                    System.out.println();
                }
            }
        }

        /**
         * Same scan as parseDecimal: an optional sign, a random choice between the long
         * accumulator and the char buffer, significant-digit counting, a stop at 'e' or 'E', and
         * NumberFormatException for bad input.
         */
        public final void parseNumber() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = chars.length;
            try {
                int index;
                if (chars[0] == '-' || chars[0] == '+') {
                    len--;
                    index = 1;
                } else {
                    index = 0;
                }
                if (new Random().nextBoolean()) {
                    long value = 0L;
                    boolean bigdec = false;
                    int mantissaDigits = 0;
                    for (; len > 0; len--) {
                        int c = chars[index];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                int digit = c - '0';
                                if (mantissaDigits != 1 || value != 0L) {
                                    mantissaDigits++;
                                }
                                value = value * 10L + digit;
                            } else if (c == '.') {
                                if (bigdec) {
                                    throw new NumberFormatException();
                                }
                                bigdec = true;
                            } else {
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    break;
                                }
                                int digit = Character.digit((char) c, 10);
                                if (digit == 0) {
                                    // A run of leading zeros counts as one placeholder digit until
                                    // a non-zero digit arrives, exactly as in parseDecimal.
                                    if (mantissaDigits == 0) {
                                        mantissaDigits = 1;
                                    } else if (value != 0L) {
                                        value *= 10L;
                                        mantissaDigits++;
                                    }
                                } else {
                                    if (mantissaDigits != 1 || value != 0L) {
                                        mantissaDigits++;
                                    }
                                    value = value * 10L + digit;
                                }
                            }
                        } else if (mantissaDigits != 0) {
                            if (value != 0L) {
                                value *= 10L;
                                mantissaDigits++;
                            }
                        } else {
                            mantissaDigits = 1;
                        }
                        index++;
                    }
                    if (mantissaDigits == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                char[] buf = new char[len];
                int mantissaDigits = 0;
                int used = 0;
                boolean dotSeen = false;
                while (true) {
                    if (len > 0) {
                        char c = chars[index];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (mantissaDigits != 1 || used != 0) {
                                    mantissaDigits++;
                                }
                                buf[used++] = c;
                            } else if (mantissaDigits == 0) {
                                buf[used] = c;
                                mantissaDigits = 1;
                            } else if (used != 0) {
                                buf[used++] = c;
                                mantissaDigits++;
                            }
                            index++;
                            len--;
                            continue;
                        }
                        if (c == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }
                            dotSeen = true;
                            index++;
                            len--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    if (mantissaDigits == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
                return;
            } catch (ArrayIndexOutOfBoundsException ioobe) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException nase) {
                throw new NumberFormatException();
            }
        }
    }
}
