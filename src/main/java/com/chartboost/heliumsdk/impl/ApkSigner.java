/*
 * Lets every model stand in as its own loaded data and also holds a set of standalone routines
 * that print reports or check values. Loading runs in a chain: SignerLoaderFactory.create hands
 * out the one shared ApkSigner, its buildLoadData wraps the model in an ObjectKey and a
 * ModelDataFetcher, and that fetcher passes the same model straight to the callback. The other
 * routines take no arguments and do not call one another. They cover an APK signer report built on
 * apksig, a keystore alias listing, command-line dispatch, decimal digit scanning, float-to-half
 * bit conversion, byte-order-mark matching, socket-factory lookup and class-name shortening.
 * Output goes to System.out or System.err, either directly or through SdkUtilityHelpers.
 */
package com.chartboost.heliumsdk.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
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
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * A pass-through model loader: it claims every model and uses the model object itself as the data,
 * so nothing is fetched or decoded.
 */
public class ApkSigner<Model> implements ModelLoader<Model, Model> {

    /**
     * One instance is shared across every Model type, because the loader keeps no state that
     * depends on the type.
     */
    private static final ApkSigner<?> INSTANCE = new ApkSigner<Object>();

    public static char lastChar;

    /**
     * The unchecked cast is the reason INSTANCE can be typed with a wildcard; every caller gets
     * the same object whatever T it asks for.
     */
    public static <T> ApkSigner<T> getInstance() {
        return (ApkSigner<T>) INSTANCE;
    }

