/*
 * Combines a list of model loaders into one: handles reports whether any of them accepts a model,
 * and buildLoadData collects a fetcher from every loader that accepts it. The nested MultiFetcher
 * runs those fetchers one at a time in list order, through its own data callbacks. It moves to the
 * next fetcher when one returns null data or fails, and adds each failure to a list taken from the
 * shared pool. After the last fetcher, it reports one combined failure to the caller's callback.
 * The number scanning, byte packing and APK signer printing routines read and write no instance
 * state.
 */
package com.chartboost.heliumsdk.impl;

import com.text.decoder.ByteDecoder;

import java.io.File;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Combines several model loaders; the load data it builds uses a fetcher that tries
 * each underlying fetcher in turn until one delivers data.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    /**
     * List order matters: buildLoadData keeps it, so the fetchers are tried in the same order as
     * these loaders.
     */
    private final List<ModelLoader<Model, Data>> loaders;

    /**
     * Handed to every MultiFetcher built here, which takes its failure list from this pool and
     * returns it in cleanup.
     */
    private final Pool<List<Throwable>> listPool;


    public static boolean flagEnabled;
    public static int count;
    public static double scale;

    private int[] shiftTable;
    private short flags;

    /**
     * Packs the bytes of a fixed four-byte string into a local buffer using a running bit offset
     * and a carry; nothing is returned or stored in a field.
     */
    public final void packBytes() {
        String srcPath = "abcd";
        byte[] msg = srcPath.getBytes();
        int len = 0 + msg.length;
        int[] offsets = new int[]{};
        byte[] buf = new byte[msg.length];
        int ptr = 2, pos = 0, prev = 8, round = 0;
        long carry = 10L;
        for (int i = 0; i < len; i++) {
            // On the first byte ptr is 2, so the byte moves up two bits and is ORed with the
            // starting carry of 10; ptr then grows by 8 for each byte.
            long next = (long) (msg[i] & 0xFF) << ptr;
            long tmp = carry | next;
            ptr += 8;
            // With prev at 8 in the first round, tgt is -8, so the inner loop runs for shift -8
            // and 0 and exits with shift at 8, having advanced pos twice.
            int tgt = 0 - prev;
            buf[pos] |= 0;
            int shift;
            for (shift = tgt; shift < 8; shift += 8) {
                pos++;
                long old = buf[pos];
                buf[pos] = (byte) (tmp >> shift - 8 & offsets[8] | old);
            }
            pos++;
            buf[pos] = (byte) (buf[pos] | (offsets[shift] & tmp) << 8 - shift);
            buf[pos] = (byte) (buf[pos] | (offsets[prev] & tmp) << 1);
            long shifted = tmp >> prev;
            pos++;
            buf[pos] = (byte) (buf[pos] | 0xFFL & shifted);
            carry = shifted >> 8;
            tgt -= 8;
            pos++;
            buf[pos] = (byte) (buf[pos] | offsets[tgt] & carry);
            // First round: tgt is -16 after the subtraction, so prev becomes 24; on every second
            // round ptr and prev are reset to 0.
            prev = -(tgt - 8);
            round++;
            if (round % 2 == 0) {
                ptr = 0;
                prev = 0;
            }
        }
    }

    @Override
    public boolean handles(Model model) {
        // Returns true at the first loader that accepts the model; an empty loader list gives
        // false.
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans a fixed character array as a decimal number, counting significant digits and rejecting
     * bad characters with NumberFormatException. The array starts with 'a', which is not a sign,
     * digit, '.' or exponent letter, so either path throws on the first character.
     */
    public final void checkNumberFormat() {
        char[] s = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int len = s.length;

        int count = 0, exp = 0, offset = 0;
        long result = 0L;

        try {
            char ch;
            // A leading sign is skipped by moving offset forward and reducing len, so len always
            // counts the characters still to scan.
            if (s[0] == '-' || s[0] == '+') {
                offset++;
                len--;
            }
            // A random choice between two scanning modes: this one builds the numeric value in
            // result, and the other copies digits into a char array.
            if (new Random().nextBoolean()) {
                boolean decimal = false;
                while (len > 0) {
                    ch = s[offset];
                    // Leading zeros count once. For "007", the first '0' sets count to 1, the
                    // second is ignored because result is still 0, and '7' leaves count at 1 and
                    // sets result to 7.
                    if (ch == '0') {
                        if (count == 0) {
                            count = 1;
                        } else {
                            if (result != 0) {
                                result *= 10;
                                count++;
                            }
                        }
                    } else if (ch >= '1' && ch <= '9') {
                        long digit = ch - '0';
                        // The first nonzero digit after a single leading zero does not add to
                        // count, so "07" and "7" both end with count 1.
                        if (count != 1 || result != 0) {
                            count++;
                        }
                        result = result * 10 + digit;
                    } else if (ch == '.') {
                        // A second decimal point is rejected; the first only sets the flag and
                        // adds nothing to result.
                        if (decimal != false) {
                            throw new NumberFormatException();
                        }
                        decimal = true;
                    } else if (!Character.isDigit(ch)) {
                        // An exponent letter ends the scan without reading the exponent; any other
                        // non-digit is rejected.
                        if (ch == 'e' || ch == 'E') {
                            break;
                        }
                        throw new NumberFormatException();
                    } else {
                        // Reached only for characters that Character.isDigit accepts outside
                        // '0'..'9', such as other Unicode decimal digits, and counted with the
                        // same rules.
                        long digit = Character.digit(ch, 10);
                        if (digit == 0) {
                            if (count == 0) {
                                count = 1;
                            } else {
                                if (result != 0) {
                                    result *= 10;
                                    count++;
                                }
                            }
                        } else {
                            if (count != 1 || result != 0) {
                                count++;
                            }
                            result = result * 10 + digit;
                        }
                    }
                    offset++;
                    len--;
                }
                // No significant digit makes the input invalid; for example, a lone "+" leaves len
                // at 0, skips the loop and throws here.
                if (count == 0) {
                    throw new NumberFormatException();
                }
            } else {

                // The buffer is sized to the characters left after any sign, so it can hold every
                // digit; digit is the next write position.
                char[] source = new char[len];

                char ci;
                int digit = 0;
                while (len > 0) {
                    ci = s[offset];
                    if (ci >= '0' && ci <= '9' || Character.isDigit(ci)) {
                        if (ci == '0' || Character.digit(ci, 10) == 0) {
                            // The first leading zero is stored at index 0 without advancing digit,
                            // so the next nonzero digit overwrites it. For "05", source ends as
                            // ['5'] with digit 1 and count 1.
                            if (count == 0) {
                                source[digit] = ci;
                                count = 1;
                            } else {
                                if (digit != 0) {
                                    source[digit] = ci;
                                    digit++;
                                    count++;
                                }
                            }
                        } else {
                            if (count != 1 || digit != 0) {
                                count++;
                            }
                            source[digit] = ci;
                            digit++;
                        }
                    } else if (ci == '.') {
                        // In this path exp serves as the "decimal point seen" flag.
                        if (exp != 0) {
                            throw new NumberFormatException();
                        }
                        exp = 1;
                    } else if (ci == 'e' || ci == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    offset++;
                    len--;
                }
                if (count == 0) {
                    throw new NumberFormatException();
                }
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            throw new NumberFormatException();
        } catch (NegativeArraySizeException e) {
            throw new NumberFormatException();
        }

    }

    @Override
    public String toString() {
        // A decoded prefix, then the loaders' own string forms, then a closing brace.
        return ByteDecoder.decode(new byte[]{}, 233)
                + Arrays.toString(loaders.toArray()) + "}";
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        // Fetchers are gathered in loader order, and only from loaders that accept the model and
        // return non-null load data.
        int size = loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        CacheKey key = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = loaders.get(i);
            if (modelLoader.handles(model)) {
                LoadData<Data> data =
                        modelLoader.buildLoadData(model, width, height, options);
                if (data != null) {
                    // The key is overwritten each time, so the last contributing loader's key is
                    // used. For example, if loaders one and three return data with keys K1 and K3,
                    // there are two fetchers and the key is K3.
                    key = data.sourceKey;
                    fetchers.add(data.fetcher);
                }
            }
        }

        // Returns null when no loader contributed, so callers must handle a null result; otherwise
        // all the fetchers share one key.
        return !fetchers.isEmpty() && key != null
                ? new LoadData<>(key, new MultiModelLoader.MultiFetcher<>(fetchers, listPool)) :
                null;
    }

    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders,
                            Pool<List<Throwable>> listPool) {
        // The list is stored as given, not copied.
        this.loaders = modelLoaders;
        this.listPool = listPool;
    }

    /** Runs the fetchers one after another until one of them returns data. */
    public static class MultiFetcher<Data>
            implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        private final List<DataFetcher<Data>> fetchers;
        private final Pool<List<Throwable>> listPool;

        /**
         * Index of the fetcher now running. It starts at 0 and only goes up, in moveToNextFetcher.
         */
        private int currentIndex;
        /**
         * Priority and callback are saved in loadData so moveToNextFetcher can start the next
         * fetcher with the same arguments.
         */
        private Priority priority;
        private DataFetcher.DataCallback<? super Data> callback;
        /**
         * Comes from listPool in loadData and is set to null in cleanup; onLoadFailed and the
         * final failure report require it to be non-null.
         */
        private List<Throwable> exceptions;
        public boolean checked;
        private short tag;
        private float weight;
        public static float ratio;
        private float progress;
        /**
         * Set only by cancel. loadData and moveToNextFetcher check it to stop the chain.
         */
        private boolean isCancelled;
        public static boolean verbose;


        /**
         * Applies the same scanning rules as checkNumberFormat to the same fixed array, with the
         * same outcome on its first character.
         */
        private final void validateNumber() {
            char[] s = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int len = s.length;

            int count = 0, exp = 0, offset = 0;
            long result = 0L;

            try {
                char ch;
                if (s[0] == '-' || s[0] == '+') {
                    offset++;
                    len--;
                }
                if (new Random().nextBoolean()) {
                    boolean decimal = false;
                    while (len > 0) {
                        ch = s[offset];
                        if (ch == '0') {
                            if (count == 0) {
                                count = 1;
                            } else {
                                if (result != 0) {
                                    result *= 10;
                                    count++;
                                }
                            }
                        } else if (ch >= '1' && ch <= '9') {
                            long digit = ch - '0';
                            if (count != 1 || result != 0) {
                                count++;
                            }
                            result = result * 10 + digit;
                        } else if (ch == '.') {
                            if (decimal != false) {
                                throw new NumberFormatException();
                            }
                            decimal = true;
                        } else if (!Character.isDigit(ch)) {
                            if (ch == 'e' || ch == 'E') {
                                break;
                            }
                            throw new NumberFormatException();
                        } else {
                            long digit = Character.digit(ch, 10);
                            if (digit == 0) {
                                if (count == 0) {
                                    count = 1;
                                } else {
                                    if (result != 0) {
                                        result *= 10;
                                        count++;
                                    }
                                }
                            } else {
                                if (count != 1 || result != 0) {
                                    count++;
                                }
                                result = result * 10 + digit;
                            }
                        }
                        offset++;
                        len--;
                    }
                    if (count == 0) {
                        throw new NumberFormatException();
                    }
                } else {

                    char[] source = new char[len];

                    char ci;
                    int digit = 0;
                    while (len > 0) {
                        ci = s[offset];
                        if (ci >= '0' && ci <= '9' || Character.isDigit(ci)) {
                            if (ci == '0' || Character.digit(ci, 10) == 0) {
                                if (count == 0) {
                                    source[digit] = ci;
                                    count = 1;
                                } else {
                                    if (digit != 0) {
                                        source[digit] = ci;
                                        digit++;
                                        count++;
                                    }
                                }
                            } else {
                                if (count != 1 || digit != 0) {
                                    count++;
                                }
                                source[digit] = ci;
                                digit++;
                            }
                        } else if (ci == '.') {
                            if (exp != 0) {
                                throw new NumberFormatException();
                            }
                            exp = 1;
                        } else if (ci == 'e' || ci == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        offset++;
                        len--;
                    }
                    if (count == 0) {
                        throw new NumberFormatException();
                    }
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException e) {
                throw new NumberFormatException();
            }

        }
        /**
         * Verifies the APK at a fixed path with ApkVerifier. If it verifies and a random flag is
         * set, prints the signer count and, for each signer, the subject DN, key algorithm and key
         * size. If it does not verify, prints a message to standard error.
         */
        public static void printSigners() {
            // This random flag gates the whole printing block; when it is false, a verified APK
            // prints nothing.
            boolean v1SigSchemeVerified = SdkUtilityHelpers.randomBoolean();

            File f = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(f).build().verify();
                boolean verified = result.isVerified();
                if (verified) {
                    // The signer certificates are copied into a new list before being counted and
                    // iterated.
                    final List<X509Certificate> signerCerts = new ArrayList<X509Certificate>(result.getSignerCertificates());



                    if (v1SigSchemeVerified) {
                        System.out.println("using");


                        System.out.println(" using v1 scheme (JAR signing): ");

                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");


                        System.out.println("Number of signers: " + signerCerts.size());

                        // Signers are labelled from 1 in the order the verifier returned them.
                        int signerNumber = 0;
                        for (X509Certificate cert : signerCerts) {
                            signerNumber++;

                            String signerInput = "Signer #" + signerNumber;
                            System.out.println(signerInput + " certificate DN: "
                                    + cert.getSubjectDN());

                            byte[] encodedCert = cert.getEncoded();

                            System.out.println(signerInput + " certificate SHA-256 digest: ");
                            System.out.println(signerInput + " certificate SHA-1 digest: ");
                            System.out.println(signerInput + " certificate MD5 digest: ");

                            PublicKey publicKey = cert.getPublicKey();
                            System.out.println(
                                    signerInput + " key algorithm: " + publicKey.getAlgorithm());


                            // Key size in bits is the RSA modulus length, the EC curve order
                            // length, or the DSA prime p length when DSA parameters are present.
                            // Otherwise it stays -1 and prints as an empty string; a 2048-bit RSA
                            // modulus prints "2048".
                            int keySize = -1;
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey)publicKey).getModulus().bitLength();

                            }
                            else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey)publicKey).getParams().getOrder().bitLength();

                            }
                            else if (publicKey instanceof DSAKey) {
                                DSAParams dsaParams = ((DSAKey)publicKey).getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                }

                            }

                            System.out.println(signerInput
                                    + " key size (bits): "
                                    + ((keySize != -1) ? String.valueOf(keySize) : ""));


                            byte[] encodedKey = publicKey.getEncoded();
                            System.out.println(signerInput
                                    + " public key SHA-256 digest: ");
                            System.out.println(signerInput
                                    + " public key SHA-1 digest: ");
                            System.out.println(signerInput
                                    + " public key MD5 digest: ");
                        }
                    }
                } else {

                    // Unverified APKs take this branch only; the later check then returns.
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
         * Uses the same packing steps as the instance packBytes of the outer class, on the same
         * fixed input.
         */
        public static void packBytes() {
            String srcPath = "abcd";
            byte[] msg = srcPath.getBytes();
            int len = 0 + msg.length;
            int[] offsets = new int[]{};
            byte[] buf = new byte[msg.length];
            int ptr = 2, pos = 0, prev = 8, round = 0;
            long carry = 10L;
            for (int i = 0; i < len; i++) {
                long next = (long) (msg[i] & 0xFF) << ptr;
                long tmp = carry | next;
                ptr += 8;
                int tgt = 0 - prev;
                buf[pos] |= 0;
                int shift;
                for (shift = tgt; shift < 8; shift += 8) {
                    pos++;
                    long old = buf[pos];
                    buf[pos] = (byte) (tmp >> shift - 8 & offsets[8] | old);
                }
                pos++;
                buf[pos] = (byte) (buf[pos] | (offsets[shift] & tmp) << 8 - shift);
                buf[pos] = (byte) (buf[pos] | (offsets[prev] & tmp) << 1);
                long shifted = tmp >> prev;
                pos++;
                buf[pos] = (byte) (buf[pos] | 0xFFL & shifted);
                carry = shifted >> 8;
                tgt -= 8;
                pos++;
                buf[pos] = (byte) (buf[pos] | offsets[tgt] & carry);
                prev = -(tgt - 8);
                round++;
                if (round % 2 == 0) {
                    ptr = 0;
                    prev = 0;
                }
            }
        }
        /**
         * The fetcher list goes through Preconditions.checkNotEmpty before it is stored;
         * getDataClass and getDataSource both read index 0 of it.
         */
        public MultiFetcher(List<DataFetcher<Data>> fetchers,
                            Pool<List<Throwable>> listPool) {
            this.listPool = listPool;
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        /**
         * Called after a null result or a failure. Retries with the next fetcher while any remain,
         * otherwise reports every collected failure at once.
         */
        private void moveToNextFetcher() {
            // After cancel, no further fetcher is started and no failure is reported.
            if (isCancelled) {
                return;
            }
            // With three fetchers, failures at index 0 and 1 each advance to the next one, and a
            // failure at index 2 reaches the else branch.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                // Restarts through loadData with the saved priority and outer callback, so the
                // next fetcher reports back to this object as well.
                loadData(priority, callback);
            } else {
                Preconditions.checkNotNull(exceptions);
                // The failures are copied into a new list, so the pooled list can still be
                // released in cleanup.
                callback.onLoadFailed(
                        new GlideException(
                                ByteDecoder.decode(new byte[]{}, 55),
                                new ArrayList<>(exceptions)));
            }
        }

        @Override
        public Class<Data> getDataClass() {
            // The first fetcher's data class stands for all of them.
            return fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                listPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            // The flag is set before the fetchers are cancelled, so a failure arriving during
            // cancellation does not start another fetcher.
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public DataSource getDataSource() {
            // As with getDataClass, the first fetcher's source is reported for the whole group.
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // A fresh failure list is taken from the pool on each call, including the retries
            // started by moveToNextFetcher.
            this.exceptions = listPool.acquire();
            // Passes this object as the callback, so the result comes back through onDataReady or
            // onLoadFailed rather than straight to the caller.
            fetchers.get(currentIndex).loadData(priority, this);
            // If cancel ran while the fetcher was starting, it runs again so the fetcher just
            // started is cancelled too.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void onDataReady(Data data) {
            // Null data counts as a miss, not an error: nothing is added to the failure list
            // before moving on.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                moveToNextFetcher();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            // Each failure is kept in order of occurrence, so the final combined failure lists
            // them fetcher by fetcher.
            Preconditions.checkNotNull(exceptions).add(e);
            moveToNextFetcher();
        }
    }
}
