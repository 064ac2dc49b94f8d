/*
 * Defines a small error-state contract: a subclass records a failure through setError and later
 * raises it from checkError. create always hands back the boolean-flag variant.
 * BooleanDeferredError keeps a volatile flag and throws IllegalStateException when it is set.
 * ApkSignatureReporter keeps a volatile pending RuntimeException and rethrows it as the cause.
 * Both nested classes also carry standalone helpers that share no state with the error pair: they
 * read a file, verify an APK, convert float bits to half precision, pack bytes, or check a
 * date-time style pattern.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class PinState {
    private static final boolean DEBUG_ENABLED = false;
    private static int counter;
    private static double ratio;
    private float threshold;
    public short code;
    public String message;

    /**
     * The helper argument is not read; the call only forwards to the private no-argument
     * constructor, so passing null, as both subclasses do, is accepted.
     */
    public PinState(SchedulerHelper helper) {
        this();
    }

    private PinState() {
    }

    /**
     * Throws when an earlier setError recorded a failure and returns quietly otherwise, so
     * setError must be called first for this to have any effect.
     */
    public abstract void checkError();

    /**
     * Each call returns a new BooleanDeferredError, so error state is never shared between callers
     * of create.
     */
    public static PinState create() {
        return new BooleanDeferredError();
    }

    /**
     * Records or clears the failure that a later checkError reports.
     */
    public abstract void setError(boolean loadData);

    public static class BooleanDeferredError extends PinState {
        private static int[] lookupTable;
        public static float scale;
        public static char separator;
        private float offset;
        /**
         * Volatile so a flag set by setError on one thread is seen by checkError on another thread
         * without locking.
         */
        private volatile boolean failed;

        public BooleanDeferredError() {
            super(null);
        }

        /**
         * Scans a date-time style pattern one run of equal letters at a time, checking each
         * letter's allowed run length and rejecting unknown letters, unclosed quotes and reserved
         * characters. With "abcdefg" the first run is 'a' with count 1, which reaches the
         * unknown-letter branch and throws.
         */
        private final void validatePattern() {
            HashMap map = new HashMap();
            String pattern = "abcdefg";
            for (int i = 0; i < 7; i++) {
                char charAt = pattern.charAt(i);
                if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                    int padEnd;
                    // Advances padEnd past every repeat of the current letter, so padCount is the
                    // run length; for "xxx" at i=0, padEnd ends at 3 and padCount is 3.
                    for (padEnd = i + 1; padEnd < 7 && pattern.charAt(padEnd) == charAt; padEnd++) {
                    }
                    int padCount = padEnd - i;
                    // A 'p' run sets padding: the letter run right after it supplies the count
                    // checked below, and padEnd moves past that run too. If 'p' ends the pattern
                    // or is followed by a non-letter, padCount becomes 0 and the call throws.
                    if (charAt == 'p') {
                        int nextCount;
                        if (padEnd < 7) {
                            charAt = pattern.charAt(padEnd);
                            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                                int end;
                                for (end = padEnd + 1; end < 7 && pattern.charAt(end) == charAt; end++) {
                                }
                                nextCount = end - padEnd;
                                padEnd = end;
                            } else {
                                nextCount = padCount;
                                padCount = 0;
                            }
                        } else {
                            nextCount = padCount;
                            padCount = 0;
                        }
                        if (padCount == 0) {
                            throw new IllegalArgumentException(CommonUtils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                        padCount = nextCount;
                    }
                    TemporalField field = (TemporalField) map.get(charAt);
                    // 'x' allows up to 5 repeats, 'W' only 1, 'w' up to 2, 'Y' any number; every
                    // other letter throws.
                    if (charAt == 'x') {
                        if (padCount > 5) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                        if (padCount != 1) {
                            int remainder = padCount % 2;
                        }
                    } else if (charAt == 'W') {
                        if (padCount > 1) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt == 'w') {
                        if (padCount > 2) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt != 'Y') {
                        throw new IllegalArgumentException(CommonUtils.concatStringChar("Unknown pattern letter: ", charAt));
                    }
                    // Moves i to the last letter of the run so the loop's i++ lands on the first
                    // character after it.
                    i = padEnd - 1;
                } else {
                    // A quote opens a literal; the inner loop finds the closing quote, treating a
                    // doubled quote as an escaped quote and stepping over both.
                    if (charAt == '\'') {
                        i++;
                        int end;
                        for (end = i; end < 7; end++) {
                            if (pattern.charAt(end) == '\'') {
                                int next = end + 1;
                                if (next >= 7 || pattern.charAt(next) != '\'') {
                                    break;
                                }
                                end = next;
                            }
                        }
                        // end reaching 7 means no closing quote was found before the pattern ran
                        // out.
                        if (end >= 7) {
                            throw new IllegalArgumentException(CommonUtils.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }
                        pattern.substring(i, end);
                        // i lands on the closing quote, and continue then moves past it.
                        i = end;
                        continue;
                    }
                    // 123, 125 and 35 are the characters '{', '}' and '#', which are rejected
                    // outside quoted text.
                    if (charAt == 123 || charAt == 125 || charAt == 35) {
                        throw new IllegalArgumentException(CommonUtils.concatStringCharString("Pattern includes reserved character: '", charAt, "'"));
                    }
                }
            }
        }

        /**
         * Reads only the first line of a file named temp in the working directory and checks it as
         * a provider class name. A missing file or a read failure prints a stack trace and returns
         * without further output, and a line that is empty after comment removal and trimming
         * prints nothing.
         */
        public static void readProviderConfig() {
            String error = null;
            BufferedReader br;
            try {
                br = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                br = null;
            }
            if (br == null) {
                return;
            }
            ArrayList names = new ArrayList();
            String str;
            try {
                str = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                str = null;
            }
            try {
                // Closing happens here whether or not readLine failed, since nothing below uses
                // the reader.
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (str == null) {
                return;
            }
            // 35 is '#': text from the first '#' on is a comment and is dropped before trimming,
            // so "a.b.Impl # note" becomes "a.b.Impl".
            int defIndex = str.indexOf(35);
            String name = (defIndex >= 0 ? str.substring(0, defIndex) : str).trim();
            int n = name.length();
            // Each check below only overwrites error rather than returning, so the last failing
            // check wins; a valid name leaves error null, which println prints as the text null.
            if (n != 0) {
                if (name.indexOf(' ') >= 0 || name.indexOf('\t') >= 0) {
                    error = "Illegal configuration-file syntax";
                }
                int cp = name.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp)) {
                    error = "Illegal provider-class name: ";
                }
                int nextCp;
                // Steps by code point rather than char, so a supplementary character counts once;
                // 46 is '.', allowed between identifier parts as in a.b.Impl.
                for (int pos = Character.charCount(cp); pos < n; pos += Character.charCount(nextCp)) {
                    nextCp = name.codePointAt(pos);
                    if (!Character.isJavaIdentifierPart(nextCp) && nextCp != 46) {
                        error = "Illegal provider-class name: ";
                    }
                }
                names.add(name);
                System.out.println(error);
            }
        }

        @Override
        public void checkError() {
            // Only the flag decides whether this throws; the message comes from
            // DecoderUtils.decode.
            if (this.failed) {
                throw new IllegalStateException(DecoderUtils.decode(new byte[]{}, 63));
            }
        }

        // Converts float bits to half-precision bits and prints the result.
        public final void printHalfFloat() {
            // The input is a random float bit pattern from CommonUtils. sign moves the float sign
            // bit (bit 31) to the half sign position 32768, and abs drops it.
            int fbits = CommonUtils.randomFloatBits();
            int sign = (fbits >>> 16) & 32768;
            int abs = fbits & Integer.MAX_VALUE;
            // Adding 4096, half of the 8192 step lost by the 13-bit mantissa shift, rounds to
            // nearest with ties up before any range check.
            int rounded = abs + 4096;
            // 1199570944 is the float bit pattern of 65536.0, beyond the finite half range. If abs
            // itself is that large and rounded stays below 2139095040, the float infinity pattern,
            // signed half infinity 31744 is printed; otherwise the top 10 mantissa bits are copied
            // in. If only rounding pushed the value over, the largest finite half 31743 is
            // printed.
            if (rounded >= 1199570944) {
                if (abs >= 1199570944) {
                    if (rounded < 2139095040) {
                        CommonUtils.printlnBuilderWithInt(CommonUtils.newBuilderOf(""), sign | 31744, System.out);
                        return;
                    }
                    CommonUtils.printlnBuilderWithInt(CommonUtils.newBuilderOf(""), sign | 31744 | (fbits & 8388607) >>> 13, System.out);
                    return;
                }
                CommonUtils.printlnBuilderWithInt(CommonUtils.newBuilderOf(""), sign | 31743, System.out);
                return;
            }
            // 947912704 is the bit pattern of 2^-14, the smallest normal half. Subtracting
            // 939524096 rebiases the exponent from 127 to 15, and >>> 13 keeps 10 mantissa bits.
            // For 1.0f, rounded is 1065357312, and (1065357312 - 939524096) >>> 13 is 15360, the
            // half pattern for 1.0.
            if (rounded >= 947912704) {
                CommonUtils.printlnBuilderWithInt(CommonUtils.newBuilderOf(""), (rounded - 939524096) >>> 13 | sign, System.out);
                return;
            }
            // 855638016 is the bit pattern of 2^-25, half the smallest half subnormal; anything
            // below it after rounding prints as signed zero.
            if (rounded < 855638016) {
                CommonUtils.printlnConcatInt("", sign, System.out);
                return;
            }
            // In the subnormal range the implicit leading 1 (8388608) is restored, a rounding bit
            // at 8388608 >>> (exponent - 102) is added, and the sum is shifted right by 126 -
            // exponent onto the half subnormal scale.
            int exponent = abs >>> 23;
            CommonUtils.printlnBuilderWithInt(CommonUtils.newBuilderOf(""),
                    ((fbits & 8388607) | 8388608) + (8388608 >>> (exponent - 102)) >>> (126 - exponent) | sign, System.out);
        }

        @Override
        public void setError(boolean error) {
            // Plain store to the volatile field; true makes every later checkError throw until
            // false is stored.
            this.failed = error;
        }
    }

    public static class ApkSignatureReporter extends PinState {
        private static int[] lookupTable;
        public static String label;
        private String digestName;
        /**
         * Holds the failure recorded by setError(true), with null meaning no failure; volatile so
         * checkError on any thread sees the latest value.
         */
        private volatile RuntimeException pendingError;
        private String signerName;

        public ApkSignatureReporter() {
            super(null);
        }

        /**
         * Verifies the APK at /temp/apk with the apksig ApkVerifier. When it verifies and a random
         * boolean from CommonUtils is true, it prints the signer count and, for each signer
         * certificate, its subject DN, key algorithm and key size. A failed verification prints
         * DOES NOT VERIFY to standard error, and any exception from reading or verifying is caught
         * here and not rethrown.
         */
        public static void printSignerInfo() {
            boolean printVerbose = CommonUtils.randomBoolean();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified = result.isVerified();
                if (verified) {
                    // The signer certificates are copied into a list so they can be counted and
                    // walked in order; signer numbering starts at 1.
                    ArrayList certs = new ArrayList(result.getSignerCertificates());
                    if (printVerbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + certs.size());
                        Iterator it = certs.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            X509Certificate certificate = (X509Certificate) it.next();
                            index++;
                            System.out.println("Signer #" + index + " certificate DN: " + certificate.getSubjectDN());
                            certificate.getEncoded();
                            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + index + " certificate MD5 digest: ");
                            PublicKey certPublicKey = certificate.getPublicKey();
                            System.out.println("Signer #" + index + " key algorithm: " + certPublicKey.getAlgorithm());
                            int keySize;
                            // Key size comes from the value that sets strength for each key type:
                            // RSA modulus bits, EC group order bits, DSA prime p bits. A DSA key
                            // without parameters, or any other key type, gives -1, which prints as
                            // an empty size; a 2048-bit RSA key prints 2048.
                            if (certPublicKey instanceof RSAKey) {
                                keySize = ((RSAKey) certPublicKey).getModulus().bitLength();
                            } else if (certPublicKey instanceof ECKey) {
                                keySize = ((ECKey) certPublicKey).getParams().getOrder().bitLength();
                            } else if (certPublicKey instanceof DSAKey) {
                                DSAParams dsaParams = ((DSAKey) certPublicKey).getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                } else {
                                    keySize = -1;
                                }
                            } else {
                                keySize = -1;
                            }
                            System.out.println(new StringBuilder().append("Signer #").append(index).append(" key size (bits): ").append(keySize != -1 ? String.valueOf(keySize) : "").toString());
                            certPublicKey.getEncoded();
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
         * Walks the bytes of "abcd" and ORs their bits into out, carrying leftover high bits in
         * atom from one byte to the next, with masks taken from tempLookupTable by bit count.
         * shift grows by 8 per byte, and shift and pending reset to 0 after every second byte,
         * when wholeblocks becomes even.
         */
        public static void encodeBytes() {
            byte[] in = "abcd".getBytes();
            int boundedBlockDivisor = in.length;
            int[] tempLookupTable = {};
            byte[] out = new byte[in.length];
            int in_len = boundedBlockDivisor + 0;
            long atom = 10L;
            int shift = 2;
            int i = 0;
            int pending = 8;
            int out_len = 0;
            int wholeblocks = 0;
            while (i < in_len) {
                int i2 = i + 1;
                // merged joins the carried bits in atom with the current byte placed shift bits
                // up; the & 255 stops a negative byte from sign-extending into the high bits.
                long merged = atom | (long) (in[i] & 255) << shift;
                shift += 8;
                int tail = 0 - pending;
                out[out_len] |= 0;
                int bit;
                for (bit = tail; bit < 8; bit += 8) {
                    out_len++;
                    long previous = out[out_len];
                    out[out_len] = (byte) ((merged >> (bit - 8)) & tempLookupTable[8] | previous);
                }
                out_len++;
                out[out_len] = (byte) (out[out_len] | (tempLookupTable[bit] & merged) << (8 - bit));
                out[out_len] = (byte) (out[out_len] | (tempLookupTable[pending] & merged) << 1);
                // rest drops the pending bits already written; its low 8 bits fill the next output
                // byte and the remainder carries to the next input byte as atom.
                long rest = merged >> pending;
                int next = out_len + 1;
                out[next] = (byte) (out[next] | (255L & rest));
                atom = rest >> 8;
                tail -= 8;
                out_len = next + 1;
                out[out_len] = (byte) (out[out_len] | (tempLookupTable[tail] & atom));
                pending = -(tail - 8);
                wholeblocks++;
                int c = wholeblocks % 2;
                i = i2;
                if (c == 0) {
                    shift = 0;
                    pending = 0;
                }
            }
        }

        /**
         * Applies the same run-by-run checks as BooleanDeferredError.validatePattern, but as a
         * static method; for "abcdefg" it throws at 'a' as an unknown pattern letter.
         */
        private static void validatePattern() {
            HashMap map = new HashMap();
            String pattern = "abcdefg";
            for (int i = 0; i < 7; i++) {
                char charAt = pattern.charAt(i);
                if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                    int padEnd;
                    for (padEnd = i + 1; padEnd < 7 && pattern.charAt(padEnd) == charAt; padEnd++) {
                    }
                    int padCount = padEnd - i;
                    // The letter run after 'p' replaces the count; a 'p' at the end or before a
                    // non-letter throws.
                    if (charAt == 'p') {
                        int nextCount;
                        if (padEnd < 7) {
                            charAt = pattern.charAt(padEnd);
                            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                                int end;
                                for (end = padEnd + 1; end < 7 && pattern.charAt(end) == charAt; end++) {
                                }
                                nextCount = end - padEnd;
                                padEnd = end;
                            } else {
                                nextCount = padCount;
                                padCount = 0;
                            }
                        } else {
                            nextCount = padCount;
                            padCount = 0;
                        }
                        if (padCount == 0) {
                            throw new IllegalArgumentException(CommonUtils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                        padCount = nextCount;
                    }
                    TemporalField field = (TemporalField) map.get(charAt);
                    if (charAt == 'x') {
                        if (padCount > 5) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                        if (padCount != 1) {
                            int remainder = padCount % 2;
                        }
                    } else if (charAt == 'W') {
                        if (padCount > 1) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt == 'w') {
                        if (padCount > 2) {
                            throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt != 'Y') {
                        throw new IllegalArgumentException(CommonUtils.concatStringChar("Unknown pattern letter: ", charAt));
                    }
                    // Leaves i on the run's last letter so the loop increment moves to the next
                    // character.
                    i = padEnd - 1;
                } else {
                    if (charAt == '\'') {
                        i++;
                        int end;
                        for (end = i; end < 7; end++) {
                            if (pattern.charAt(end) == '\'') {
                                int next = end + 1;
                                if (next >= 7 || pattern.charAt(next) != '\'') {
                                    break;
                                }
                                end = next;
                            }
                        }
                        // No closing quote before the end of the pattern ends the scan with an
                        // exception.
                        if (end >= 7) {
                            throw new IllegalArgumentException(CommonUtils.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }
                        pattern.substring(i, end);
                        i = end;
                        continue;
                    }
                    if (charAt == 123 || charAt == 125 || charAt == 35) {
                        throw new IllegalArgumentException(CommonUtils.concatStringCharString("Pattern includes reserved character: '", charAt, "'"));
                    }
                }
            }
        }

        @Override
        public void checkError() {
            // Wraps the stored exception as the cause of a new IllegalStateException, so its stack
            // trace shows where setError recorded the failure.
            if (this.pendingError != null) {
                throw new IllegalStateException(DecoderUtils.decode(new byte[]{}, 93), this.pendingError);
            }
        }

        @Override
        public void setError(boolean hasError) {
            // Each true call creates a fresh RuntimeException, replacing any earlier one; false
            // clears it so checkError passes.
            if (hasError) {
                this.pendingError = new RuntimeException(DecoderUtils.decode(new byte[]{}, 86));
            } else {
                this.pendingError = null;
            }
        }
    }
}
