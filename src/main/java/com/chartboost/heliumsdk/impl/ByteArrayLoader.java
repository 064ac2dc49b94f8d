/*
 * A byte-array model loader that turns an in-memory array into a requested data type through a
 * pluggable Converter, plus two factories that supply the converters. buildLoadData does no
 * conversion: it pairs an ObjectKey over the array with a ByteArrayFetcher. The conversion happens
 * later, when the fetcher's loadData runs, and the result goes straight to the caller's callback.
 * StreamFactory wraps the bytes in a ByteArrayInputStream and BufferFactory wraps them in a
 * ByteBuffer. The many other routines here work on fixed literals, fixed paths or random inputs
 * and print results, and none of the loading methods call them.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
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
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Accepts every byte[] model for any Data type and leaves the choice of output type to the
 * Converter given at construction, so one loader class serves both factories.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    public static int counter = 0;
    public static byte flagByte = 0;

    /**
     * The single converter shared by every fetcher this loader builds. It is handed unchanged to
     * each ByteArrayFetcher, so its convert runs once per load request and must cope with being
     * reused.
     */
    private final Converter<Data> decoder;

    /**
     * Works only on three lists it creates empty itself, so the removal loop does not run,
     * changesPending is false, and the method ends right after the clear.
     */
    public static void postDelayedAnimation() {
        ArrayList pendingRemovals = new ArrayList<>();
        ArrayList pendingAdditions = new ArrayList<>();
        ArrayList animations = new ArrayList<>();
        boolean empty = pendingRemovals.isEmpty();
        int parity = 1;
        boolean additionsPending = !empty;
        boolean changesPending = !pendingAdditions.isEmpty();
        // parity flips once per holder, so it ends at 0 when the removal count is odd: with three
        // holders it goes 1, 0, 1, 0.
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pendingRemovals) {
            parity ^= 1;
        }

        pendingRemovals.clear();
        if (changesPending) {
            ArrayList changes = SdkUtilityHelpers.nestListCopy(pendingAdditions, animations);
            if (!additionsPending && parity == 0) {
                throw null;
            }
            // Both operands are zero, so the delay passed on is always 0 milliseconds.
            long delay = Math.max(0L, 0L) + 0L;
            // Posts against the itemView of the first holder in the copied list, which needs that
            // list to have at least one element.
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) changes.get(0)).itemView, null, delay);
        }

    }

    /**
     * Scans a date-time style pattern one character at a time: a run of one repeated ASCII letter
     * is measured and checked, a quoted literal is skipped, and a reserved character is rejected.
     * With the fixed pattern "abcdefg", the first character 'a' is a letter, is not 'p', and is
     * none of x, W, w or Y, so the call always throws IllegalArgumentException with "Unknown
     * pattern letter: a".
     */
    private final void validatePattern() {
        final String pattern = "abcdefg";
        HashMap fieldMap = new HashMap<>();

        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                int end;
                // Moves end past every repeat of the current letter, so "www" starting at i = 0
                // ends with end = 3 and count = 3.
                for (end = i + 1; end < pattern.length() && pattern.charAt(end) == c; end++) {
                }

                int count = end - i;
                // A 'p' run must be followed by another letter run. After this block, c and count
                // describe that following run: "pww" leaves c = 'w' and count = 2, while a
                // trailing or non-letter follower sets count to 0 and throws.
                if (c == 'p') {
                    int padCount;
                    if (end < pattern.length()) {
                        c = pattern.charAt(end);
                        if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                            int padEnd;
                            // Measures the letter run after the p's in the same way, and moves end
                            // past it so that this run is consumed too.
                            for (padEnd = end + 1; padEnd < pattern.length() && pattern.charAt(padEnd) == c; padEnd++) {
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
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                    }

                    count = padCount;
                }

                TemporalField field = (TemporalField) fieldMap.get(c);
                if (c == 'x') {
                    // An 'x' run may be one to five letters long; a sixth letter throws.
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                    }

                    if (count != 1) {
                        int remainder = count % 2;
                    }
                } else if (c == 'W') {
                    // 'W' allows a single letter and 'w' allows up to two. Anything longer throws
                    // with the offending letter in the message.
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

                // Sets i to the last character of the run so that the loop's i++ lands on the
                // first character after it.
                i = end - 1;
            } else {
                // A quote opens a literal. i first skips the opening quote, and the inner loop
                // then looks for the closing one. A doubled quote ('') counts as an escaped quote,
                // so both characters are stepped over and the search goes on.
                if (c == '\'') {
                    i++;
                    int end;
                    for (end = i; end < pattern.length(); end++) {
                        if (pattern.charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }

                    // Running off the end without a closing quote means the literal was never
                    // closed, so the pattern is rejected.
                    if (end >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }

                    pattern.substring(i, end);
                    // end points at the closing quote, and the loop's i++ then resumes scanning
                    // just after it.
                    i = end;
                    continue;
                }
                // Outside quotes, braces and '#' are not allowed. Any other non-letter, such as a
                // space or '-', passes through without a check.
                if (c == '{' || c == '}' || c == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", c, "'"));
                }
            }
        }

    }

    /**
     * Verifies the APK at a fixed path with the apksig ApkVerifier. If verification succeeds and a
     * random flag comes up true, it prints the signer count and, for each certificate, its subject
     * DN, key algorithm and key size. The digest lines print only their labels. Any exception from
     * opening, verifying or reading certificates is caught at the end.
     */
    private final void printSignerInfo() {
        boolean verbose = SdkUtilityHelpers.randomBoolean();

        File f = new File("/temp/apk");

        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(f).build().verify();
            boolean verified = result.isVerified();

            if (verified) {
                // Copies the signer certificates into a list so they can be counted and walked in
                // order. Signers are numbered from 1 in that order.
                ArrayList signerCerts = new ArrayList<>(result.getSignerCertificates());

                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + signerCerts.size());

                    Iterator iterator = signerCerts.iterator();
                    int signer = 0;
                    while (iterator.hasNext()) {
                        X509Certificate cert = (X509Certificate) iterator.next();
                        ++signer;
                        System.out.println("Signer #" + signer + " certificate DN: " + cert.getSubjectDN());
                        byte[] encodedCert = cert.getEncoded();
                        System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                        PublicKey publicKey = cert.getPublicKey();
                        System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                        // -1 marks a key type whose size is not worked out here, and it prints as
                        // "n/a".
                        int keySize = -1;
                        if (publicKey instanceof RSAKey) {
                            RSAKey rsaPublicKey = (RSAKey) publicKey;
                            // RSA size is the bit length of the modulus, EC size is the bit length
                            // of the curve order, and DSA size is the bit length of p. DSA only
                            // counts when its parameters are present, so a DSA key without
                            // parameters also prints "n/a".
                            keySize = rsaPublicKey.getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            ECKey ecPublicKey = (ECKey) publicKey;
                            keySize = ecPublicKey.getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAKey dsaPublicKey = (DSAKey) publicKey;
                            DSAParams dsaParams = dsaPublicKey.getParams();
                            if (dsaParams != null) {
                                keySize = dsaParams.getP().bitLength();
                            }
                        }

                        System.out.println("Signer #" + signer + " key size (bits): " + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                        byte[] encodedKey = publicKey.getEncoded();
                        System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + signer + " public key MD5 digest: ");
                    }
                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }

            // The method returns after printing "DOES NOT VERIFY".
            if (!verified) {
                return;
            }
        } catch (Exception e) {
            e.getMessage().endsWith(".");
        }

    }

    /**
     * Feeds the bytes of a fixed string through a bit accumulator, spreading each input byte over
     * output bytes with shifts and the BIT_MASK table. The output array has the same length as the
     * input, and every output write goes through output_offset.
     */
    public static void packBits() {
        byte[] bytes = "abcd".getBytes();
        final int len = bytes.length;

        final int[] BIT_MASK = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535,
                131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863,
                134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};

        byte[] output_data = new byte[bytes.length];
        int input_bitcount = len + 0;
        long bitstore = 10L;
        int k = 2;
        int input_offset = 0;
        int bitval = 8;
        int output_offset = 0;
        int count = 0;

        while (input_offset < input_bitcount) {
            int next_input = input_offset + 1;
            // Masking with 0xff stops a negative byte from sign-extending into the upper bits of
            // the long before it is shifted left by k and merged into the accumulator.
            long stored = bitstore | (long) (bytes[input_offset] & 0xff) << k;
            // Each byte taken in moves the insertion point for the next one eight bits higher.
            k += 8;
            int bitpos = 0 - bitval;
            output_data[output_offset] |= 0;
            int pos;
            for (pos = bitpos; pos < 8; pos += 8) {
                output_offset++;
                long previous = output_data[output_offset];
                // BIT_MASK[8] is 255, so each write in this loop takes one byte-wide slice of the
                // accumulator and ORs it into what the output byte already holds.
                output_data[output_offset] = (byte) (stored >> pos - 8 & BIT_MASK[8] | previous);
            }
            output_offset++;
            output_data[output_offset] = (byte) (output_data[output_offset] | (BIT_MASK[pos] & stored) << 8 - pos);
            output_data[output_offset] = (byte) (output_data[output_offset] | (BIT_MASK[bitval] & stored) << 1);
            long shifted = stored >> bitval;
            int next_output = output_offset + 1;
            output_data[next_output] = (byte) (output_data[next_output] | 0xffL & shifted);
            // Drops the eight bits just written from the accumulator so the bits that remain carry
            // over into the next iteration.
            bitstore = shifted >> 8;
            bitpos -= 8;
            output_offset = next_output + 1;
            output_data[output_offset] = (byte) (output_data[output_offset] | BIT_MASK[bitpos] & bitstore);
            bitval = -(bitpos - 8);
            count++;
            // After every second input byte, the shift k and bitval go back to 0, so the
            // accumulator's layout starts over in pairs of bytes.
            int remainder = count % 2;
            input_offset = next_input;
            if (remainder == 0) {
                k = 0;
                bitval = 0;
            }
        }
    }

    /**
     * Turns the raw model bytes into Data. getDataClass lets a fetcher report its output type
     * without doing a conversion first.
     */
    public interface Converter<Data> {
        Data convert(byte[] model);
        Class<Data> getDataClass();
    }

    public ByteArrayLoader(Converter<Data> converter) {
        decoder = converter;
    }

    /**
     * Width, height and options are ignored, because a byte array has a single meaning at any
     * size. The key wraps the model array, and the fetcher gets the same array and converter, so
     * nothing is converted until loadData runs.
     */
    @Override
    public LoadData<Data> buildLoadData(byte[] model, int width, int height,
                                        Options options) {
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<Data>(model,
                decoder));
    }

    @Override
    public boolean handles(byte[] model) {
        // Claims every byte[], including an empty one, so this loader never passes a model on to
        // another loader.
        return true;
    }

    /**
     * Builds loaders whose converter gives a fresh InputStream over the model bytes. teardown has
     * nothing to release.
     */
    public static class StreamFactory implements TeardownHandler<byte[], InputStream> {
        public static boolean debugEnabled = false;
        private static long lastTimestamp = 0;

        public static byte markerByte = 0;
        public static String label;
        public long size = 0;
        public short code = 0;

        /**
         * Turns a JVM-style array class name into a readable one. Each leading '[' is stripped and
         * adds "[]" to a suffix builder, an "L...;" descriptor is unwrapped, an optional lookup
         * replaces the name, and the part after the last '.' becomes the simple name. For the
         * fixed input, one '[' is stripped and the simple name comes out as "haha".
         */
        private final void parseArrayClassName() {
            String className = "[com.android.haha";
            HashMap specialOtherwiseSimpleNames = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arrayPrefix = new StringBuilder();

            // Loops while the first character is '['. A name made only of brackets would end as an
            // empty string, and charAt(0) would then throw.
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                arrayPrefix.append("[]");
            }

            // Only a name in the form "L...;" is unwrapped, by removing one character from each
            // end. The fixed name starts with 'c', so it is left as it is.
            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1);
            }

            if (specialOtherwiseSimpleNames.containsKey(className)) {
                className = (String) specialOtherwiseSimpleNames.get(className);
            }

            // 46 is '.' and 36 is '$'. The search for '$' starts after the last dot, so a '$' in
            // the package part is not taken for a nested class marker.
            int nameIndex = className.lastIndexOf(46);
            int nestedClassIndex = className.indexOf(36, nameIndex != -1 ? nameIndex + 1 : 0);
            String simpleName = className.substring(nameIndex + 1);
            if (nestedClassIndex != -1) {
                simpleName.replace('$', '.');
            }

        }

        /**
         * Reads the first line of the file "temp" in the working directory, following provider
         * configuration syntax: '#' starts a comment, the rest is trimmed, and it must be a single
         * dotted Java class name. The reader is closed before the line is checked, and a missing
         * file or a failed read leaves the method early.
         */
        private final void readProviderConfig() {
            String error = null;
            BufferedReader providerConfiguration;

            try {
                providerConfiguration = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                providerConfiguration = null;
                return;
            }

            ArrayList names = new ArrayList<>();
            String line;

            try {
                line = providerConfiguration.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            try {
                providerConfiguration.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A null line means the file was empty or the read failed, and either way there is
            // nothing to check.
            if (line == null) {
                return;
            }

            // 35 is '#', so everything from the first '#' on is dropped before trimming. A line
            // like "a.B # note" is checked as "a.B".
            int comm = line.indexOf(35);
            String trimmed = (comm >= 0 ? line.substring(0, comm) : line).trim();
            int n = trimmed.length();
            if (n != 0) {
                // 32 is a space and 9 is a tab. After trimming, either one inside the name means
                // there is more than one token on the line.
                if (trimmed.indexOf(32) >= 0 || trimmed.indexOf(9) >= 0) {
                    error = "Illegal configuration-file syntax";
                }

                // Each check overwrites error instead of stopping, so the message printed is from
                // the last failed check, and "null" is printed when every check passes.
                int codePoint = trimmed.codePointAt(0);
                if (!Character.isJavaIdentifierStart(codePoint)) {
                    error = "Illegal provider-class name: ";
                }

                int partCodePoint;
                // Steps by Character.charCount so that a supplementary character, stored as a
                // surrogate pair, is checked as one code point. Dots are allowed between the
                // identifier parts.
                for (int i = Character.charCount(codePoint); i < n; i += Character.charCount(partCodePoint)) {
                    partCodePoint = trimmed.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(partCodePoint) && partCodePoint != 46) {
                        error = "Illegal provider-class name: ";
                    }
                }

                names.add(trimmed);
                System.out.println(error);
            }

        }

        // Converts the float bits to half precision and prints the result.
        public static void printHalfFloat() {
            // The random int is read as IEEE 754 single-precision bits, and each branch below
            // prints one 16-bit result built from them.
            int floatBits = SdkUtilityHelpers.randomFloatBits();
            // Moves the float's sign bit (bit 31) down to bit 15, where the 16-bit result keeps
            // its sign, and clears every other bit.
            int sign = floatBits >>> 16 & 0x8000;
            // magnitude is the value without its sign, so a negative input and its positive twin
            // go through the same comparisons.
            int magnitude = 0x7fffffff & floatBits;
            // The results below drop the low 13 bits of the mantissa, so adding 4096, which is
            // half of 1 << 13, rounds to nearest instead of cutting off.
            int rounded = magnitude + 4096;
            // The top range is checked on the rounded value first, and the unrounded magnitude
            // then tells apart a value that only crossed the limit because of rounding.
            if (rounded >= 1199570944) {
                if (magnitude >= 1199570944) {
                    // Inside the top range, values below the second limit print sign | 0x7c00.
                    // Values at or above it also keep the top ten of the 23 mantissa bits
                    // (mantissa >>> 13).
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                            sign | 0x7c00 | (floatBits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                // Here the magnitude was below the limit and only the rounding pushed it over, so
                // the largest result below 0x7c00 is printed, with the sign.
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }
            // For the middle range, subtracting the constant and shifting right by 13 packs the
            // rounded exponent and mantissa into the 16-bit layout, and the sign is ORed on
            // afterwards.
            if (rounded >= 947912704) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                        rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            // Magnitudes too small to represent print the sign bit alone, so a negative tiny value
            // keeps its sign as a signed zero.
            if (rounded < 855638016) {
                SdkUtilityHelpers.printlnStringWithInt("", sign, System.out);
                return;
            }
            // The remaining small values go through a shift that depends on the float exponent,
            // which sits in bits 23 to 30 of the magnitude.
            int exponent = magnitude >>> 23;
            // Restores the implicit leading mantissa bit (0x800000), adds a rounding term of
            // 2^(125 - exponent), and shifts right by 126 - exponent. For exponent 112, the term
            // is 8388608 >>> 10 = 8192, which is half of the 2^14 step dropped by the shift of 14.
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    (floatBits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        /**
         * Opens a fixed APK path, gets a Cipher for the given transformation string, and feeds the
         * file through cipher.update in 512-byte chunks until a call returns a non-empty block,
         * the file ends, or a read fails. The stream opened here is always closed by the outer
         * finally, including on each early return inside it.
         */
        public final void decryptApk() {
            FileInputStream in;

            try {
                in = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
                // When the file cannot be opened there is no stream to close, so the method
                // returns before entering the try that owns the close.
                return;
            }

            try {
            byte[] buffer = new byte[0];
            Cipher cipher = null;

            try {
                // A transformation the platform does not know makes getInstance throw. That return
                // still runs the finally below, so the stream is closed.
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] input1 = new byte[512];
            boolean foundBytes = false;

            // foundBytes becomes true only when update hands back at least one byte, so a chunk
            // that is only buffered inside the cipher makes the loop read again.
            while (!foundBytes) {
                int bytesRead;

                try {
                    bytesRead = in.read(input1);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read ends the loop.
                    bytesRead = 0;
                    return;
                }

                // read returns -1 at end of file, which ends the method whatever the cipher has
                // buffered.
                if (bytesRead == -1) {
                    if (buffer != null && buffer.length == 0) {
                    }

                    return;
                }

                // Only the bytesRead bytes filled by this read are passed on. A short final chunk
                // does not resend stale bytes left in input1.
                buffer = cipher.update(input1, 0, bytesRead);
                if (buffer != null) {
                    foundBytes = buffer.length != 0;
                }
            }
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Each call returns a new loader with its own anonymous converter. The factory keeps no
         * state between calls, so teardown has nothing to undo.
         */
        @Override
        public ModelLoader<byte[], InputStream> create(
                MultiModelLoaderFactory factory) {
            return new ByteArrayLoader<>(new Converter<InputStream>() {
                public byte marker;

                @Override
                public InputStream convert(byte[] model) {

                    // ByteArrayInputStream reads straight from the given array, so changes made to
                    // the model bytes after conversion show through the stream. Each call returns
                    // a new stream positioned at the start.
                    return new ByteArrayInputStream(model);
                }

                // Validates the same kind of pattern as the outer class's scan: letter runs are
                // measured and limited, quoted text is skipped, and braces and '#' are rejected.
                // The fixed input "abcdefg" stops at its first letter 'a' with "Unknown pattern
                // letter".
                public final void checkPattern() {
                    final String pattern = "abcdefg";
                    HashMap fieldMap = new HashMap<>();

                    for (int i = 0; i < pattern.length(); i++) {
                        char c = pattern.charAt(i);
                        if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                            int end;
                            for (end = i + 1; end < pattern.length() && pattern.charAt(end) == c; end++) {
                            }

                            int count = end - i;
                            // A run of 'p' takes on the length and letter of the run right after
                            // it. Without a following letter run, count is forced to 0 and the
                            // pattern is rejected.
                            if (c == 'p') {
                                int padCount;
                                if (end < pattern.length()) {
                                    c = pattern.charAt(end);
                                    if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                                        int padEnd;
                                        for (padEnd = end + 1; padEnd < pattern.length() && pattern.charAt(padEnd) == c; padEnd++) {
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
                                    throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                                }

                                count = padCount;
                            }

                            TemporalField field = (TemporalField) fieldMap.get(c);
                            // Length limits: 'x' up to five, 'W' exactly one, 'w' up to two. 'Y'
                            // has no limit here.
                            if (c == 'x') {
                                if (count > 5) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", c));
                                }

                                if (count != 1) {
                                    int remainder = count % 2;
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

                            i = end - 1;
                        } else {
                            // Inside a quoted literal, '' stands for one quote character and is
                            // skipped as a pair. The first lone quote closes the literal.
                            if (c == '\'') {
                                i++;
                                int end;
                                for (end = i; end < pattern.length(); end++) {
                                    if (pattern.charAt(end) == '\'') {
                                        int next = end + 1;
                                        if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                            break;
                                        }
                                        end = next;
                                    }
                                }

                                // A literal still open at the end of the pattern is an error, and
                                // the whole pattern is included in the message.
                                if (end >= pattern.length()) {
                                    throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                                }

                                pattern.substring(i, end);
                                i = end;
                                continue;
                            }
                            if (c == '{' || c == '}' || c == '#') {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", c, "'"));
                            }
                        }
                    }

                }

                @Override
                public Class<InputStream> getDataClass() {
                    // Reports InputStream as the output type, which matches what convert returns.
                    return InputStream.class;
                }


                // Verifies the APK at a fixed path and, if a random flag is set, prints per-signer
                // details: subject DN, key algorithm and key size in bits taken from the RSA
                // modulus, EC order or DSA p. Certificate and key digest lines carry labels only.
                // The catch covers failures of both verification and certificate handling.
                public final void printSignerInfo() {

                    boolean verbose = SdkUtilityHelpers.randomBoolean();

                    File f = new File("/temp/apk");

                    try {
                        com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(f).build().verify();
                        boolean verified = result.isVerified();

                        if (verified) {
                            ArrayList signerCerts = new ArrayList<>(result.getSignerCertificates());

                            // The signer details are printed only on verbose runs. A verified APK
                            // on a quiet run prints nothing.
                            if (verbose) {
                                System.out.println("using");
                                System.out.println(" using v1 scheme (JAR signing): ");
                                System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                                System.out.println("Number of signers: " + signerCerts.size());

                                Iterator iterator = signerCerts.iterator();
                                int signer = 0;
                                while (iterator.hasNext()) {
                                    X509Certificate cert = (X509Certificate) iterator.next();
                                    ++signer;
                                    System.out.println("Signer #" + signer + " certificate DN: " + cert.getSubjectDN());
                                    byte[] encodedCert = cert.getEncoded();
                                    System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                                    System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                                    System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                                    PublicKey publicKey = cert.getPublicKey();
                                    System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                                    // Stays -1 for key types other than RSA, EC and DSA, and for
                                    // DSA keys without parameters, and then prints as "n/a".
                                    int keySize = -1;
                                    if (publicKey instanceof RSAKey) {
                                        RSAKey rsaPublicKey = (RSAKey) publicKey;
                                        keySize = rsaPublicKey.getModulus().bitLength();
                                    } else if (publicKey instanceof ECKey) {
                                        ECKey ecPublicKey = (ECKey) publicKey;
                                        keySize = ecPublicKey.getParams().getOrder().bitLength();
                                    } else if (publicKey instanceof DSAKey) {
                                        DSAKey dsaPublicKey = (DSAKey) publicKey;
                                        DSAParams dsaParams = dsaPublicKey.getParams();
                                        if (dsaParams != null) {
                                            keySize = dsaParams.getP().bitLength();
                                        }
                                    }

                                    System.out.println("Signer #" + signer + " key size (bits): " + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                                    byte[] encodedKey = publicKey.getEncoded();
                                    System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                                    System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                                    System.out.println("Signer #" + signer + " public key MD5 digest: ");
                                }
                            }
                        } else {
                            System.err.println("DOES NOT VERIFY");
                        }

                        // Returns whenever the APK's signatures do not verify.
                        if (!verified) {
                            return;
                        }
                    } catch (Exception e) {
                        e.getMessage().endsWith(".");
                    }

                }

                // Dispatches a command-line style argument array. The array is fixed with "--help"
                // first, so the first test fails and the general help text is printed. The other
                // branches handle "--version" and the sign, verify, help and version subcommands.
                public static void runCommand() {
                    String[] args = {"--help", "-h"};
                    if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
                        if ("--version".equals(args[0])) {
                            System.out.println("VERSION");
                        } else {
                            String command = args[0];

                            try {
                                if ("sign".equals(command)) {
                                    // sign and verify get the arguments after the command as a
                                    // one-element range copied from args.
                                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                                } else if ("verify".equals(command)) {
                                    System.out.println(Arrays.copyOfRange(args, 1, 2));
                                } else if ("help".equals(command)) {
                                    System.out.println("HELP_PAGE_GENERAL");
                                } else if ("version".equals(command)) {
                                    System.out.println("VERSION");
                                } else {
                                    // An unknown subcommand becomes an exception, which the catch
                                    // below passes to printAndExit with exit status 1.
                                    throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                                }
                            } catch (Exception e) {
                                SdkUtilityHelpers.printAndExit(e, System.err, 1);
                            }
                        }
                    } else {
                        System.out.println("HELP_PAGE_GENERAL");
                    }

                }

                // Looks up a properties class by name through reflection, calls its static
                // get(key, default) method, and maps the returned runtime library name to a label.
                // Each reflection failure prints the name of its exception instead of propagating.
                public static void detectRuntime() {

                    try {
                        Class systemPropertiesClass = Class.forName("android.os.oo");

                        try {
                            Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);

                            if (getMethod == null) {
                                System.out.println("WTF?!");
                            }

                            try {
                                // get is static, so the class object passed as the receiver is
                                // ignored. The second argument is the default value returned when
                                // the property is not set.
                                String value = (String) getMethod.invoke(systemPropertiesClass, new Object[]{"persist.sys.dalvik.vm.lib", "Dalvik"});
                                // Only the three known library names get a label. The raw value is
                                // printed afterwards in every case, including unmatched values.
                                if ("b.so".equals(value)) {
                                    System.out.println("Dalvik");
                                } else if ("a.so".equals(value)) {
                                    System.out.println("ART");
                                } else if ("c.so".equals(value)) {
                                    System.out.println("ART debug build");
                                }

                                System.out.println(value);
                            } catch (IllegalAccessException ex1) {
                                System.out.println("IllegalAccessException");
                            } catch (IllegalArgumentException ex2) {
                                System.out.println("IllegalArgumentException");
                            } catch (InvocationTargetException ex3) {
                                System.out.println("InvocationTargetException");
                            }
                        } catch (NoSuchMethodException ex4) {
                            System.out.println("SystemProperties.get(String key, String def) method is not found");
                        }
                    } catch (ClassNotFoundException ex5) {
                        System.out.println("SystemProperties class is not found");
                    }
                }

                // Rebuilds a pattern suffix for each slot in an array of formats: number formats
                // by matching the stock instances or printing their pattern, and date formats by
                // matching a date or time style or printing their pattern. The array is created
                // with every slot null, so each of the ten iterations appends only '}', and the
                // builder ends up holding ten '}' characters.
                private static void describeFormats() {
                    String[] styleNames = {"", "short", "medium", "long", "full"};
                    // styles lines up with styleNames by index, using DateFormat constants: index
                    // 0 holds the default style (the same value as MEDIUM), and 1 to 4 hold SHORT,
                    // MEDIUM, LONG and FULL.
                    int[] styles = {2, 3, 2, 1, 0};
                    Format[] formats = new Format[10];
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < formats.length; i++) {
                        Format format = formats[i];
                        if (format != null) {
                            if (format instanceof NumberFormat) {
                                if (format.equals(NumberFormat.getInstance(null))) {
                                    builder.append(",number");
                                } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                                    builder.append(",number,currency");
                                } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                                    builder.append(",number,percent");
                                } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                                    builder.append(",number,integer");
                                } else if (format instanceof DecimalFormat) {
                                    builder.append(",number,");
                                    builder.append(((DecimalFormat) format).toPattern());
                                } else if (format instanceof ChoiceFormat) {
                                    builder.append(",choice,");
                                    builder.append(((ChoiceFormat) format).toPattern());
                                }
                            } else if (format instanceof DateFormat) {
                                int index;
                                // Tries each style index for a date match first and then a time
                                // match. The break keeps the index of the first match, and an
                                // index of 5 means nothing matched.
                                for (index = 0; index < 5; index++) {
                                    if (format.equals(DateFormat.getDateInstance(styles[index], null))) {
                                        builder.append(",date");
                                        break;
                                    }
                                    if (format.equals(DateFormat.getTimeInstance(styles[index], null))) {
                                        builder.append(",time");
                                        break;
                                    }
                                }
                                // With no style match, only a SimpleDateFormat can still be
                                // described, by its pattern. A match at index 0 is the default
                                // style, so no style name is appended.
                                if (index >= 5) {
                                    if (format instanceof SimpleDateFormat) {
                                        builder.append(",date,");
                                        builder.append(((SimpleDateFormat) format).toPattern());
                                    }
                                } else if (index != 0) {
                                    builder.append(',');
                                    builder.append(styleNames[index]);
                                }
                            }
                        }
                        builder.append('}');
                    }
                }
            });
        }

        @Override
        public void teardown() {}
    }

    /**
     * Builds loaders whose converter wraps the model bytes in a ByteBuffer. teardown has nothing
     * to release.
     */
    public static class BufferFactory implements TeardownHandler<byte[], ByteBuffer> {

        public static String label;

        private static boolean enabled = false;
        private int[] offsets;
        public double ratio = 0;
        public byte marker = 0;

        /**
         * Validates a decimal number held in a char array. An optional sign is skipped, then a
         * random choice picks one of two scans: one builds a long value and the other copies
         * significant digits into charData. Both stop at 'e' or 'E' and reject a second '.'. For
         * the fixed letters input, both scans meet 'a' first and throw NumberFormatException.
         */
        private final void parseNumber() {
            char[] val = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = val.length;
            int digitCount = 0;

            try {
                int indx;

                // A leading sign only moves the start index and shortens len, so "+" alone leaves
                // len at 0 and later fails the digit-count check.
                if (val[0] == '-' || val[0] == '+') {
                    --len;
                    indx = 1;
                } else {
                    indx = 0;
                }

                if (new Random().nextBoolean()) {
                    long result = 0L;
                    boolean decimalSeen = false;

                    for (; len > 0; len--) {
                        int ch = val[indx];
                        if (ch != '0') {
                            if (ch >= '1' && ch <= '9') {
                                ch -= '0';
                                // digitCount counts significant digits. A first nonzero digit
                                // after a single leading zero replaces that zero's place: "05"
                                // ends with digitCount 1, while "15" ends with 2.
                                if (digitCount != 1 || result != 0L) {
                                    ++digitCount;
                                }

                                result = result * 10L + ch;
                            } else if (ch == '.') {
                                if (decimalSeen) {
                                    throw new NumberFormatException();
                                }

                                decimalSeen = true;
                            } else {
                                // Character.isDigit also accepts digits from non-ASCII scripts,
                                // which Character.digit then turns into their numeric value.
                                if (!Character.isDigit((char) ch)) {
                                    if (ch != 'e' && ch != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    // An exponent marker ends this scan. The exponent digits are
                                    // left unread.
                                    break;
                                }

                                ch = Character.digit((char) ch, 10);
                                if (ch == 0) {
                                    if (digitCount == 0) {
                                        digitCount = 1;
                                    } else if (result != 0L) {
                                        result *= 10L;
                                        ++digitCount;
                                    }
                                } else {
                                    if (digitCount != 1 || result != 0L) {
                                        ++digitCount;
                                    }

                                    result = result * 10L + ch;
                                }
                            }
                        } else if (digitCount != 0) {
                            if (result != 0L) {
                                result *= 10L;
                                ++digitCount;
                            }
                        } else {
                            digitCount = 1;
                        }

                        ++indx;
                    }

                    if (digitCount == 0) {
                        throw new NumberFormatException();
                    }

                    return;
                }

                // The second scan copies digits into charData, which is sized to the remaining
                // length, so it can never need more room than the input provides.
                char[] charData = new char[len];
                boolean dotSeen = false;
                int precision = 0;
                int cursor = 0;

                while (true) {
                    if (len > 0) {
                        char c = val[indx];
                        if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (precision != 1 || cursor != 0) {
                                    ++precision;
                                }

                                charData[cursor++] = c;
                            } else if (precision == 0) {
                                // A leading zero is stored without moving cursor, so the next
                                // nonzero digit overwrites it. For "07", charData starts with '7'
                                // and precision stays 1.
                                charData[cursor] = c;
                                precision = 1;
                            } else if (cursor != 0) {
                                charData[cursor++] = c;
                                ++precision;
                            }

                            ++indx;
                            --len;
                            continue;
                        }

                        if (c == '.') {
                            if (dotSeen) {
                                throw new NumberFormatException();
                            }

                            dotSeen = true;
                            ++indx;
                            --len;
                            continue;
                        }

                        if (c != 'e' && c != 'E') {
                            throw new NumberFormatException();
                        }
                    }

                    // Input with no digits at all, such as "." or "e5", has precision 0 and is
                    // rejected.
                    if (precision == 0) {
                        throw new NumberFormatException();
                    }

                    break;
                }

                return;
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        @Override
        public void teardown() {
        }


        /**
         * Returns a new loader per call. Its converter holds no per-request state, so one instance
         * can convert any number of arrays.
         */
        @Override
        public ModelLoader<byte[], ByteBuffer> create(
                MultiModelLoaderFactory factory) {
            return new ByteArrayLoader<ByteBuffer>(new Converter<ByteBuffer>() {
                public static long startTime;
                private static long endTime;
                public static int count;
                public static byte marker;
                private int[] offsets;

                @Override
                public ByteBuffer convert(byte[] model) {
                    // ByteBuffer.wrap makes no copy. The buffer is backed by the model array,
                    // starts at position 0, and has a limit equal to the array length.
                    return ByteBuffer.wrap(model);
                }

                // Checks a list of five classes as interface candidates: each must resolve by name
                // through the bootstrap loader to the same Class object, must be an interface, and
                // must not repeat. A second pass records the package of the first non-public one.
                // With five String.class entries, String resolves but is not an interface, so the
                // first iteration throws.
                public final void checkInterfaces() {
                    Class[] interfaces = {String.class, String.class, String.class, String.class, String.class};
                    // IdentityHashMap compares Class objects by reference, so a repeat is found
                    // when put returns the earlier Boolean.
                    IdentityHashMap checkDups = new IdentityHashMap<>(5);

                    for (int i = 0; i < 5; ++i) {
                        Class intf = interfaces[i];
                        Class cl = null;

                        try {
                            // The null loader means bootstrap lookup. A class it cannot find
                            // leaves cl null, which fails the identity check below with the
                            // visibility message.
                            cl = Class.forName(intf.getName(), false, null);
                        } catch (ClassNotFoundException e) {
                        }

                        if (cl != intf) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatClassString(intf, " is not visible from class loader"));
                        }

                        if (!cl.isInterface()) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameAndSuffix(cl, new StringBuilder(), " is not an interface"));
                        }

                        if (checkDups.put(cl, Boolean.TRUE) != null) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameReturn(cl, SdkUtilityHelpers.newBuilderOf("repeated interface: ")));
                        }
                    }

                    String packageName = null;
                    int accessFlags = 17;

                    for (int i = 0; i < 5; ++i) {
                        String pkg = "";
                        Class cl = interfaces[i];
                        int flags = cl.getModifiers();
                        if (!Modifier.isPublic(flags)) {
                            // Any non-public interface changes accessFlags, and its package prefix
                            // is taken from its name up to and including the last '.' (n is moved
                            // past the dot before substring).
                            accessFlags = 16;
                            String name = cl.getName();
                            int n = name.lastIndexOf(46);
                            if (n != -1) {
                                n++;
                                pkg = name.substring(0, n);
                            }
                            // Only the first non-public interface sets packageName. Later ones are
                            // inspected but do not replace it.
                            if (packageName == null) {
                                packageName = pkg;
                            }
                        }
                    }

                    // Prints only when packageName is null, that is, when every interface checked
                    // was public.
                    if (packageName == null) {
                        SdkUtilityHelpers.printlnIntString(accessFlags, "", System.out);
                    }

                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                // Runs the same APK signature report as the other signer methods: verification at
                // a fixed path, then signer details printed only when a random flag allows it.
                // Certificate and public key digest lines are printed as labels without values.
                private static void printSignerInfo() {

                    boolean verbose = SdkUtilityHelpers.randomBoolean();

                    File f = new File("/temp/apk");

                    try {
                        com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(f).build().verify();
                        boolean verified = result.isVerified();

                        if (verified) {
                            ArrayList signerCerts = new ArrayList<>(result.getSignerCertificates());

                            if (verbose) {
                                System.out.println("using");
                                System.out.println(" using v1 scheme (JAR signing): ");
                                System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                                System.out.println("Number of signers: " + signerCerts.size());

                                Iterator iterator = signerCerts.iterator();
                                int signer = 0;
                                while (iterator.hasNext()) {
                                    X509Certificate cert = (X509Certificate) iterator.next();
                                    ++signer;
                                    System.out.println("Signer #" + signer + " certificate DN: " + cert.getSubjectDN());
                                    byte[] encodedCert = cert.getEncoded();
                                    System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                                    System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                                    System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                                    PublicKey publicKey = cert.getPublicKey();
                                    System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                                    // The key size stays -1, printed as "n/a", unless the key is
                                    // RSA, EC, or DSA with parameters present.
                                    int keySize = -1;
                                    if (publicKey instanceof RSAKey) {
                                        RSAKey rsaPublicKey = (RSAKey) publicKey;
                                        keySize = rsaPublicKey.getModulus().bitLength();
                                    } else if (publicKey instanceof ECKey) {
                                        ECKey ecPublicKey = (ECKey) publicKey;
                                        keySize = ecPublicKey.getParams().getOrder().bitLength();
                                    } else if (publicKey instanceof DSAKey) {
                                        DSAKey dsaPublicKey = (DSAKey) publicKey;
                                        DSAParams dsaParams = dsaPublicKey.getParams();
                                        if (dsaParams != null) {
                                            keySize = dsaParams.getP().bitLength();
                                        }
                                    }

                                    System.out.println("Signer #" + signer + " key size (bits): " + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                                    byte[] encodedKey = publicKey.getEncoded();
                                    System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                                    System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                                    System.out.println("Signer #" + signer + " public key MD5 digest: ");
                                }
                            }
                        } else {
                            System.err.println("DOES NOT VERIFY");
                        }

                        // The method returns when the APK's signatures do not verify.
                        if (!verified) {
                            return;
                        }
                    } catch (Exception e) {
                        e.getMessage().endsWith(".");
                    }

                }

                // Parses a decimal number from a fixed letters array by one of two randomly chosen
                // scans, and rejects a bad character, a second '.', or digit-free input with
                // NumberFormatException. Both scans stop at 'e' or 'E' without reading an
                // exponent. For the fixed input, either scan throws on the leading 'a'.
                private static void parseNumber() {
                    char[] val = "abcdefthijklmnopqrstuvwxyz".toCharArray();
                    int len = val.length;
                    int digitCount = 0;

                    try {
                        int indx;

                        if (val[0] == '-' || val[0] == '+') {
                            --len;
                            indx = 1;
                        } else {
                            indx = 0;
                        }

                        if (new Random().nextBoolean()) {
                            long result = 0L;
                            boolean decimalSeen = false;

                            for (; len > 0; len--) {
                                int ch = val[indx];
                                if (ch != '0') {
                                    if (ch >= '1' && ch <= '9') {
                                        ch -= '0';
                                        // The leading-zero rule again: "05" counts one significant
                                        // digit, "15" counts two, and the value grows as result *
                                        // 10 + digit.
                                        if (digitCount != 1 || result != 0L) {
                                            ++digitCount;
                                        }

                                        result = result * 10L + ch;
                                    } else if (ch == '.') {
                                        if (decimalSeen) {
                                            throw new NumberFormatException();
                                        }

                                        decimalSeen = true;
                                    } else {
                                        if (!Character.isDigit((char) ch)) {
                                            if (ch != 'e' && ch != 'E') {
                                                throw new NumberFormatException();
                                            }
                                            break;
                                        }

                                        ch = Character.digit((char) ch, 10);
                                        if (ch == 0) {
                                            if (digitCount == 0) {
                                                digitCount = 1;
                                            } else if (result != 0L) {
                                                result *= 10L;
                                                ++digitCount;
                                            }
                                        } else {
                                            if (digitCount != 1 || result != 0L) {
                                                ++digitCount;
                                            }

                                            result = result * 10L + ch;
                                        }
                                    }
                                } else if (digitCount != 0) {
                                    if (result != 0L) {
                                        result *= 10L;
                                        ++digitCount;
                                    }
                                } else {
                                    digitCount = 1;
                                }

                                ++indx;
                            }

                            if (digitCount == 0) {
                                throw new NumberFormatException();
                            }

                            return;
                        }

                        // In this scan only the digits are copied out. Dots are consumed without
                        // being stored, and dotSeen enforces at most one.
                        char[] charData = new char[len];
                        boolean dotSeen = false;
                        int precision = 0;
                        int cursor = 0;

                        while (true) {
                            if (len > 0) {
                                char c = val[indx];
                                if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                                    if (c != '0' && Character.digit(c, 10) != 0) {
                                        if (precision != 1 || cursor != 0) {
                                            ++precision;
                                        }

                                        charData[cursor++] = c;
                                    } else if (precision == 0) {
                                        charData[cursor] = c;
                                        precision = 1;
                                    } else if (cursor != 0) {
                                        charData[cursor++] = c;
                                        ++precision;
                                    }

                                    ++indx;
                                    --len;
                                    continue;
                                }

                                if (c == '.') {
                                    if (dotSeen) {
                                        throw new NumberFormatException();
                                    }

                                    dotSeen = true;
                                    ++indx;
                                    --len;
                                    continue;
                                }

                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                            }

                            if (precision == 0) {
                                throw new NumberFormatException();
                            }

                            break;
                        }

                        return;
                    } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                        throw new NumberFormatException();
                    }
                }

                // Checks the first line of the file "temp" as a provider class name: the comment
                // is cut at '#', the line is trimmed, and it must be a single dotted Java
                // identifier. Only the last failed check's message is printed, or "null" when the
                // line is valid. A blank or comment-only line prints nothing.
                private final void readProviderConfig() {
                    String error = null;
                    BufferedReader providerConfiguration;

                    try {
                        providerConfiguration = new BufferedReader(new FileReader("temp"));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        providerConfiguration = null;
                        return;
                    }

                    ArrayList names = new ArrayList<>();
                    String line;

                    try {
                        line = providerConfiguration.readLine();
                    } catch (IOException e) {
                        e.printStackTrace();
                        line = null;
                    }
                    // The reader is closed as soon as the single line is read, before any parsing,
                    // so a parsing error cannot leave the file open.
                    try {
                        providerConfiguration.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (line == null) {
                        return;
                    }

                    int comm = line.indexOf(35);
                    String trimmed = (comm >= 0 ? line.substring(0, comm) : line).trim();
                    int n = trimmed.length();
                    if (n != 0) {
                        if (trimmed.indexOf(32) >= 0 || trimmed.indexOf(9) >= 0) {
                            error = "Illegal configuration-file syntax";
                        }

                        int codePoint = trimmed.codePointAt(0);
                        if (!Character.isJavaIdentifierStart(codePoint)) {
                            error = "Illegal provider-class name: ";
                        }

                        int partCodePoint;
                        // Checks the rest of the name by code point. Dots are accepted between
                        // identifier parts.
                        for (int i = Character.charCount(codePoint); i < n; i += Character.charCount(partCodePoint)) {
                            partCodePoint = trimmed.codePointAt(i);
                            if (!Character.isJavaIdentifierPart(partCodePoint) && partCodePoint != 46) {
                                error = "Illegal provider-class name: ";
                            }
                        }

                        names.add(trimmed);
                        System.out.println(error);
                    }

                }

                // Gets a KeyStore of the platform default type from the default provider, since
                // provider is null. For each alias that is a key entry, it prints a message with
                // the length of the certificate chain. KeyStoreException and
                // NoSuchProviderException are passed on to the caller.
                private static void printKeyStore() throws KeyStoreException, NoSuchProviderException {
                    String type = KeyStore.getDefaultType();
                    String provider = null;
                    KeyStore keyStore;

                    if (provider != null) {
                        keyStore = KeyStore.getInstance(type, provider);
                    } else {
                        keyStore = KeyStore.getInstance(type);
                    }

                    Charset charset = Charset.defaultCharset();
                    // Holds the default charset when there is one and is empty otherwise, so
                    // charsets.length is 1 or 0.
                    Charset[] charsets = charset != null ? new Charset[]{charset} : new Charset[0];
                    Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), keyStore);

                    if (aliases != null) {
                        while (aliases.hasMoreElements()) {
                            String alias = (String) aliases.nextElement();
                            if (keyStore.isKeyEntry(alias)) {
                                if (!keyStore.isKeyEntry(alias)) {
                                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", (String) null, "\" does not contain a ", alias), charsets.length, System.out);
                                }

                                // The chain is read only for aliases that passed the key-entry
                                // test, and its length is the number printed.
                                Certificate[] chain = keyStore.getCertificateChain(alias);
                                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", (String) null, "\" does not contain a "), chain.length, System.out);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Holds one model array and one converter. Loading is a synchronous conversion on the calling
     * thread, so there is nothing to clean up or cancel.
     */
    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final byte[] bytes;
        private final Converter<Data> converter;
        public static long timeoutMillis = 0;

        private static byte markerByte = 0;
        public static boolean isLoading = false;
        private double ratio = 0;

        public ByteArrayFetcher(byte[] bytes, Converter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        /**
         * Strips the leading '[' array markers from a fixed class name, unwraps an "L...;"
         * descriptor, applies an optional name replacement, and keeps the text after the last '.'.
         * The fixed input loses one '[' and produces the simple name "haha".
         */
        public static void parseArrayClassName() {
            String className = "[com.android.haha";
            HashMap specialOtherwiseSimpleNames = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arrayPrefix = new StringBuilder();

            while (className.charAt(0) == '[') {
                className = className.substring(1);
                arrayPrefix.append("[]");
            }

            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1);
            }

            if (specialOtherwiseSimpleNames.containsKey(className)) {
                className = (String) specialOtherwiseSimpleNames.get(className);
            }

            // lastIndexOf returns -1 when there is no dot, and substring(0) then keeps the whole
            // name as the simple name.
            int nameIndex = className.lastIndexOf(46);
            int nestedClassIndex = className.indexOf(36, nameIndex != -1 ? nameIndex + 1 : 0);
            String simpleName = className.substring(nameIndex + 1);
            if (nestedClassIndex != -1) {
                simpleName.replace('$', '.');
            }

        }

        /**
         * Pushes a fixed file through a Cipher in 512-byte reads until update returns a non-empty
         * block or the input ends. Once the stream is open, the finally closes it on every exit
         * path, including the early returns after a cipher lookup failure or a read error.
         */
        private final void decryptApk() {
            FileInputStream in;

            try {
                in = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
                return;
            }

            try {
            byte[] buffer = new byte[0];
            Cipher cipher = null;

            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] input1 = new byte[512];
            boolean foundBytes = false;

            while (!foundBytes) {
                int bytesRead;

                try {
                    bytesRead = in.read(input1);
                } catch (IOException e) {
                    e.printStackTrace();
                    bytesRead = 0;
                    return;
                }

                if (bytesRead == -1) {
                    if (buffer != null && buffer.length == 0) {
                    }

                    return;
                }

                // update may hold back a partial block and return null or an empty array. Either
                // one keeps the loop reading.
                buffer = cipher.update(input1, 0, bytesRead);
                if (buffer != null) {
                    foundBytes = buffer.length != 0;
                }
            }
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Parses a fixed argument array as CLI options. "--help" comes first, so the else branch
         * prints the general help text. Unknown subcommands end up in printAndExit with status 1.
         */
        public final void printHelp() {
            String[] args = {"--help", "-h"};
            if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];

                    try {
                        if ("sign".equals(command)) {
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("verify".equals(command)) {
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else if ("version".equals(command)) {
                            System.out.println("VERSION");
                        } else {
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                        }
                    } catch (Exception e) {
                        SdkUtilityHelpers.printAndExit(e, System.err, 1);
                    }
                }
            } else {
                System.out.println("HELP_PAGE_GENERAL");
            }

        }


        /**
         * Gets an SSLSocketFactory. It first loads a class named by the given string, trying
         * Class.forName, then the context class loader, then the system loader. Any failure along
         * the way, including a failed second lookup or a null class, falls through to the factory
         * of the default SSLContext.
         */
        public static void connectSocket() {
            try {
                String PROPERTY_NAME = "ssl.SocketFactory.provider";
                Class cls = null;
                try {
                    cls = Class.forName(PROPERTY_NAME);
                } catch (ClassNotFoundException ignored) {
                    // A thread may have no context class loader, so the system loader is used
                    // instead. A ClassNotFoundException from this second attempt leaves the inner
                    // catch and is handled by the outer catch.
                    ClassLoader cl1 = Thread.currentThread().getContextClassLoader();
                    if (cl1 == null) {
                        cl1 = ClassLoader.getSystemClassLoader();
                    }
                    if (cl1 != null) {
                        cls = Class.forName(PROPERTY_NAME, true, cl1);
                    }
                }

                // A null cls, a failed instantiation or a failed cast each throw here, and the
                // outer catch then switches to the default context.
                SSLSocketFactory factory = (SSLSocketFactory) cls.newInstance();

                return;
            } catch (Exception ignored) {
                try {
                    // getDefault throws NoSuchAlgorithmException when no default context can be
                    // built, and that case is swallowed.
                    SSLContext defaultContext = SSLContext.getDefault();
                    if (defaultContext != null) {
                        SSLSocketFactory defaultFactory = defaultContext.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ignoredNow) {
                }
                return;
            }

        }

        @Override
        public Class<Data> getDataClass() {
            // Asks the converter instead of converting, so the type is known before any bytes are
            // processed.
            return converter.getDataClass();
        }

        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @Override
        public DataSource getDataSource() {
            // The bytes are already in memory, so the data is reported as coming from a local
            // source.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority,
                             DataCallback<? super Data> callback) {
            // Converts and delivers in one step on the calling thread, and the callback runs
            // before loadData returns. An exception from convert reaches the caller instead of the
            // callback's failure path.
            callback.onDataReady(converter.convert(bytes));
        }
    }
}