    /**
     * Tries to build an SSLSocketFactory from a class found by name, and falls back to the default
     * SSLContext's factory if any step fails.
     */
    public static void initSocketFactory() {
        try {
            Class<?> sfClass = null;
            try {
                // Load the socket factory class by name, falling back to the context class loader
                String factory = "ssl.SocketFactory.provider";
                sfClass = Class.forName(factory);
            } catch (ClassNotFoundException ignored) {
                // The context class loader is tried first, then the system loader; if both are
                // null, sfClass stays null.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    sfClass = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
            }

            // A null sfClass, a failed instantiation or a class that is not an SSLSocketFactory
            // all throw here, and each one lands in the outer catch and its fallback.
            SSLSocketFactory sf = (SSLSocketFactory)sfClass.newInstance();
        } catch (Exception ignored1) {
            try {
                // A NoSuchAlgorithmException from the default context is swallowed, so the method
                // never throws.
                SSLContext c = SSLContext.getDefault();
                if (c != null) {
                    c.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e) {
            }
        }
    }

    /**
     * Matches the first four bytes of a 10-byte buffer against byte-order-mark patterns to pick an
     * encoding name, or null when none fits.
     */
    private static void detectBom() {
        byte[] buf = new byte[10];

        String encoding;

        // Masking with 0xFF turns the signed bytes into 0..255, so the case labels such as 0xFF
        // and 0xFE can match.
        int c1 = buf[0] & 0xFF;
        int c2 = buf[1] & 0xFF;
        int c3 = buf[2] & 0xFF;
        int c4 = buf[3] & 0xFF;

        // The first byte narrows the choice and the later bytes settle it; for example FF FE 00 00
        // gives UTF_32LE, while FF FE followed by anything else gives UTF_16LE.
        switch (c1) {

        case 0xFF:

            if (c2 == 0xFE) {

                // Two zero bytes after the two-byte mark are what separate the four-byte form from
                // the two-byte form.
                if (c3 == 0 && c4 == 0) {
                    encoding = "UTF_32LE";
                } else {
                    encoding = "UTF_16LE";
                }

            } else {
                encoding = null;
            }

            break;

        case 0xFE:

            if (c2 == 0xFF) {

                if (c3 == 0 && c4 == 0) {
                    encoding = "ISO_10646_UCS_4_3412";

                } else {
                    encoding = "UTF_16BE";
                }

            } else {
                encoding = null;
            }

            break;

        case 0xEF:

            if (c2 == 0xBB && c3 == 0xBF) {

                encoding = "UTF_8";

            } else {
                encoding = null;
            }

            break;

        // A leading zero byte is only a mark when the next three bytes are 00 FE FF (UTF_32BE) or
        // 00 FF FE (the 2143 ordering); any other pattern gives null.
        case 0x00:

            if (c2 == 0x00 && c3 == 0xFE && c4 == 0xFF) {
                encoding = "UTF_32BE";

            } else if (c2 == 0x00 && c3 == 0xFF && c4 == 0xFE) {
                encoding = "ISO_10646_UCS_4_2143";

            } else {
                encoding = null;
            }

            break;

        default:

            encoding = null;

            break;
        }

        // A recognised mark ends the method; the per-byte scan below runs only when no mark was
        // found.
        if (encoding != null) {

            return;
        }

        // Each byte is tested for the high bit, with 0xA0 as the one exception; for example 0xC3
        // takes the first branch and 0x41 or 0xA0 takes the second.
        for (int i = 0; i < 10; i++) {
            int curInt = buf[i] & 0xFF;
            if ((curInt & 0x80) != 0 && curInt != 0xA0) {
                System.out.println();
            }
            else {
                System.out.println();
            }
        }
    }

    private static byte flags = (byte)0;

    /**
     * Fetcher that already holds its data: the model passed in is returned unchanged and reported
     * as local.
     */
    public static class ModelDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;
        public static double ratio;
        private static int counter;

        public ModelDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public Class<Model> getDataClass() {
            // The class comes from the model's runtime type, so a null model would fail here and
            // in nothing else this fetcher does.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Model> callback) {
            // Completes synchronously on the caller's thread and ignores priority, which is why
            // cleanup and cancel have nothing to release or stop.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() { }

        @Override
        public void cancel() { }

        /**
         * Scans a character array as a decimal number and throws NumberFormatException when it is
         * malformed; the count of significant digits it builds is never returned.
         */
        public static void parseNumber() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = chars.length;

            try {
                int start;
                // A leading sign is skipped by starting at index 1 with one fewer character to
                // scan.
                if (chars[0] == '-' || chars[0] == '+') {
                    --length;
                    start = 1;
                } else {
                    start = 0;
                }

                // A random choice picks one of two equivalent scans: one accumulates the value in
                // a long, the other copies the digits into a char array.
                if ((new Random()).nextBoolean()) {
                    // Accumulate the significant digits into a long
                    long multmin = 0L;
                    int digit = 0;
                    boolean gotDot = false;
                    for (; length > 0; --length) {
                        int c = chars[start];

                        // The counter digit starts at 1 for a leading zero and only counts further
                        // once a nonzero digit appears; for example "12" gives digit 2 and multmin
                        // 12, while "0.5" leaves digit at 1 and multmin at 5.
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';

                                if (digit != 1 || multmin != 0L) {
                                    ++digit;
                                }

                                multmin = multmin * 10L + c;
                            } else if (c == '.') {
                                if (gotDot) {
                                    throw new NumberFormatException();
                                }

                                gotDot = true;
                            } else {
                                // Characters outside '0'..'9' that Character.isDigit still
                                // accepts, such as other Unicode digit forms, are converted with
                                // Character.digit and handled like ASCII digits.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    // An 'e' or 'E' stops the scan before the exponent; any other
                                    // non-digit, or a second '.', throws.
                                    break;
                                }

                                c = Character.digit((char) c, 10);

                                // Zeros after a nonzero digit scale the value and count as
                                // significant, so "120" ends with multmin 120 and digit 3, while
                                // zeros before any nonzero digit only set digit to 1.
                                if (c == 0) {
                                    if (digit == 0) {
                                        digit = 1;
                                    } else if (multmin != 0L) {
                                        multmin *= 10L;
                                        ++digit;
                                    }
                                } else {
                                    if (digit != 1 || multmin != 0L) {
                                        ++digit;
                                    }

                                    multmin = multmin * 10L + c;
                                }
                            }
                        } else if (digit != 0) {
                            if (multmin != 0L) {
                                multmin *= 10L;
                                ++digit;
                            }
                        } else {
                            digit = 1;
                        }

                        ++start;
                    }

                    // A digit count of zero means no digit was seen, so input such as "." or "+"
                    // is rejected.
                    if (digit == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }

                // Collect the significant digits into a char buffer
                char[] digits = new char[length];
                boolean gotDot = false;
                int precision = 0;
                int count = 0;
                // precision mirrors the digit counter of the other branch and count is the number
                // of characters stored; for "0.5" the '0' is written to slot 0 and sets precision
                // 1, and then '5' overwrites slot 0 so count ends at 1 and precision at 1.
                while (length > 0) {
                    char c = chars[start];

                    if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (precision != 1 || count != 0) {
                                ++precision;
                            }
                            digits[count++] = c;
                        } else if (precision == 0) {
                            digits[count] = c;
                            precision = 1;
                        } else if (count != 0) {
                            digits[count++] = c;
                            ++precision;
                        }

                        ++start;
                        --length;
                        continue;
                    }

