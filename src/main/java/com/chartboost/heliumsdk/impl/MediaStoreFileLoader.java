/*
 * Resolves a media-store content Uri to a File. The loader accepts Uris that
 * UriUtils.isMediaStoreUri approves, and buildLoadData pairs an ObjectKey cache key with a
 * MediaStoreFileFetcher. The fetcher queries the content resolver and hands the resulting path to
 * the callback. The factory creates loaders bound to its Context and has nothing to release. The
 * remaining static and instance helpers read local files ("temp", /proc/net/arp, an APK path),
 * check a date-style pattern, scan number characters or probe SSL socket factories. They share no
 * state with the loading path and return no value, only printing, throwing or discarding what they
 * compute.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class MediaStoreFileLoader implements ModelLoader<Uri, File> {
    public static int[] providerBuffer = null;
    public float scaleFactor = 0.0f;
    private final Context appContext;
    private char configChar = 0;
    private static char separatorChar;
    private static short unusedShort;

    /**
     * Holds the context that buildLoadData hands to each fetcher it creates.
     */
    public MediaStoreFileLoader(Context context) {
        appContext = context;
    }

    /**
     * Reads only the first line of a file named "temp" in the working directory, strips a '#'
     * comment and surrounding whitespace, and checks the rest as a dotted Java class name. The
     * message of the last failed check, or null, is printed. A missing file, a read error, an
     * empty file or a blank line returns early without printing.
     */
    public static void readProviderConfig() {
        BufferedReader configReader = null;
        try {
            // A missing file is only logged, and the null reader below then ends the method.
            configReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        ArrayList<String> providerList = new ArrayList<>();
        if (configReader == null) {
            return;
        }
        String configLine = null;
        try {
            configLine = configReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The reader is closed right after one line is read, whether or not readLine failed.
        try {
            configReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (configLine == null) {
            return;
        }

        // For example "com.a.B # note" becomes "com.a.B" after the cut and the trim.
        int hashIndex = configLine.indexOf('#');
        if (hashIndex >= 0) {
            configLine = configLine.substring(0, hashIndex);
        }
        String providerName = configLine.trim();

        int len = providerName.length();
        if (len == 0) {
            return;
        }

        String errorPrefix = null;
        // Each check overwrites errorPrefix, so a later failure replaces an earlier message
        // instead of adding to it.
        if (providerName.indexOf(' ') >= 0 || providerName.indexOf('\t') >= 0) {
            errorPrefix = "Illegal configuration-file syntax";
        }

        int cp = providerName.codePointAt(0);
        if (!Character.isJavaIdentifierStart(cp)) {
            errorPrefix = "Illegal provider-class name: ";
        }

        // Steps by code point, so a surrogate pair counts as one character. Dots are accepted
        // anywhere after the first character, so "a..b" passes.
        for (int k = Character.charCount(cp); k < len; k += Character.charCount(cp)) {
            cp = providerName.codePointAt(k);
            if (Character.isJavaIdentifierPart(cp) || cp == '.') {
                continue;
            }
            errorPrefix = "Illegal provider-class name: ";
        }

        // The list is local, so the name is not kept once the method returns.
        providerList.add(providerName);
        System.out.println(errorPrefix);
    }


    @Override
    public LoadData<File> buildLoadData(Uri model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new MediaStoreFileFetcher(appContext, model));
    }

    @Override
    public boolean handles(Uri uri) {
        // The accept decision rests entirely on UriUtils.
        return UriUtils.isMediaStoreUri(uri);
    }

    /**
     * Opens /proc/net/arp, reads from it without keeping any line, and closes it in finally. Any
     * exception, such as the file being absent, is only logged.
     */
    public final void readArpTable() {
        BufferedReader arpReader = null;
        try {
            arpReader = new BufferedReader(new FileReader("/proc/net/arp"));

            String singleLine;
            do {
                singleLine = arpReader.readLine();
            } while (singleLine != null && singleLine.split(" +").length < 0);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check covers the case where opening the file threw before a reader existed.
            if (arpReader != null) {
                try {
                    arpReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates loaders that share the factory's Context.
     */
    public static final class MediaStoreFileLoaderFactory implements ModelLoaderFactory<Uri, File> {
        private final Context context;
        private long timestamp = 0;

        public MediaStoreFileLoaderFactory(Context context) {
            this.context = context;
        }

        /**
         * Verifies the APK at /temp/apk with the apksig verifier. When it verifies and
         * SdkUtilityHelpers.needHeaderList() is true, prints each signer's subject DN, key
         * algorithm and key size, while the digest lines are printed as labels only. A failed
         * verification prints to stderr, and any exception is caught and only its message is read.
         */
        public static void printSignerInfo() {
            boolean needHeader = SdkUtilityHelpers.needHeaderList();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified = result.isVerified();
                if (verified) {
                    ArrayList<X509Certificate> signers = new ArrayList<X509Certificate>(result.getSignerCertificates());
                    if (needHeader) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + signers.size());
                        // Signer numbers start at 1 for the first certificate in the list.
                        int signer = 0;
                        for (X509Certificate signerCert : signers) {
                            signer++;
                            System.out.println("Signer #" + signer + " certificate DN: " + signerCert.getSubjectDN());
                            signerCert.getEncoded();
                            System.out.println("Signer #" + signer + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + signer + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + signer + " certificate MD5 digest: ");
                            PublicKey publicKey = signerCert.getPublicKey();
                            System.out.println("Signer #" + signer + " key algorithm: " + publicKey.getAlgorithm());
                            // Key size comes from the RSA modulus bit length, the EC group order
                            // bit length or the DSA prime P bit length. It stays -1 for other key
                            // types or for DSA keys without parameters, and -1 prints as an empty
                            // string. A 2048-bit RSA modulus prints 2048.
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
                                } else {
                                    keySize = -1;
                                }
                            }
                            System.out.println("Signer #" + signer + " key size (bits): "
                                    + ((keySize != -1) ? String.valueOf(keySize) : ""));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + signer + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + signer + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + signer + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                if (!verified) {
                    return;
                }
            } catch (Exception e) {
                String msg = e.getMessage();
                msg.endsWith(".");
            }
        }

        /**
         * Walks a pattern string the way a date-time formatter pattern is parsed. Each run of one
         * repeated letter is counted, 'p' must be followed by a letter run that it pads, only x,
         * W, w and Y are accepted, quotes open literals, and '#', '{' and '}' are reserved. Any
         * other letter throws IllegalArgumentException, so with "abcdefg" the first letter 'a'
         * throws on every call.
         */
        public static void validatePattern() {
            final String pattern = "abcdefg";
            Map<Character, TemporalField> patternFields = new HashMap<Character, TemporalField>();
            for (int pos = 0; pos < pattern.length(); pos++) {
                char cur = pattern.charAt(pos);
                if ((cur >= 'A' && cur <= 'Z') || (cur >= 'a' && cur <= 'z')) {
                    // start marks the run's first letter and pos ends one past its last, so "xxx"
                    // at index 0 gives count 3.
                    int start = pos++;
                    while (pos < pattern.length() && pattern.charAt(pos) == cur) {
                        pos++;
                    }
                    int count = pos - start;
                    // 'p' pads the letter run that follows it
                    if (cur == 'p') {
                        // After the 'p' run, pad holds the 'p' count and count becomes the length
                        // of the next letter run. For "ppx", pad is 2 and count is 1. If no letter
                        // follows, pad stays 0 and the method throws.
                        int pad = 0;
                        if (pos < pattern.length()) {
                            cur = pattern.charAt(pos);
                            if ((cur >= 'A' && cur <= 'Z') || (cur >= 'a' && cur <= 'z')) {
                                pad = count;
                                start = pos++;
                                while (pos < pattern.length() && pattern.charAt(pos) == cur) {
                                    pos++;
                                }
                                count = pos - start;
                            }
                        }
                        if (pad == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                    }
                    TemporalField field = patternFields.get(cur);
                    // Run-length limits are x up to 5, W exactly 1, w up to 2 and Y any count.
                    if (cur == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
                        }
                        if (count != 1) {
                            int remainder = count % 2;
                        }
                    } else if (cur == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
                        }

                    } else if (cur == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", cur));
                        }
                    } else if (cur == 'Y') {

                    } else {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", cur));
                    }
                    // Steps back one, because the for loop's pos++ would otherwise skip the
                    // character just after the run.
                    pos--;

                } else if (cur == '\'') {
                    // Scans to the closing quote. A doubled quote '' inside the literal is an
                    // escaped quote and does not end it. Reaching the end without a closing quote
                    // throws below.
                    int start = pos++;
                    for (; pos < pattern.length(); pos++) {
                        if (pattern.charAt(pos) == '\'') {
                            if (pos + 1 < pattern.length() && pattern.charAt(pos + 1) == '\'') {
                                pos++;
                            } else {
                                break;
                            }
                        }
                    }
                    if (pos >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(start + 1, pos);
                } else if (cur == '#' || cur == '{' || cur == '}') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", cur, "'"));
                }
            }
        }

        /**
         * Performs the same first-line class-name check on "temp" as the loader's static method,
         * but as an instance method of the factory.
         */
        public final void readProviderList() {
            BufferedReader configReader = null;
            try {
                configReader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            ArrayList<String> providerList = new ArrayList<>();
            if (configReader == null) {
                return;
            }
            String configLine = null;
            try {
                configLine = configReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                configReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (configLine == null) {
                return;
            }

            int hashIndex = configLine.indexOf('#');
            if (hashIndex >= 0) {
                configLine = configLine.substring(0, hashIndex);
            }
            String providerName = configLine.trim();

            int len = providerName.length();
            if (len == 0) {
                return;
            }

            String errorPrefix = null;
            // For "a b" the space first sets the syntax message, then the loop reaches the space
            // and overwrites it with the class-name message, which is what gets printed.
            if (providerName.indexOf(' ') >= 0 || providerName.indexOf('\t') >= 0) {
                errorPrefix = "Illegal configuration-file syntax";
            }

            int cp = providerName.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp)) {
                errorPrefix = "Illegal provider-class name: ";
            }

            for (int k = Character.charCount(cp); k < len; k += Character.charCount(cp)) {
                cp = providerName.codePointAt(k);
                if (Character.isJavaIdentifierPart(cp) || cp == '.') {
                    continue;
                }
                errorPrefix = "Illegal provider-class name: ";
            }

            providerList.add(providerName);
            System.out.println(errorPrefix);
        }

        @Override
        public ModelLoader<Uri, File> create(MultiModelLoaderFactory multiFactory) {
            // Each call returns a new loader, and multiFactory is not consulted.
            return new MediaStoreFileLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * loadData runs the query on the calling thread and reports the result before returning, while
     * cleanup and cancel have no effect.
     */
    public static class MediaStoreFileFetcher implements DataFetcher<File> {
        public static float scale = 0.0f;
        public static char delimiter = 0;

        private static final String[] PROJECTION = {};
        private static int parseState = 0;
        private final Context context;
        private final Uri uri;

        public MediaStoreFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /**
         * Repeats the first-line class-name check on "temp" and changes no field of the fetcher.
         */
        private void parseConfigFile() {
            BufferedReader configReader = null;
            try {
                configReader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            ArrayList<String> providerList = new ArrayList<>();
            if (configReader == null) {
                return;
            }
            String configLine = null;
            try {
                configLine = configReader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                configReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (configLine == null) {
                return;
            }

            int hashIndex = configLine.indexOf('#');
            if (hashIndex >= 0) {
                configLine = configLine.substring(0, hashIndex);
            }
            String providerName = configLine.trim();

            int len = providerName.length();
            if (len == 0) {
                return;
            }

            String errorPrefix = null;
            if (providerName.indexOf(' ') >= 0 || providerName.indexOf('\t') >= 0) {
                errorPrefix = "Illegal configuration-file syntax";
            }

            int cp = providerName.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp)) {
                errorPrefix = "Illegal provider-class name: ";
            }

            for (int k = Character.charCount(cp); k < len; k += Character.charCount(cp)) {
                cp = providerName.codePointAt(k);
                if (Character.isJavaIdentifierPart(cp) || cp == '.') {
                    continue;
                }
                errorPrefix = "Illegal provider-class name: ";
            }

            providerList.add(providerName);
            System.out.println(errorPrefix);
        }

        /**
         * Scans a 26-letter char array as a decimal number, choosing at random between a pass that
         * accumulates a long and a pass that copies digits. Both passes reject a second '.', stop
         * at 'e' or 'E', and throw NumberFormatException on any other non-digit or when no digit
         * was seen. With this input the first character 'a' matches no case, so both passes throw.
         */
        public static void parseNumber() {
            char[] buf = "abcdefthijklmnopqrstuvwxyz".toCharArray();

            int offset = 0;

            int decPt = 0;
            int digCnt = 0;

            int nLen = buf.length;
            try {
                // A leading sign is skipped and shortens the remaining length by one.
                if (buf[offset] == '-' || buf[offset] == '+') {
                    offset++;
                    nLen--;
                }

                boolean simple = (new Random()).nextBoolean();
                if (simple) {
                    int counter = 0;
                    long value = 0L;
                    while (nLen > 0) {
                        int ch = buf[offset];
                        if (ch >= '1' && ch <= '9') {
                            ch = ch - '0';
                            // Leading zeros set counter to 1, and the first nonzero digit after
                            // them does not add to it. "007" ends with counter 1 and value 7, and
                            // "70" ends with counter 2 and value 70.
                            if (counter != 1 || value != 0) {
                                counter++;
                            }
                            value = value * 10 + ch;
                        } else if (ch == '0') {
                            if (counter == 0) {
                                counter = 1;
                            } else if (value != 0) {
                                value *= 10;
                                counter++;
                            }
                        } else if (ch == '.') {
                            if (decPt != 0) {
                                throw new NumberFormatException();
                            }
                            decPt = 1;
                        } else if (Character.isDigit((char) ch)) {
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (counter == 0) {
                                    counter = 1;
                                } else if (value != 0) {
                                    value *= 10;
                                    counter++;
                                }
                            } else {
                                if (counter != 1 || value != 0) {
                                    counter++;
                                }
                                value = value * 10 + ch;
                            }
                        } else if (ch == 'e' || ch == 'E') {

                            // An exponent marker ends the mantissa scan.
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        offset++;
                        nLen--;
                    }
                    // Input with no digits at all, such as ".", throws here.
                    if (counter == 0) {

                        throw new NumberFormatException();
                    }
                    return;
                }
                // data has room for every remaining character, so digit writes cannot run past it.
                // A lone sign gives a size of 0 and then throws because no digit was seen.
                char[] data = new char[nLen];
                int digitCount = 0;
                while (nLen > 0) {
                    char ch = buf[offset];
                    // Check for simplest first digits
                    if ((ch >= '0' && ch <= '9')
                            || Character.isDigit(ch)) {
                        // The first leading zero is written to data[0] without advancing digCnt,
                        // and later zeros are stored only after a nonzero digit. "0012" therefore
                        // stores "12" with digitCount 2.
                        if (ch == '0' || Character.digit(ch, 10) == 0) {
                            if (digitCount == 0) {
                                data[digCnt] = ch;
                                digitCount = 1;
                            } else if (digCnt != 0) {
                                data[digCnt++] = ch;
                                digitCount++;
                            }
                        } else {
                            if (digitCount != 1 || digCnt != 0) {
                                digitCount++;
                            }
                            data[digCnt++] = ch;
                        }
                    } else if (ch == '.') {
                        if (decPt != 0) {
                            throw new NumberFormatException();
                        }
                        decPt = 1;
                    } else if (ch == 'e' || ch == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    offset++;
                    nLen--;
                }
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        /**
         * The three lists start empty, so both emptiness flags are false and the move branch,
         * which would post on the first holder's itemView, is skipped. The change loop flips
         * canceled once per element.
         */
        private void dispatchPendingAnimations() {
            ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> moves = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> changes = new ArrayList<>();

            boolean changeAnimations = !changes.isEmpty();
            boolean canceled = true;
            boolean moveAnimations = !moves.isEmpty();
            for (RecyclerView.ViewHolder change : changes) {
                canceled = !canceled;
            }

            changes.clear();


            if (moveAnimations) {
                ArrayList holders = SdkUtilityHelpers.nestListCopy(moves, additions);
                if (!changeAnimations && !canceled) {
                    throw null;
                }
                final long totalDelay = Math.max(0L, 0L) + 0L;
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) holders.get(0)).itemView, null, totalDelay);
            }

        }

        /**
         * Loads a class named "ssl.SocketFactory.provider", first with Class.forName and then
         * through the thread context or system class loader, and instantiates it as an
         * SSLSocketFactory. Any failure falls back to the default SSLContext's socket factory.
         * Neither factory is stored or returned.
         */
        public final void initSslSocketFactory() {
            try {
                Class factoryClass = null;
                try {
                    factoryClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException ignored) {
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl == null) {
                        cl = ClassLoader.getSystemClassLoader();
                    }
                    if (cl != null) {
                        factoryClass = Class.forName("ssl.SocketFactory.provider",
                                true, cl);
                    }
                }

                SSLSocketFactory sslSocketFactory = (SSLSocketFactory) factoryClass.newInstance();
            } catch (Exception ignored) {
                try {
                    SSLContext context = SSLContext.getDefault();
                    SSLSocketFactory sslSocketFactory = null;
                    if (context != null) {
                        sslSocketFactory = context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException e) {
                    // Ignored
                }
            }
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super File> callback) {
            // A null cursor or an empty result leaves path null, which is reported as a failure
            // below.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);

            String path = null;
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 201)));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // A null or empty path reports a FileNotFoundException whose message ends with the
            // Uri. Otherwise the path is wrapped in a File without checking that it exists.
            if (TextUtils.isEmpty(path)) {
                callback.onLoadFailed(new FileNotFoundException(ByteDecoder.decode(new byte[]{}, 177) + uri));
            } else {
                callback.onDataReady(new File(path));
            }
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
