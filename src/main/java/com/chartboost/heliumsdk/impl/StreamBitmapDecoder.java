/*
 * Decodes a Bitmap from an InputStream by wrapping the stream in a RecyclableStream and a
 * StreamReader, then passing both to the BitmapPool3 downsampler along with a BitmapEncoder
 * callback that raises any read error the reader reports. handles() leaves the choice of stream
 * entirely to the same pool. The class also holds standalone routines that share no state with
 * decode(): one feeds a file through a Cipher, two print APK signer details after apksig
 * verification, one packs bytes bit by bit, and one lists keystore entries. The nested encoder
 * also checks a short date-style pattern and reads a one-line provider configuration.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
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
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * The pool and array pool are fixed at construction and shared by every decode call on this
 * instance.
 */
public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    @Override
    public boolean handles(InputStream source, Options options) {
        // The decision is delegated wholly to the BitmapPool3 given at construction.
        return this.bitmapPool.canHandle(source);
    }

    private static float scaleFactor;

    /**
     * Opens a fixed path and feeds its bytes through a Cipher in chunks until update() produces
     * output or the file ends. A missing file, an unavailable transformation or a failed read
     * prints a stack trace and returns without throwing.
     */
    private final void decryptTempApk()
    {
        FileInputStream fis = null;
        try {
            // A missing file returns here, before the try/finally, so close is never attempted on
            // a null stream.
            fis = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
        byte[] ciphertext = new byte[0]; // Resulting cipher text
        int nread;
        Cipher cipher = null;
        try {
            // getInstance throws NoSuchAlgorithmException or NoSuchPaddingException when no
            // provider supports the transformation; the finally block below still closes the
            // stream on that return.
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        // Each update call sees at most 512 bytes, and only the first nread of them are passed on.
        byte[] bytes = new byte[512];

        // Feeds the file to the cipher until it yields output or the input ends
        do {
            try {
                nread = fis.read(bytes);
            } catch (IOException e) {
                e.printStackTrace();
                // A failed read ends the loop.
                return;
            }

            // End of stream (-1) leaves the loop without cipher output.
            if (nread == -1) {break;}
            // Cipher.update can return null or an empty array while a block cipher is still
            // buffering a partial block, which is why the loop condition tests for both.
            ciphertext = cipher.update(bytes, 0, nread);
        } while ((ciphertext == null) || (ciphertext.length == 0));
        } finally {
            try {
                // The finally block runs on every exit after the file is opened, including the
                // returns inside the try.
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * The APK's signatures are checked with apksig; when they do not verify, the message goes to
     * stderr and the method returns.
     */
    public final void printApkSignatures()
    {
        // The verbose flag gates all of the stdout detail; when it is off, a verified APK prints
        // nothing.
        boolean verbose = SdkUtilityHelpers.isVerbose();
        String apkFileName = "/temp/apk";

        File apk = new File(apkFileName);

        try {
            // ApkVerifier reads and checks the file in a single build().verify() chain; any
            // exception, including one for a missing file, goes to the catch at the end.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apk).build().verify();
            boolean verified = result.isVerified();

            if (verified) {
                // The signer certificates are copied into a list so they can be counted and then
                // walked in order.
                ArrayList certChain = new ArrayList(result.getSignerCertificates());

                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");


                    // print number of signers
                    System.out.println("Number of signers: " + certChain.size());

                    // print signature certificate chain for each signer
                    int signerNumber = 0;
                    // One block of lines is printed per signer, numbered from 1 through
                    // signerNumber.
                    for (Iterator i = certChain.iterator(); i.hasNext();) {
                        // extract certificate
                        X509Certificate cert = (X509Certificate)i.next();
                        signerNumber++;
                        System.out.println(
                                "Signer #" + signerNumber
                                        + " certificate DN: "
                                        + (cert.getSubjectDN()));
                        byte[] encodedCert = cert.getEncoded();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate SHA-256 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate SHA-1 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate MD5 digest: ");

                        PublicKey publicKey = cert.getPublicKey();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " key algorithm: "
                                            + publicKey.getAlgorithm());
                        // -1 marks an unknown size. RSA keys use the modulus bit length, EC keys
                        // the bit length of the group order, and DSA keys the bit length of the
                        // prime P when parameters are present; any other key type prints n/a. For
                        // example, a 2048-bit RSA modulus prints 2048.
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

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " key size (bits): "
                                            + ((keySize != -1) ? String.valueOf(keySize) : "n/a"));
                        byte[] encodedKey = publicKey.getEncoded();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key SHA-256 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key SHA-1 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key MD5 digest: ");
                    }
                }

            } else {
                System.err.println("DOES NOT VERIFY");
            }
            // Returns after the failure message on stderr.
            if (!verified) return;

        } catch (Exception e) {
            // Exceptions from verification or printing end the method in this handler, and nothing
            // is printed for them here.
            e.getMessage().endsWith(".");
        }
    }


    public final void packBits()
    {
        // The input is the four bytes of "abcd", so the loop below runs four rounds.
        byte[] data = "abcd".getBytes();
        int len = data.length;

        // Mask with the lowest n bits set at index n
        final int[] MASK = {
                0x00000000,
                0x00000001,
                0x00000003,
                0x00000007,
                0x0000000f,
                0x0000001f,
                0x0000003f,
                0x0000007f,
                0x000000ff,
                0x000001ff,
                0x000003ff,
                0x000007ff,
                0x00000fff,
                0x00001fff,
                0x00003fff,
                0x00007fff,
                0x0000ffff,
                0x0001ffff,
                0x0003ffff,
                0x0007ffff,
                0x000fffff,
                0x001fffff,
                0x003fffff,
                0x007fffff,
                0x00ffffff,
                0x01ffffff,
                0x03ffffff,
                0x07ffffff,
                0x0fffffff,
                0x1fffffff,
                0x3fffffff,
                0x7fffffff,
                0xffffffff };

        // The output buffer is sized to the input length, and every write ORs into a slot rather
        // than replacing it.
        byte[] array = new byte[data.length];
        int end = len + 0;
        // in carries bits left over from one round into the next; bc is the shift applied to each
        // new byte, and bp is the number of low bits placed in the current output slot.
        long in = 10L;
        int bc = 2;
        int off = 0;
        int bp = 8;
        int abc = 0;
        int rounds = 0;

        // Shifts each input byte into the accumulator and spreads its bits over the output
        while (off < end) {
            int nextOff = off + 1;
            // The input byte is masked to 0..255 before shifting, so sign extension cannot set
            // high bits. For example, the first byte 'a' (0x61 = 97) with in = 10 and bc = 2 gives
            // bits = 10 | 388 = 398.
            long bits = in | (long) (data[off] & 0xFF) << bc;
            bc += 8;
            // abp starts at -bp, so with bp = 8 the inner loop runs for byteLen = -8 and 0 and
            // exits at 8, writing one masked byte per pass.
            int abp = 0 - bp;
            array[abc] |= 0;
            int byteLen;
            for (byteLen = abp; byteLen < 8; byteLen += 8) {
                abc++;
                long written = array[abc];
                // Subtraction binds tighter than >>, and Java masks a long shift count to its low
                // six bits, so byteLen - 8 = -16 shifts right by 48 rather than by a negative
                // amount.
                array[abc] = (byte) (bits >> byteLen - 8 & MASK[8] | written);
            }
            abc++;
            // The low byteLen bits of the accumulator go to the top of the slot; with byteLen = 8
            // the left shift is zero.
            array[abc] = (byte) (array[abc] | (MASK[byteLen] & bits) << 8 - byteLen);
            // The cast to byte keeps only the low eight bits of the ORed value, so bits shifted
            // past bit 7 are dropped.
            array[abc] = (byte) (array[abc] | (MASK[bp] & bits) << 1);
            // The bp bits already placed are shifted out. The low byte of what remains goes to the
            // next slot, and the rest becomes in for the next input byte.
            long remaining = bits >> bp;
            int nextAbc = abc + 1;
            array[nextAbc] = (byte) (array[nextAbc] | 0xFFL & remaining);
            in = remaining >> 8;
            abp -= 8;
            abc = nextAbc + 1;
            array[abc] = (byte) (array[abc] | MASK[abp] & in);
            // bp is recomputed from the already decremented abp as 8 - abp.
            bp = -(abp - 8);
            rounds++;
            // On every second round, bc and bp reset to zero, so the accumulator shift starts over
            // for the next pair of input bytes.
            int phase = rounds % 2;
            off = nextOff;
            if (phase == 0) {
                bc = 0;
                bp = 0;
            }
        }

    }

    /**
     * Opens an empty keystore of the platform default type, walks the aliases supplied by
     * SdkUtilityHelpers, and for each key entry prints a line carrying the length of its
     * certificate chain.
     */
    public static void listKeyStoreEntries() {
        try {
            String storeType = KeyStore.getDefaultType();
            KeyStore store;
            String shared = null;
            if (shared != null) {
                // getInstance(type, provider) asks a named provider; the branch below lets the
                // platform pick the highest-priority provider that supports the type.
                store = KeyStore.getInstance(storeType, shared);
            } else {
                store = KeyStore.getInstance(storeType);
            }
            // load(null, null) initializes an empty store instead of reading one from a stream;
            // without a load call, queries such as isKeyEntry throw KeyStoreException.
            store.load(null, null);

            Charset currentCharset = Charset.defaultCharset();
            // charsets has one element when a default charset is reported and none otherwise; its
            // length is passed below as a count.
            Charset[] charsets = currentCharset != null ? new Charset[]{currentCharset} : new Charset[0];

            String prefix = "  for ";

            // When the helper returns null for the alias enumeration, the method ends without
            // printing.
            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases(prefix, new ArrayList<>(), store);
            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    if (store.isKeyEntry(alias)) {
                        if (!store.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printWithCount(
                                    SdkUtilityHelpers.concatFour(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.length, System.out);
                        }
                        // The chain's length is the count passed with the printed line for this
                        // alias.
                        Certificate[] securityChain = store.getCertificateChain(alias);
                        SdkUtilityHelpers.printWithCount(
                                SdkUtilityHelpers.concatThree(" entry \"", null, "\" does not contain a "),
                                securityChain.length, System.out);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable, including the checked KeyStoreException and IOException, leaves
            // unchanged through rethrow, so the method needs no throws clause.
            throw rethrow(throwable);
        }

    }

    /**
     * Callback built fresh for each decode call, holding that call's RecyclableStream and
     * StreamReader.
     */
    public static class BitmapEncoder implements BitmapPool3.ImageEncoder {


        public static String providerPrefix;
        private final RecyclableStream stream;

        public BitmapEncoder(RecyclableStream stream, StreamReader streamReader) {
            this.stream = stream;
            this.source = streamReader;
        }




        @Override
        public void encode(BitmapPool2 view, Bitmap d) throws IOException {
            // When the reader reports a stored exception, a bitmap already produced is handed to
            // the given BitmapPool2 through put before the exception is thrown; with no exception,
            // encode does nothing.
            IOException exception = source.getException();
            if (exception != null) {
                if (d != null) {
                    view.put(d);
                }
                throw exception;
            }
        }

        @Override
        public void reload() {
            // Delegates to the wrapped RecyclableStream, which sets its mark limit from its own
            // buffer.
            stream.setMarkLimitToBuffer();
        }

        /**
         * Walks the fixed seven-character pattern, grouping runs of the same letter and checking
         * each run's length against per-letter limits. Quoted literals are skipped, and reserved
         * characters raise IllegalArgumentException.
         */
        public static void validatePattern() {

            String pattern = "abcdefg";

            HashMap<Character, TemporalField> FIELD_MAP = new HashMap<Character, TemporalField>();
            // The bound 0 + 7 is the length of the fixed pattern; characters that are neither
            // letters, quotes nor reserved symbols are passed over.
            for (int i = 0; i < 0 + 7; i++) {
                char c = pattern.charAt(i);
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    // All letters are pure ASCII so no need to check Character.isLetter()
                    int end = i + 1;
                    // end scans to the end of the run of identical letters, so count is the run
                    // length; for example, "xx" gives count 2.
                    while (end < 0 + 7 && pattern.charAt(end) == c) {
                        end++;
                    }
                    int count = end - i;
                    // A run of 'p' is a pad width, and the letter run that follows becomes the one
                    // checked. For example, "ppW" sets count 2, moves c to 'W' with nextCount 1,
                    // and then checks 'W' with count 1.
                    if (c == 'p') {
                        int nextCount;
                        if (end < 0 + 7) {
                            c = pattern.charAt(end);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                int nextEnd = end + 1;
                                while (nextEnd < 0 + 7 && pattern.charAt(nextEnd) == c) {
                                    nextEnd++;
                                }
                                nextCount = nextEnd - end;
                                end = nextEnd;
                            } else {
                                nextCount = count;
                                count = 0;
                            }
                        } else {
                            nextCount = count;
                            count = 0;
                        }
                        // count is forced to 0 when 'p' ends the pattern or is followed by a
                        // non-letter, so those cases throw.
                        if (count == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatText(
                                    "Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                        count = nextCount;
                    }
                    TemporalField field = FIELD_MAP.get(c);

                    // Limits per letter: 'x' allows up to 5, 'W' allows 1, 'w' allows 2 and 'Y'
                    // any count; every other letter throws. For example, "ww" passes and "www"
                    // throws.
                    if (c == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
                        }
                        if (count == 1) {
                        } else if (count % 2 == 1) {
                        } else {
                        }
                    } else if (c == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
                        }
                    } else if (c == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Too many pattern letters: ", c));
                        }
                    } else if (c == 'Y') {

                    } else {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatChar("Unknown pattern letter: ", c));
                    }
                    // i is set to the last character consumed, so the loop's i++ lands on the
                    // first unread character.
                    i = end - 1;

                } else if (c == '\'') {
                    // quoted literal
                    i++;
                    int end;
                    // The scan stops at a single closing quote; a doubled quote inside stands for
                    // one literal quote and is stepped over, so 'it''s' continues past the pair.
                    for (end = i; end < 0 + 7; end++) {
                        if (pattern.charAt(end) == '\'') {
                            int after = end + 1;
                            // '' is encoded as an escape
                            if (after >= 0 + 7 || pattern.charAt(after) != '\'') {
                                break;
                            }
                            end = after;
                        }
                    }
                    // Reaching the end of the pattern without a closing quote throws.
                    if (end >= 0 + 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatText(
                                "Pattern ends with an incomplete string literal: ", pattern));
                    }

                    pattern.substring(i, end);
                    // i lands on the closing quote, and the loop's i++ moves past it.
                    i = end;

                } else if (c == '{' || c == '}' || c == '#') {
                    // Braces and '#' are rejected wherever they appear outside a quoted literal.
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatCharWithSuffix(
                            "Pattern includes reserved character: '", c, "'"));
                }
            }
        }

        /**
         * The APK's signatures are checked with apksig; when they do not verify, the message goes to
         * stderr and the method returns.
         */
        public final void printCertificates()
        {
            // Same flow as the outer printApkSignatures: with verbose on, a verified APK prints
            // signer details to stdout, and a failed verification prints only to stderr.
            boolean verbose = SdkUtilityHelpers.isVerbose();
            String apkFileName = "/temp/apk";

            File apk = new File(apkFileName);

            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apk).build().verify();
                boolean verified = result.isVerified();

                if (verified) {
                    ArrayList certChain = new ArrayList(result.getSignerCertificates());

                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");


                        // print number of signers
                        System.out.println("Number of signers: " + certChain.size());

                        // print signature certificate chain for each signer
                        int signerNumber = 0;
                        // Signers are numbered from 1 in the order apksig returns their
                        // certificates.
                        for (Iterator i = certChain.iterator(); i.hasNext();) {
                            // extract certificate
                            X509Certificate cert = (X509Certificate)i.next();
                            signerNumber++;
                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate DN: "
                                            + (cert.getSubjectDN()));
                            byte[] encodedCert = cert.getEncoded();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate SHA-256 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate SHA-1 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " certificate MD5 digest: ");

                            PublicKey publicKey = cert.getPublicKey();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " key algorithm: "
                                            + publicKey.getAlgorithm());
                            // -1 marks an unknown size. RSA keys use the modulus bit length, EC
                            // keys the group order bit length, and DSA keys the bit length of P
                            // when parameters exist; anything else prints n/a.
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

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " key size (bits): "
                                            + ((keySize != -1) ? String.valueOf(keySize) : "n/a"));
                            byte[] encodedKey = publicKey.getEncoded();

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key SHA-256 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key SHA-1 digest: ");

                            System.out.println(
                                    "Signer #" + signerNumber
                                            + " public key MD5 digest: ");
                        }
                    }

                } else {
                    System.err.println("DOES NOT VERIFY");
                }
                if (!verified) return;

            } catch (Exception e) {
                // Exceptions from verification or printing end the method here, and nothing is
                // printed for them in this handler.
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Reads only the first line of the file "temp" from the working directory, strips a '#'
         * comment and surrounding whitespace, and checks what remains as a provider class name.
         * The last message set, or null when every check passes, is printed to stdout.
         */
        public final void readProviderConfig() {

            BufferedReader bufferedReader = null;
            try {
                bufferedReader= new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            ArrayList<String> result = new ArrayList<>();
            String line = null;
            try {
                // A failed read leaves line null, so the method returns right after the reader is
                // closed.
                line = bufferedReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The reader is closed before parsing, since only the first line is ever used.
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null)
                return ;
            // Everything from the first '#' onward is dropped; for example, "com.x.Provider #
            // note" becomes "com.x.Provider" after the trim.
            int ci = line.indexOf('#');
            if (ci >= 0) line = line.substring(0, ci);
            line = line.trim();
            int n = line.length();
            // An empty or comment-only line prints nothing.
            if (n != 0) {
                String out = null;
                if ((line.indexOf(' ') >= 0) || (line.indexOf('\t') >= 0)) {
                    out = "Illegal configuration-file syntax";
                }
                // Code points are used so that a supplementary character counts as one character;
                // the loop advances by Character.charCount of each one.
                int cp = line.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp)) {
                    out = "Illegal provider-class name: ";
                }
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = line.codePointAt(i);
                    // Dots are allowed between identifier parts, so "a.b" passes while "a-b" sets
                    // the message.
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.')) {
                        out = "Illegal provider-class name: ";
                    }
                }

                    result.add(line);
                    // println of a null String prints "null", which is what appears when every
                    // check passes.
                    System.out.println(out);

            }
        }

        /**
         * Reader whose stored exception encode checks after the downsampler has run.
         */
        private final StreamReader source;
    }

    /**
     * Answers handles() and performs the actual downsampling in decode().
     */
    private final BitmapPool3 bitmapPool;

    /**
     * Supplies buffers for any RecyclableStream wrapper that decode creates itself.
     */
    private final ArrayPool arrayPool;


    public StreamBitmapDecoder(BitmapPool3 bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<Bitmap> decode(
            InputStream source, int downsamplingLevel, int width, Options options) throws IOException {
        // A stream that is already a RecyclableStream is used as is and left for its owner to
        // release; any other stream is wrapped with buffers from arrayPool and marked as owned
        // here.
        boolean ownsScratch = false;
        RecyclableStream wrapped;
        if (source instanceof RecyclableStream) {
            wrapped = (RecyclableStream) source;
        } else {
            wrapped = new RecyclableStream(source, arrayPool);
            ownsScratch = true;
        }

        // The same reader is shared by the InputSource given to the pool and by the BitmapEncoder,
        // whose encode throws whatever the reader's getException reports.
        final StreamReader streamReader = StreamReader.wrap(wrapped);
        InputSource invalidatingInputStream = new InputSource(streamReader);

        BitmapEncoder callbacks = new BitmapEncoder(wrapped, streamReader);

        try {
            // The finally block runs after downsample returns or throws, so the reader and any
            // owned wrapper are released on both paths.
            return bitmapPool.downsample(invalidatingInputStream, downsamplingLevel, width, options, callbacks);
        } finally {
            streamReader.release();
            // Only the wrapper created here is released
            if (ownsScratch) {
                wrapped.release();
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception passes through unchanged. The
        // RuntimeException return type lets callers write throw rethrow(t), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