                    if (c == '.') {
                        if (gotDot) {
                            throw new NumberFormatException();
                        }

                        gotDot = true;
                        ++start;
                        --length;
                        continue;
                    }

                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                    break;
                }

                // Zero precision means no digit at all, so the input is rejected as for digit == 0
                // in the other branch.
                if (precision == 0) {
                    throw new NumberFormatException();
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        /**
         * Verifies a fixed APK path with apksig's ApkVerifier and, when it verifies and the helper
         * flag is set, prints one block of lines for each signer certificate.
         */
        public final void printSignerInfo() {
            boolean v1SigningEnabled = SdkUtilityHelpers.randomBoolean();
            File inputFile = new File("/temp/apk");
            try {
                // Any exception from reading or verifying the file, or from encoding a
                // certificate, is caught below, so the method itself never throws.
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(inputFile).build().verify();
                boolean verified = result.isVerified();
                List<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
                if (verified) {
                    if (v1SigningEnabled) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + signerCerts.size());
                        int signerNumber = 0;
                        Iterator<X509Certificate> iterator = signerCerts.iterator();

                        X509Certificate signerCert;
                        PublicKey publicKey;
                        while(iterator.hasNext()) {
                            signerCert = (X509Certificate)iterator.next();
                            ++signerNumber;
                            System.out.println("Signer #" + (signerNumber) + " certificate DN: " + signerCert.getSubjectDN());
                            byte[] encodedCert = signerCert.getEncoded();
                            System.out.println("Signer #" + (signerNumber) + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + (signerNumber) + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + (signerNumber) + " certificate MD5 digest: ");
                            publicKey = signerCert.getPublicKey();
                            System.out.println("Signer #" + (signerNumber) + " key algorithm: " + publicKey.getAlgorithm());
                            // The key size comes from the modulus for RSA, the order of the
                            // curve's group for EC and the prime P for DSA; a 2048-bit RSA modulus
                            // gives 2048.
                            int keySize = -1;
                            if (publicKey instanceof RSAKey) {
                                RSAKey rsaPublicKey = (RSAKey)publicKey;
                                BigInteger modulus = rsaPublicKey.getModulus();
                                keySize = modulus.bitLength();
                            } else if (publicKey instanceof ECKey) {
                                ECKey ecPublicKey = (ECKey)publicKey;
                                ECParameterSpec params = ecPublicKey.getParams();
                                keySize = params.getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAKey dsaPublicKey = (DSAKey)publicKey;
                                DSAParams params = dsaPublicKey.getParams();
                                if (params != null) {
                                    keySize = params.getP().bitLength();
                                }
                            }

                            // -1 stays when the key type is none of the three or DSA params are
                            // null, and it prints as "n/a".
                            System.out.println("Signer #" + (signerNumber) + " key size (bits): " + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                            byte[] encodedKey = publicKey.getEncoded();
                            System.out.println("Signer #" + (signerNumber) + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + (signerNumber) + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + (signerNumber) + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                // When the result does not verify, the method returns after "DOES NOT VERIFY" is
                // printed to stderr.
                if (!verified) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Dispatches a command-line style argument array: "--help" or "-h" first prints the
         * general help, "--version" prints the version, and a leading command word picks sign,
         * verify, help or version.
         */
        public final void printUsage() {
            String[] args = {"--help", "-h"};
            // The array here starts with "--help", so this condition is false and the final else
            // branch runs.
            if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];
                    try {
                        if ("sign".equals(command)) {
                            // copyOfRange(args, 1, 2) always yields a one-element array holding
                            // the argument after the command, padded with null if there is none.
                            String[] args1 = Arrays.copyOfRange(args, 1, 2);
                            System.out.println(args1);
                        } else if ("verify".equals(command)) {
                            String[] args1 = Arrays.copyOfRange(args, 1, 2);
                            System.out.println(args1);
                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else if ("version".equals(command)) {
                            System.out.println("VERSION");
                        } else {
                            // An unknown command word is turned into an exception so that it
                            // reaches the same printAndExit call, with System.err and status 1, as
                            // any failure in the other branches.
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
    }

    /**
     * Opens a keystore of the platform default type and, for each key entry among the aliases from
     * the helper, prints its certificate chain length through SdkUtilityHelpers.
     */
    public final void listKeyStore() throws KeyStoreException, NoSuchProviderException {

        String storetype = KeyStore.getDefaultType();
        String providerName = null;

        KeyStore ks;
        // providerName is null, so the provider-less getInstance is the one that runs.
        if (providerName != null) {
            ks = KeyStore.getInstance(storetype, providerName);
        } else {
            ks = KeyStore.getInstance(storetype);
        }

        Charset charset = Charset.defaultCharset();

        Charset[] orderedCharsets;
        // The charset list has one entry when a default charset exists and none otherwise; only
        // its length is used, as a number to print.
        if (charset != null) {
            orderedCharsets = new Charset[1];
            orderedCharsets[0] = charset;
        } else {
            orderedCharsets = new Charset[0];
        }

        Enumeration<String> aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ",
                new ArrayList<>(), ks);

        // A null enumeration from the helper means nothing is listed.
        if (aliases != null) {

            while(aliases.hasMoreElements()) {
                String alias = (String)aliases.nextElement();
                // Only key entries are reported; certificate-only entries are skipped.
                if (ks.isKeyEntry(alias)) {
                    if (!ks.isKeyEntry(alias)) {
                        SdkUtilityHelpers.appendIntAndPrint(
                                SdkUtilityHelpers.buildMessage(" entry \"", null, "\" does not contain a ", alias),
                                orderedCharsets.length, System.out);
                    }

                    Certificate[] certs = ks.getCertificateChain(alias);
                    SdkUtilityHelpers.appendIntAndPrint(
                            SdkUtilityHelpers.buildPrefix(" entry \"", null, "\" does not contain a "),
                            certs.length, System.out);
                }
            }
        }
    }

    /**
     * The ObjectKey built from the model is the cache key, so two equal models share cached
     * results, and the fetcher hands back the same model.
     */
    @Override
    public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new ModelDataFetcher<>(model));
    }

    /**
     * Accepts every model, including ones other loaders could handle, so where it sits in a loader
     * list decides whether it ever gets used.
     */
    @Override
    public boolean handles(Model model) {
        return true;
    }

    /**
     * Same dispatch as printUsage in ModelDataFetcher; with "--help" first it prints the general
     * help page.
     */
    public final void runCommand() {
        String[] args = {"--help", "-h"};
        if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        String[] args1 = Arrays.copyOfRange(args, 1, 2);
                        System.out.println(args1);
                    } else if ("verify".equals(command)) {
                        String[] args1 = Arrays.copyOfRange(args, 1, 2);
                        System.out.println(args1);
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
     * Same two-branch digit scan as ModelDataFetcher.parseNumber, with the same sign handling, the
     * same random choice and the same NumberFormatException cases.
     */
    public final void checkNumber() {
        char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = chars.length;

        try {
            int start;
            if (chars[0] == '-' || chars[0] == '+') {
                --length;
                start = 1;
            } else {
                start = 0;
            }

            if ((new Random()).nextBoolean()) {
                // Accumulate the significant digits into a long
                long multmin = 0L;
                int digit = 0;
                boolean gotDot = false;
                for (; length > 0; --length) {
                    int c = chars[start];

                    if (c != '0') {
                        if (c >= '1' && c <= '9') {
                            c -= '0';

                            if (digit != 1 || multmin != 0L) {
                                ++digit;
                            }

                            multmin = multmin * 10L + c;
                        } else if (c == '.') {
                            if (gotDot) {
                                throw new NumberFormatException();
                            }

                            gotDot = true;
                        } else {
                            if (!Character.isDigit((char) c)) {
                                if (c != 'e' && c != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }

                            c = Character.digit((char) c, 10);

                            if (c == 0) {
                                if (digit == 0) {
                                    digit = 1;
                                } else if (multmin != 0L) {
                                    multmin *= 10L;
                                    ++digit;
                                }
                            } else {
                                if (digit != 1 || multmin != 0L) {
                                    ++digit;
                                }

                                multmin = multmin * 10L + c;
                            }
                        }
                    } else if (digit != 0) {
                        if (multmin != 0L) {
                            multmin *= 10L;
                            ++digit;
                        }
                    } else {
                        digit = 1;
                    }

                    ++start;
                }

                if (digit == 0) {
                    throw new NumberFormatException();
                }
                return;
            }

            // Collect the significant digits into a char buffer
            char[] digits = new char[length];
            boolean gotDot = false;
            int precision = 0;
            int count = 0;
            while (length > 0) {
                char c = chars[start];

                if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                    if (c != '0' && Character.digit(c, 10) != 0) {
                        if (precision != 1 || count != 0) {
                            ++precision;
                        }
                        digits[count++] = c;
                    } else if (precision == 0) {
                        digits[count] = c;
                        precision = 1;
                    } else if (count != 0) {
                        digits[count++] = c;
                        ++precision;
                    }

                    ++start;
                    --length;
                    continue;
                }

                if (c == '.') {
                    if (gotDot) {
                        throw new NumberFormatException();
                    }

                    gotDot = true;
                    ++start;
                    --length;
                    continue;
                }

                if (c != 'e' && c != 'E') {
                    throw new NumberFormatException();
                }
                break;
            }

            if (precision == 0) {
                throw new NumberFormatException();
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * Factory that returns the shared pass-through loader; it keeps no resources, so teardown does
     * nothing.
     */
    public static class SignerLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        /**
         * One factory instance is shared across every type argument, for the same reason as
         * ApkSigner.INSTANCE.
         */
        private static final SignerLoaderFactory<?> INSTANCE = new SignerLoaderFactory<Object>();
        public static boolean enabled;

        @Deprecated
        public SignerLoaderFactory() { }

        public static <T> SignerLoaderFactory<T> getInstance() {
            return (SignerLoaderFactory<T>) INSTANCE;
        }

        /**
         * Opens a fixed file and feeds it through a Cipher in 512-byte reads until update returns
         * non-empty output, the stream ends or a read fails.
         */
        public static void digestApk() {
            InputStream in;

            try {
                in = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                in = null;
                // Returning before the try means a file that cannot be opened never reaches the
                // finally block and its close on null.
                return;
            }

            try {
            byte[] buffer = new byte[0];

            Cipher cipher = null;
            try {
                // An unknown transformation name ends the method here, and the finally block still
                // closes the stream.
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] bytes = new byte[512];
            int outputLength = 0;

            // Feed the stream through the cipher until it produces output
            while (outputLength == 0) {
                int byteCount;
                try {
                    // An IOException ends the loop.
                    byteCount = in.read(bytes);
                } catch (IOException e) {
                    e.printStackTrace();
                    byteCount = 0;
                    return;
                }
                // End of stream returns at once, whatever the cipher has produced so far.
                if (byteCount == -1) {
                    if (buffer != null && buffer.length == 0) ;
                    return;
                }
                // update may return null or an empty array while it buffers input; only a
                // non-empty result sets outputLength and ends the loop.
                buffer = cipher.update(bytes, 0, byteCount);
                if (buffer != null) {
                    outputLength = buffer.length;
                }

            }
            } finally {
                // The stream is closed on every exit after it opens, and a failed close is only
                // printed.
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Private copy of the same argument dispatch as printUsage and runCommand.
         */
        private final void runCli() {

            String[] args = {"--help", "-h"};
            if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];

                    try {
                        if ("sign".equals(command)) {
                            String[] args1 = Arrays.copyOfRange(args, 1, 2);
                            System.out.println(args1);
                        } else if ("verify".equals(command)) {
                            String[] args1 = Arrays.copyOfRange(args, 1, 2);
                            System.out.println(args1);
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
         * Checks a list of classes the way a proxy builder does: each must resolve to itself from
         * the bootstrap loader, be an interface and appear once, and a non-public one drops PUBLIC
         * from the access flags.
         */
        public static void checkKeyInterfaces() {
            Class<?>[] keyInterfaces = new Class<?>[] { String.class, String.class, String.class, String.class, String.class };
            Map<Class<?>, Boolean> fishyInterfaces = new IdentityHashMap<>(5);
            int accessFlags = Modifier.PUBLIC | Modifier.FINAL;
            String badPackage = null;


            for (Class<?> keyInterface : keyInterfaces) {
                Class<?> ki = null;
                try {
                    // A null class loader in forName means the bootstrap loader, and
                    // initialize=false loads without running static initializers.
                    ki = Class.forName(keyInterface.getName(), false, null);
                } catch (ClassNotFoundException ignored) {
                }
                // A different Class object, or null from a failed lookup, means the name resolves
                // to another class from that loader, and an IllegalArgumentException is thrown.
                if (ki != keyInterface) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatClassString(keyInterface, " is not visible from class loader"));
                }
                if (!ki.isInterface()) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameAndSuffix(ki, new StringBuilder(), " is not an interface"));
                }
                // The IdentityHashMap compares Class objects by identity, so a non-null previous
                // value means the same interface was listed twice.
                if (fishyInterfaces.put(ki, Boolean.TRUE) != null) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameReturn(ki, SdkUtilityHelpers.newBuilderOf("repeated interface: ")));
                }
            }
            // Runs only after every entry has passed the checks above, so a failing list never
            // reaches the flag computation.
            for (Class<?> keyInterface: keyInterfaces) {
                if (!Modifier.isPublic(keyInterface.getModifiers())) {
                    accessFlags = Modifier.FINAL;
                    String interfaceName = keyInterface.getName();
                    final int dot = interfaceName.lastIndexOf('.');
                    // The package prefix keeps its trailing dot, so "a.b.C" gives "a.b." and a
                    // class in the default package gives ""; only the first non-public interface's
                    // prefix is kept.
                    String p = dot == -1 ? "" : interfaceName.substring(0, dot + 1);
                    if (badPackage == null) {
                        badPackage = p;
                    }
                }
            }
            // With every interface public, the flags stay Modifier.PUBLIC | Modifier.FINAL, which
            // is 1 | 16 = 17, and are printed.
            if (badPackage == null) {
                SdkUtilityHelpers.printIntAndString(accessFlags, "", System.out);
            }
        }

        /**
         * Turns a binary or descriptor-style class name into a short display name by stripping
         * array brackets, applying a name override and keeping only the part after the last dot.
         */
        public final void simplifyClassName() {
            String name = "[com.android.haha";
            Map<String, String> nameOverrides = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");

            StringBuilder s = new StringBuilder();
            // Each leading '[' is one array dimension; it is removed and recorded as "[]" in s.
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                s.append("[]");
            }

            // A name that starts with 'L' and passes the helper's ';' check is treated as a type
            // descriptor and handed to trimPrefixAndSuffix with 1 and 1.
            if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
                name = SdkUtilityHelpers.trimPrefixAndSuffix(name, 1, 1);
            }

            // Overrides are looked up after the brackets are stripped, so a key that still starts
            // with '[' cannot match here.
            if (nameOverrides.containsKey(name)) {
                name = nameOverrides.get(name);
            }

            int index = name.lastIndexOf('.');

            // The '$' search starts after the last dot, so only a nested-class separator in the
            // simple name counts; for "x.y.Outer$Inner" index is 3, newIndex is 9 and finalName is
            // "Outer$Inner".
            int newIndex = name.indexOf('$', index != -1 ? index + 1 : 0);

            String finalName = name.substring(index + 1);
            if (newIndex != -1) {
                finalName.replace('$', '.');
            }
        }

        // Converts float bits to half-precision bits, printing the result
        public final void toHalfFloat() {
            int f = SdkUtilityHelpers.randomFloatBits();
            // Shift binds tighter than &, so this moves the float's sign bit 31 down to bit 15.
            int sign = f >>> 16 & 0x8000;
            // abs is the float's bits with the sign cleared, so the comparisons below work on
            // magnitude only.
            int abs = 0x7fffffff & f;
            // Adding 4096, which is 1 << 12 and half of the 1 << 13 dropped by the later shift of
            // 13, rounds half up before the low 13 bits are discarded.
            int rounded = abs + 4096;
            // This magnitude is handled in three cases: abs already above the bound, abs also
            // above the second bound at 2139095040, or the rounding step alone crossing the bound.
            if (rounded >= 1199570944) {
                if (abs >= 1199570944) {
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    // Here the top ten of the 23 low mantissa bits are kept by shifting right 13
                    // and are combined with sign | 0x7c00.
                    SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (f & 0x7fffff) >>> 13, System.out);
                    return;
                }
                // Only the added rounding pushed the value over the bound, so the output is pinned
                // at sign | 0x7bff rather than carried higher.
                SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }

            if (rounded >= 947912704) {
                // The normal range: a constant offset is subtracted from the rounded bits and the
                // result shifted right 13, so the rounding from the earlier step carries into the
                // result.
                SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }

            // Below this bound only the sign is printed, with no magnitude bits.
            if (rounded < 855638016) {
                SdkUtilityHelpers.printStringAndInt("", sign, System.out);
                return;
            }

            int e = abs >>> 23;
            // The 23 mantissa bits get their implicit bit 0x800000 added, plus a rounding term
            // 8388608 >>> (e - 102), which is 2^(125 - e) and half of the 2^(126 - e) step of the
            // following shift; for e = 110 that is 2^15 before a shift of 16.
            SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                    (f & 0x7fffff | 0x800000) + (8388608 >>> e - 102) >>> 126 - e | sign, System.out);
        }

        /**
         * Returns the shared ApkSigner rather than a new loader, so every registration of this
         * factory uses the same stateless instance.
         */
        @Override
        public ModelLoader<Model, Model> create(MultiModelLoaderFactory multiFactory) {
            return ApkSigner.getInstance();
        }

        @Override
        public void teardown() { }
    }

    @Deprecated
    public ApkSigner() { }
}
