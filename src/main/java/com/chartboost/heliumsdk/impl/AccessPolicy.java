/*
 * Defines an abstract access policy answering four questions (whether a data source is allowed,
 * whether a load is allowed for a flag, source and load mode, and whether the policy is available
 * and enabled), plus five ready-made constant policies built as anonymous subclasses. Each of the
 * four answers is a constant or a comparison on the arguments alone, so a caller can share one
 * constant freely and the order of calls never matters. Each constant also carries private or
 * public helpers for files, key stores, ciphers, socket factories, locks and text formats. These
 * helpers work on local variables only and touch neither the declared fields nor the four policy
 * answers.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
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
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class AccessPolicy {

    private short sampleShort;
    public static byte sampleByte;
    public static double sampleDouble;

    /**
     * Fixed per constant: true for ALWAYS, LOCAL_ONLY and SELECTIVE, false for RESTRICTED and
     * NEVER.
     */
    public abstract boolean isAvailable();

    /**
     * Fixed per constant: true for ALWAYS, RESTRICTED and SELECTIVE, false for NEVER and
     * LOCAL_ONLY, so availability and enablement vary independently.
     */
    public abstract boolean isEnabled();


    /**
     * Implementations may ignore any argument; ALWAYS and RESTRICTED look only at the source,
     * NEVER and LOCAL_ONLY ignore all three, and only SELECTIVE reads the boolean and the load
     * mode.
     */
    public abstract boolean allowsLoad(final boolean paramBoolean, final DataSource paramDataSource,
                                       final LoadMode paramLoadMode);

    /**
     * Each implementation compares the source by identity against enum constants, so a null source
     * simply matches none of them.
     */
    public abstract boolean isAllowed(final DataSource paramDataSource);

    /**
     * Despite accepting every load outside the two caches, this policy reports only REMOTE as an
     * allowed source in isAllowed, so the two checks can disagree for LOCAL or DATA_CACHE.
     */
    public static final AccessPolicy ALWAYS = new AccessPolicy() {
        @Override
        public boolean isAllowed(final DataSource dataSource) {
            // Only REMOTE yields true; every other source, and null, yields false.
            return dataSource == DataSource.REMOTE;
        }

        @Override
        public boolean allowsLoad(final boolean b, final DataSource dataSource, final LoadMode loadMode) {
            // The flag and load mode are ignored; for example LOCAL or DATA_CACHE gives true,
            // while RESOURCE_CACHE or MEMORY_CACHE gives false, and a null source also gives true
            // because it equals neither cache.
            return (dataSource != DataSource.RESOURCE_CACHE && dataSource != DataSource.MEMORY_CACHE);
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        public static long counter;
        public static int[] table;
        public static char marker;
        private String label;
        private byte state;

        // Works only on three lists it creates itself, so its outcome depends on nothing outside
        // the method.
        private final void scheduleAnimations() {
            ArrayList<RecyclerView.ViewHolder> pending = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> moves = new ArrayList<>();
            ArrayList<RecyclerView.ViewHolder> changes = new ArrayList<>();
            boolean hasPending = !pending.isEmpty();
            // parity starts at 1 and flips once per pending holder, so it ends at 0 after an odd
            // count; for example, three holders take it 1 to 0 to 1 to 0.
            int parity = 1;
            boolean hasMoves = !moves.isEmpty();
            for (RecyclerView.ViewHolder holder : pending) {
                parity ^= 1;
            }
            // The pending list is cleared only after its size has been folded into parity and
            // hasPending, so both flags keep the state from before the clear.
            pending.clear();
            if (hasMoves) {
                // Moves and changes are combined first, and the first holder of the combined list
                // supplies the view that receives the posted callback.
                ArrayList merged = SdkUtilityHelpers.mergeLists(moves, changes);
                if (!hasPending && parity == 0) {
                    throw null;
                }
                // The delay is the larger of two zero durations plus zero, so the callback is
                // posted with a delay of 0 milliseconds.
                long delay = Math.max(0L, 0L) + 0L;
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
            }
        }

        // Packs the bytes of a fixed string into a bit stream using the mask table
        private final void packBits() {
            byte[] input = "abcd".getBytes();
            int length = input.length;
            // Entry k has its low k bits set, so masks[8] is 255 and masks[16] is 65535; the last
            // entry, at index 32, is -1 with all bits set.
            int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071,
                    262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727,
                    268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1};
            // The output has the same length as the input, while each pass writes several bytes
            // ahead of outPos.
            byte[] output = new byte[input.length];
            int end = length + 0;
            long buffer = 10L;
            int shift = 2;
            int inPos = 0;
            int bitsLeft = 8;
            int outPos = 0;
            int groups = 0;
            while (inPos < end) {
                int next = inPos + 1;
                // Merges the carried-over bits in buffer with the next input byte, masked to 0 to
                // 255 so it is not sign-extended and then shifted left by the current shift.
                long bits = buffer | (long) (input[inPos] & 0xff) << shift;
                shift += 8;
                // offset starts at minus the number of bits still free in the current output byte
                // and drives the inner loop, which runs in steps of 8 until it reaches 8.
                int offset = 0 - bitsLeft;
                output[outPos] |= 0;
                int bit;
                for (bit = offset; bit < 8; bit += 8) {
                    outPos++;
                    long current = output[outPos];
                    output[outPos] = (byte) (bits >> bit - 8 & masks[8] | current);
                }
                outPos++;
                output[outPos] = (byte) (output[outPos] | (masks[bit] & bits) << 8 - bit);
                output[outPos] = (byte) (output[outPos] | (masks[bitsLeft] & bits) << 1);
                // rest holds the merged bits above bitsLeft; its low 8 bits go into the next
                // output byte, and the bits above those are kept in buffer for the next input
                // byte.
                long rest = bits >> bitsLeft;
                int after = outPos + 1;
                output[after] = (byte) (output[after] | 0xffL & rest);
                buffer = rest >> 8;
                offset -= 8;
                outPos = after + 1;
                output[outPos] = (byte) (output[outPos] | masks[offset] & buffer);
                // bitsLeft for the next pass is derived from offset after it has dropped by 8, as
                // 8 minus offset.
                bitsLeft = -(offset - 8);
                groups++;
                // Every second input byte resets shift and bitsLeft to 0, so bytes are packed in
                // pairs; for the four bytes of the input, the reset happens after the second and
                // the fourth.
                int remainder = groups % 2;
                inPos = next;
                if (remainder == 0) {
                    shift = 0;
                    bitsLeft = 0;
                }
            }
        }

        // Reads a file in 512-byte chunks and feeds each chunk to a cipher until the cipher
        // returns some output; the cipher and the bytes it returns stay local.
        public final void readTempApk() {
            FileInputStream fiss = null;
            try {
                fiss = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Returning here, before the outer try, is needed because the finally below would
                // otherwise call close on a null stream.
                return;
            }
            try {
            // Starts as an empty array so it holds a value before the first update call.
            byte[] digest = {};
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                // This return still passes through the outer finally, so the open stream is closed
                // even when no cipher is found.
                return;
            }
            byte[] bu = new byte[512];
            int produced = 0;
            // Feeds the file to the cipher until it produces output or the stream ends
            while (produced == 0) {
                int len;
                try {
                    len = fiss.read(bu);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed read ends the loop.
                    len = 0;
                    return;
                }
                // A read of -1 marks end of stream; leaving here ends the loop even if the cipher
                // never produced output, and the finally closes the stream.
                if (len == -1) {
                    return;
                }
                digest = cipher.update(bu, 0, len);
                // Cipher.update may return null or an empty array when it buffers input, and in
                // both cases produced stays 0 and the next chunk is read.
                if (digest != null) {
                    produced = digest.length;
                }
            }
            } finally {
                try {
                    fiss.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Tries to create a socket factory from a class named by a fixed string, first through
        // Class.forName and then through the context or system class loader, and falls back to the
        // platform default factory on any failure.
        public final void loadSslProvider() {
            SSLSocketFactory ssf = null;
            try {
                String provider = "ssl.SocketFactory.provider";
                Class<?> cl = null;
                try {
                    cl = Class.forName(provider);
                } catch (ClassNotFoundException ignored) {
                    // A thread may have no context class loader, so the system class loader is
                    // used in that case.
                    ClassLoader ccl = Thread.currentThread().getContextClassLoader();
                    if (ccl == null) {
                        ccl = ClassLoader.getSystemClassLoader();
                    }
                    if (ccl != null) {
                        cl = Class.forName(provider, true, ccl);
                    }
                }
                // If neither loader was found, cl is still null and this line throws
                // NullPointerException; the broad catch below turns that, a failed second lookup
                // or a failed cast into the fallback path.
                ssf = (SSLSocketFactory) cl.newInstance();
            } catch (Exception e) {
                try {
                    // SSLContext.getDefault returns the default context configured for the
                    // platform; if its algorithm is missing, NoSuchAlgorithmException is swallowed
                    // and ssf stays null.
                    SSLContext ctx = SSLContext.getDefault();
                    if (ctx != null) {
                        ssf = ctx.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
        }

    };

    /**
     * Refuses every source in isAllowed and reports itself as unavailable, yet it is enabled and
     * accepts loads from every source except the two caches, the same as ALWAYS.
     */
    public static final AccessPolicy RESTRICTED = new AccessPolicy() {
        @Override
        public boolean isAllowed(final DataSource dataSource) {
            return false;
        }

        @Override
        public boolean allowsLoad(final boolean b, final DataSource dataSource, final LoadMode loadMode) {
            // Same rule as ALWAYS: only RESOURCE_CACHE and MEMORY_CACHE are rejected, and the flag
            // and the mode are ignored.
            return (dataSource != DataSource.RESOURCE_CACHE && dataSource != DataSource.MEMORY_CACHE);
        }

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        private boolean enabled;
        private static String prefix;
        private short level;

        // Verifies the signature of an APK file with the apksig ApkVerifier and, when verification
        // passes and a random flag is set, prints details for each signer certificate.
        private static void printSignerInfo() {
            // Drawn before verification, so a verified APK only sometimes produces the signer
            // report.
            boolean anotherParam = SdkUtilityHelpers.randomBoolean();
            File fileInput = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(fileInput).build().verify();
                boolean success = result.isVerified();
                if (success) {
                    // Copies the signer certificates into a new list so the loop below iterates
                    // over a list owned by this method.
                    ArrayList<X509Certificate> verified = new ArrayList<>(result.getSignerCertificates());
                    if (anotherParam) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + verified.size());
                        int index = 0;
                        for (X509Certificate certificate : verified) {
                            index++;
                            System.out.println("Signer #" + index + " certificate DN: " + certificate.getSubjectDN());
                            certificate.getEncoded();
                            System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + index + " certificate MD5 digest: ");
                            PublicKey publicKey = certificate.getPublicKey();
                            System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                            int keySize;
                            // Key size is taken from the algorithm-specific field: the modulus for
                            // RSA, the curve order for EC and the prime P for DSA; a 2048-bit RSA
                            // key, for example, reports 2048.
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKey).getParams();
                                if (params != null) {
                                    keySize = params.getP().bitLength();
                                } else {
                                    // DSA keys may inherit their parameters and report none, so -1
                                    // is used here and later printed as n/a, the same as for any
                                    // other key type.
                                    keySize = -1;
                                }
                            } else {
                                keySize = -1;
                            }
                            System.out.println("Signer #" + index + " key size (bits): "
                                    + (keySize != -1 ? String.valueOf(keySize) : "n/a"));
                            publicKey.getEncoded();
                            System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + index + " public key MD5 digest: ");
                        }
                    }
                } else {
                    // Only the verified flag is checked; the error and warning lists of the result
                    // are not printed.
                    System.err.println("DOES NOT VERIFY");
                }
                // A failed check returns from the method.
                if (!success) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }


        // Creates a key store of the platform default type and prints a line for each key entry,
        // including the length of its certificate chain.
        public static void listKeyStore() throws KeyStoreException, NoSuchProviderException {
            String ksType = KeyStore.getDefaultType();
            // Fixed at null, so the branch below always takes the provider-free getInstance call.
            String providerName = null;

            // if provider is specified, try to load it into keystore instance
            KeyStore caks;
            if (providerName != null) {
                caks = KeyStore.getInstance(ksType, providerName);
            } else {
                caks = KeyStore.getInstance(ksType);
            }

            Charset encoding = Charset.defaultCharset();
            // Holds the default charset, so the array has one element, and its length is what the
            // first print call passes on.
            Charset[] charsets = encoding != null ? new Charset[]{encoding} : new Charset[0];

            // Alias lookup goes through a helper given a label, an empty list and the key store; a
            // null result skips the whole loop.
            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ",
                    new ArrayList<>(), caks);

            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    // Only key entries are reported; trusted-certificate entries are passed over.
                    if (caks.isKeyEntry(alias)) {
                        if (!caks.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.concatFour(" entry \"", null,
                                    "\" does not contain a ", alias), charsets.length, System.out);
                        }

                        // The chain comes from the key store for this alias, and its length is the
                        // number printed for the entry.
                        Certificate[] certs = caks.getCertificateChain(alias);

                        SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.concatThree(" entry \"", null,
                                "\" does not contain a "), certs.length, System.out);
                    }
                }
            }
        }

        // Reads only the first line of a provider configuration file, strips any trailing comment
        // and checks that what remains looks like a dotted Java class name, then prints the last
        // error found.
        public final void parseProviderConfig() {
            String error = null;
            BufferedReader reader;
            try {
                reader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                reader = null;
                // Nothing to close yet, so returning right away leaves no reader open.
                return;
            }
            ArrayList<String> providers = new ArrayList<>();
            String line;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            // The reader is closed right after the single read, so only the first line is ever
            // considered.
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null) {
                return;
            }
            // Strip a trailing comment
            int comment = line.indexOf('#');
            // Everything from the first '#' on is dropped before trimming; for example,
            // "com.example.Provider  # main" becomes "com.example.Provider".
            String className = (comment >= 0 ? line.substring(0, comment) : line).trim();
            int length = className.length();
            // A line that is empty or only a comment gives length 0, adds nothing to the list and
            // prints nothing.
            if (length != 0) {
                // Inner spaces or tabs survive the trim and set the syntax error, but the name
                // checks below still run and can replace the message.
                if (className.indexOf(' ') >= 0 || className.indexOf('\t') >= 0) {
                    error = "Illegal configuration-file syntax";
                }
                // Works with code points rather than chars, so a supplementary character counts as
                // one identifier character and the loop advances by Character.charCount.
                int first = className.codePointAt(0);
                if (!Character.isJavaIdentifierStart(first)) {
                    error = "Illegal provider-class name: ";
                }
                int codePoint;
                for (int offset = Character.charCount(first); offset < length; offset += Character.charCount(codePoint)) {
                    codePoint = className.codePointAt(offset);
                    // Dots are allowed between identifier parts; for example, "1abc" fails on its
                    // first character, while "a.b$c" passes every check.
                    if (!Character.isJavaIdentifierPart(codePoint) && codePoint != '.') {
                        error = "Illegal provider-class name: ";
                    }
                }
                providers.add(className);
                // error is still null for a valid name, and println prints a null string as the
                // text "null".
                System.out.println(error);
            }
        }

        // Reads lines from the kernel ARP table file and closes the reader whatever happens; any
        // throwable escaping that is rethrown unchanged through sneakyThrow.
        public final void scanArpTable() {
            try {
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new FileReader("/proc/net/arp"));
                    String line;
                    do {
                        line = br.readLine();
                    } while (line != null && line.split(" +").length < 0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // br is still null when the file could not be opened.
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        // The unchecked cast to T lets any Throwable, checked ones included, leave a method that
        // does not declare it, and at run time the same object is thrown; the return type exists
        // only so callers can write throw sneakyThrow(t), which tells the compiler that path ends.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
            throw (T) exception;
        }

    };

    /**
     * Denies everything: no source is allowed, no load is allowed, and it is neither available nor
     * enabled.
     */
    public static final AccessPolicy NEVER = new AccessPolicy() {

        public static double scale;

        @Override
        public boolean isAllowed(final DataSource dataSource) {
            return false;
        }

        @Override
        public boolean allowsLoad(final boolean b, final DataSource dataSource, final LoadMode loadMode) {
            return false;
        }

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        public static long total;
        private static double ratio;

        public char symbol;
        public static int[] widths;
        public String text;


        // Same steps as listKeyStore in RESTRICTED: a default-type key store, then one printed
        // line with the chain length for each key entry.
        public static void checkKeyStore() throws KeyStoreException, NoSuchProviderException {
            String ksType = KeyStore.getDefaultType();
            String providerName = null;

            // if provider is specified, try to load it into keystore instance
            KeyStore caks;
            if (providerName != null) {
                caks = KeyStore.getInstance(ksType, providerName);
            } else {
                caks = KeyStore.getInstance(ksType);
            }

            Charset encoding = Charset.defaultCharset();
            Charset[] charsets = encoding != null ? new Charset[]{encoding} : new Charset[0];

            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ",
                    new ArrayList<>(), caks);

            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    if (caks.isKeyEntry(alias)) {
                        if (!caks.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.concatFour(" entry \"", null,
                                    "\" does not contain a ", alias), charsets.length, System.out);
                        }

                        Certificate[] certs = caks.getCertificateChain(alias);

                        SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.concatThree(" entry \"", null,
                                "\" does not contain a "), certs.length, System.out);
                    }
                }
            }
        }

        // The queue is local and nothing adds to it, so peek stays null and the loop ends at
        // once.
        private static void awaitQueue() {
            // The lock and its condition are created here, so no other thread can signal this
            // condition or contend for this lock.
            ReentrantLock lock = new ReentrantLock();
            Condition notEmpty = lock.newCondition();
            PriorityQueue<Object> queue = new PriorityQueue<Object>();
            try {
                // lockInterruptibly lets an interrupt abort the acquisition; returning here skips
                // the finally below, which would otherwise unlock a lock this thread never held.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread waiting = null;
            try {
                while (true) {
                    if (queue.peek() == null) {
                        break;
                    } else if (waiting != null) {
                        notEmpty.await();
                    } else {
                        waiting = Thread.currentThread();
                        try {
                            // awaitNanos releases the lock while it waits for at most one
                            // nanosecond and reacquires it before returning, so the loop then
                            // re-checks the queue.
                            notEmpty.awaitNanos(1L);     // Throws InterruptedException.
                        } finally {
                            // Clears waiting only if this thread set it, so a later pass takes the
                            // short timed wait again instead of the untimed await.
                            if (waiting == Thread.currentThread()) {
                                waiting = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Passes a signal on only when no thread is waiting and work remains, and
                // unlocking last ensures the lock taken above is always released.
                if (waiting == null && queue.peek() != null)
                    notEmpty.signal();
                lock.unlock();
            }
        }

        // Converts float bits to half-precision form and prints the result
        private final void printHalfFloat() {
            int bits = SdkUtilityHelpers.randomFloatBits();
            // Moves the float sign bit (bit 31) down to the half sign position (bit 15).
            int s = bits >>> 16 & 0x8000;
            int abs = bits & 0x7fffffff;
            // Adding 0x1000, half of the 13 low mantissa bits that are dropped, rounds to the
            // nearest half value, with ties rounded away from zero, before the range tests.
            int e = abs + 0x1000;
            // 0x47800000 is 2^16 as a float, so a rounded magnitude at or above it cannot be a
            // finite half value.
            if (e >= 0x47800000) {
                if (abs >= 0x47800000) {
                    if (e < 0x7F800000) {
                        // A finite float too large for a half becomes infinity, 0x7c00 with the
                        // sign kept.
                        SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.formatMessage(""), s | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.formatMessage(""),
                            s | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                // The value itself is below 2^16 but rounding carried it up, so it is clamped to
                // the largest finite half value, 0x7bff (65504).
                SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.formatMessage(""), s | 0x7bff, System.out);
                return;
            }
            // 0x38800000 is 2^-14, the smallest normal half; subtracting 0x38000000 rebiases the
            // exponent from 127 to 15, and for example 1.0f (0x3F800000) gives 0x3F801000 -
            // 0x38000000 = 0x07801000, which shifts right 13 to 0x3C00.
            if (e >= 0x38800000) {
                SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.formatMessage(""), e - 0x38000000 >>> 13 | s, System.out);
                return;
            }
            // Below 2^-25 the value rounds to zero in half precision, so only the sign is printed.
            if (e < 0x33000000) {
                SdkUtilityHelpers.printValue("", s, System.out);
                return;
            }
            // The remaining range is the half subnormals: the implicit leading bit 0x800000 is
            // restored, a rounding bit scaled by the exponent is added, and the result is shifted
            // right by 126 - exponent, so 2^-15 (exponent 112) gives 0x800000 >>> 14 = 0x200.
            int exponent = abs >>> 23;
            SdkUtilityHelpers.printFormatted(SdkUtilityHelpers.formatMessage(""),
                    (bits & 0x7fffff | 0x800000) + (0x800000 >>> exponent - 102) >>> 126 - exponent | s, System.out);
        }


        // Checks a fixed seven-letter date-time pattern letter by letter, throwing
        // IllegalArgumentException on the first letter or sequence it does not accept.
        private final void validatePattern() {
            final String pattern = "abcdefg";
            HashMap<Character, TemporalField> fieldMap = new HashMap<Character, TemporalField>();

            for (int i = 0; i < 7; i++) {
                char ch = pattern.charAt(i);
                // Only ASCII letters count as pattern letters; other characters except quotes and
                // the reserved characters pass through without a check.
                if (((ch >= 'A') && (ch <= 'Z')) || ((ch >= 'a') && (ch <= 'z'))) {
                    // Count the number of consecutive occurrences of the same letter
                    int pos = i + 1;
                    while (pos < 7 && pattern.charAt(pos) == ch) {
                        pos++;
                    }
                    int count = pos - i;
                    // A pad letter must be followed by the letters it pads
                    if (ch == 'p') {
                        int pad = 0;
                        if (pos < 7) {
                            ch = pattern.charAt(pos);
                            if (((ch >= 'A') && (ch <= 'Z')) || ((ch >= 'a') && (ch <= 'z'))) {
                                pad = count;
                                int start = pos;
                                pos++;
                                while (pos < 7 && pattern.charAt(pos) == ch) {
                                    pos++;
                                }
                                count = pos - start;
                            }
                        }
                        if (pad == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                    }

                    TemporalField f = fieldMap.get(ch);
                    // Only x, W, w and Y are accepted, with run limits of 5, 1, 2 and none; since
                    // the pattern starts with 'a', the first pass throws "Unknown pattern letter:
                    // a".
                    if (ch == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                        }
                        if (count != 1) {
                            int remainder = count % 2;
                        }
                    } else if (ch == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                        }
                    } else if (ch == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", ch));
                        }
                    } else if (ch != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", ch));
                    }
                    // Move cursor to end of sequence
                    i = pos - 1;
                } else if (ch == '\'') {
                    // Check for literal escape
                    int pos = i + 1;
                    while (pos < 7) {
                        // Inside a quoted literal, two quotes in a row stand for one quote and are
                        // skipped together; a single quote ends the literal.
                        if (pattern.charAt(pos) == '\'') {
                            if ((pos + 1 < 7) &&
                                    (pattern.charAt(pos + 1) == '\'')) {
                                pos++;
                            } else {
                                break;
                            }
                        }
                        pos++;
                    }
                    // Reaching the end of the pattern without a closing quote throws, so an
                    // unterminated literal is never accepted.
                    if (pos >= 7) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(i + 1, pos);
                    // Placing i on the closing quote makes the loop increment resume just after
                    // the literal.
                    i = pos;
                } else if ((ch == '{') || (ch == '}') || (ch == '#')) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", ch, "'"));
                }
            }
        }


        // Opens a file relative to the working directory and checks, at most once, whether to stop
        // early; the stream is closed on every exit path once it is opened.
        public final void pollStream() {

            InputStream stream = null;

            try {
                stream = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                // A missing file leaves stream null, and the checks below still run without any
                // stream.
                e.printStackTrace();
            }

            int n = 0;
            try {
            while (n < 5) {
                // On the first pass pooled is min(5, 5) = 5, so n reaches 5 at once and the loop
                // body runs only once.
                int pooled = Math.min(5 - n, 5);
                n += pooled;

                // A random value below 5 ends the method before the stream is examined; the
                // finally still closes the stream.
                if (SdkUtilityHelpers.randomInt() < 5) {
                    return;
                }
                if (stream != null) {
                    try {
                        // available returns an estimate of bytes readable without blocking; 0 or
                        // less ends the method.
                        if (stream.available() <= 0) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    };

    /**
     * Allows every source except DATA_CACHE and MEMORY_CACHE and reports itself available, but
     * rejects every load and is not enabled.
     */
    public static final AccessPolicy LOCAL_ONLY = new AccessPolicy() {
        @Override
        public boolean isAllowed(final DataSource dataSource) {
            // For example, LOCAL, REMOTE and RESOURCE_CACHE give true, and a null source also
            // gives true because it equals neither excluded cache.
            return (dataSource != DataSource.DATA_CACHE && dataSource != DataSource.MEMORY_CACHE);
        }

        @Override
        public boolean allowsLoad(final boolean b, final DataSource dataSource, final LoadMode loadMode) {
            return false;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        public static byte flag;
        public double offset;
        public float threshold;
        public double weight;

        // Same fallback chain as loadSslProvider in ALWAYS: the named class through Class.forName,
        // then the context or system loader, then the platform default factory.
        private static void tryLoadSsl() {
            SSLSocketFactory ssf = null;
            try {
                String provider = "ssl.SocketFactory.provider";
                Class<?> cl = null;
                try {
                    cl = Class.forName(provider);
                } catch (ClassNotFoundException ignored) {
                    ClassLoader ccl = Thread.currentThread().getContextClassLoader();
                    if (ccl == null) {
                        ccl = ClassLoader.getSystemClassLoader();
                    }
                    if (ccl != null) {
                        cl = Class.forName(provider, true, ccl);
                    }
                }
                ssf = (SSLSocketFactory) cl.newInstance();
            } catch (Exception e) {
                try {
                    SSLContext ctx = SSLContext.getDefault();
                    if (ctx != null) {
                        ssf = ctx.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
        }

        // Opens the kernel ARP table file, reads from it and closes the reader in finally,
        // printing any exception instead of throwing it.
        public static void readArpTable() {
            final String path = "/proc/net/arp";
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(path));
                String line;
                do {
                    line = br.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // br is null when opening failed.
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        private <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
            throw (T) exception;
        }

        // Turns a class descriptor into a readable type name: it strips array brackets, unwraps an
        // L...; form, applies a name mapping and keeps the simple name with '$' shown as '.'.
        public final void parseClassName() {
            String className = "[com.android.haha";
            HashMap<String, String> map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arrayBrackets = new StringBuilder();

            // Each leading '[' adds one "[]" pair; a string of brackets only would end empty and
            // make charAt(0) throw StringIndexOutOfBoundsException.
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                arrayBrackets.append("[]");
            }
            // The L...; form is unwrapped only when both the leading L and the trailing ';' are
            // present.
            if (className.charAt(0) == 'L' &&
                    SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1);
            }

            // The lookup uses the name after the brackets and the L...; wrapper are removed, so
            // only a key in that stripped form matches.
            if (map.containsKey(className)) {
                className = map.get(className);
            }

            int index2 = className.lastIndexOf('.');
            // The '$' search starts after the last dot, so a '$' in a package segment is ignored;
            // for example, "com.x.Outer$Inner" gives index2 at the last dot and a typeName of
            // "Outer.Inner".
            int index1 = className.indexOf('$', index2 != -1 ? index2 + 1 : 0);
            String typeName = className.substring(index2 + 1);
            if (index1 != -1) { // 有个内部类
                typeName = typeName.replace('$', '.');
            }
        }

        // Runs the same lock-and-queue wait as awaitQueue in NEVER, with any throwable that
        // escapes rethrown unchanged through sneakyThrow.
        public final void readArpTableSafely() {
            try {
                final ReentrantLock lock = new ReentrantLock();
                final Condition notEmpty = lock.newCondition();
                PriorityQueue<Object> queue = new PriorityQueue<Object>();
                try {
                    lock.lockInterruptibly();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                Thread waiting = null;
                try {
                    while (true) {
                        if (queue.peek() == null) {
                            break;
                        } else if (waiting != null) {
                            notEmpty.await();
                        } else {
                            waiting = Thread.currentThread();
                            try {
                                notEmpty.awaitNanos(1L);
                            } finally {
                                if (waiting == Thread.currentThread()) {
                                    waiting = null;
                                }
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    if (waiting == null && queue.peek() != null) {
                        notEmpty.signal();
                    }
                    lock.unlock();
                }
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

    };

    /**
     * Allows only REMOTE as a source, yet accepts loads only from local or, when the flag is set,
     * data-cache sources in transformed mode, and it is both available and enabled.
     */
    public static final AccessPolicy SELECTIVE = new AccessPolicy() {
        public int count;
        private String name;

        // Same chunked feed of a file into a cipher as readTempApk in ALWAYS, declared static
        // here; the stream is closed on every exit once it is opened.
        public static void readTempApk() {
            FileInputStream fiss = null;
            try {
                fiss = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
            byte[] digest = {};
            Cipher cipher = null;
            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] bu = new byte[512];
            int produced = 0;
            // Feeds the file to the cipher until it produces output or the stream ends
            while (produced == 0) {
                int len;
                try {
                    len = fiss.read(bu);
                } catch (IOException e) {
                    e.printStackTrace();
                    len = 0;
                    return;
                }
                if (len == -1) {
                    return;
                }
                digest = cipher.update(bu, 0, len);
                if (digest != null) {
                    produced = digest.length;
                }
            }
            } finally {
                try {
                    fiss.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Builds a text suffix for each of ten format slots, describing the number or date format
        // in a slot and closing each slot with '}'.
        private static void buildFormatPattern() {
            String[] styleNames = {"", "short", "medium", "long", "full"};
            // Index i holds a DateFormat style constant (FULL 0, LONG 1, MEDIUM 2, SHORT 3) lined
            // up with styleNames, so index 0 is the default MEDIUM style, and index 1 to 4 are
            // short, medium, long and full.
            int[] styles = {2, 3, 2, 1, 0};
            // A new array holds only nulls, so every pass skips the checks and the builder ends up
            // as ten '}' characters.
            Format[] formats = new Format[10];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                Format format = formats[i];
                if (format != null) {
                    if (format instanceof NumberFormat) {
                        // The specific number styles are compared before the general DecimalFormat
                        // and ChoiceFormat cases, so a standard instance gets its short name
                        // rather than a full pattern.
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
                        // index reaches 5 only when no standard date or time instance matched, and
                        // then a SimpleDateFormat is written out as its pattern.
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

        // Same fallback chain as the socket-factory loaders above: the named class through
        // Class.forName, then the context or system loader, then the platform default factory.
        private final void loadSslProvider() {
            SSLSocketFactory ssf = null;
            try {
                String provider = "ssl.SocketFactory.provider";
                Class<?> cl = null;
                try {
                    cl = Class.forName(provider);
                } catch (ClassNotFoundException ignored) {
                    ClassLoader ccl = Thread.currentThread().getContextClassLoader();
                    if (ccl == null) {
                        ccl = ClassLoader.getSystemClassLoader();
                    }
                    if (ccl != null) {
                        cl = Class.forName(provider, true, ccl);
                    }
                }
                ssf = (SSLSocketFactory) cl.newInstance();
            } catch (Exception e) {
                try {
                    SSLContext ctx = SSLContext.getDefault();
                    if (ctx != null) {
                        ssf = ctx.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ignored) {
                }
            }
        }

        @Override
        public boolean isAllowed(final DataSource dataSource) {
            // Only REMOTE gives true, even though allowsLoad below never accepts REMOTE.
            return dataSource == DataSource.REMOTE;
        }

        // Dispatches on the first argument like a command-line entry point, but the arguments are
        // fixed, and "--help" as the first one always prints the general help page.
        public final void runCommand() {
            String[] args = {"--help", "-h"};
            if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];
                    try {
                        if ("sign".equals(command)) {
                            // copyOfRange(args, 1, 2) makes a one-element array, and println
                            // prints that array object, not the string inside it.
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("verify".equals(command)) {
                            System.out.println(Arrays.copyOfRange(args, 1, 2));
                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else {
                            // Any command other than sign, verify and help must be version;
                            // anything else throws, and the catch below hands the error to
                            // reportError with 1.
                            if (!"version".equals(command)) {
                                throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                            }
                            System.out.println("VERSION");
                        }
                    } catch (Exception e) {
                        SdkUtilityHelpers.reportError(e, System.err, 1);
                    }
                }
            } else {
                System.out.println("HELP_PAGE_GENERAL");
            }
        }

        @Override
        public boolean allowsLoad(final boolean b, final DataSource dataSource, final LoadMode loadMode) {
            // && binds tighter than ||, so this reads ((b and DATA_CACHE) or LOCAL) and
            // TRANSFORMED; for example, b false with LOCAL and TRANSFORMED gives true, b false
            // with DATA_CACHE gives false, and any other load mode gives false.
            return (b && dataSource == DataSource.DATA_CACHE || dataSource == DataSource.LOCAL)
                    && loadMode == LoadMode.TRANSFORMED;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    };
}
