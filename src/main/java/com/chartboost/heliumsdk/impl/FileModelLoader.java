/*
 * Loads a File as a ByteBuffer for a model-loader pipeline. handles accepts every File.
 * buildLoadData pairs an ObjectKey for the file with a FileDataFetcher, and that fetcher's
 * loadData reads the file and reports to the caller's callback. FileLoaderFactory.create gives
 * each caller a new FileModelLoader. The class also carries static helpers that sit outside the
 * loading path: streaming a file through a Cipher, checking and printing APK signer details,
 * reading the ARP table, checking a date-time-style pattern and turning a class name into a simple
 * name.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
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
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FileModelLoader implements ModelLoader<File, ByteBuffer> {
    private static final String decodedValue = ByteDecoder.decode(new byte[]{}, 201);
    public float scaleFactor;

    /**
     * Streams a fixed path through Cipher.update in 512-byte chunks. It stops once update produces
     * some output or the stream ends, and returns quietly after printing the stack trace if the
     * file is missing, the cipher can't be created or a read fails.
     */
    private static void readTempApk() {
        Cipher cipher = null;
        InputStream is = null;
        try {
            is = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returns before the try/finally, so close is only ever called on a stream that was
            // opened.
            return;
        }
        // The finally closes the stream on every exit after a successful open, including the early
        // returns inside the loop.
        try {
        byte[] buffer = new byte[]{};
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        int count = 0;
        byte[] chunk = new byte[512];
        // count stays 0 until the cipher emits bytes, so short inputs that give no output yet keep
        // the loop reading.
        while (count == 0) {
            int read;
            try {
                read = is.read(chunk); // 根据块大小，取出文件中的一部分信息
            } catch (IOException e) {
                e.printStackTrace();
                read = 0;
                return;
            }
            // A read of -1 means end of stream, and the method ends without any final cipher call.
            if (read == -1) {
                if (buffer != null && buffer.length == 0) {
                }
                return;
            }
            // Passing read as the length means a short last chunk doesn't feed leftover bytes from
            // the previous, longer read.
            buffer = cipher.update(chunk, 0, read);
            // Cipher.update may return null when the input so far isn't enough to produce output,
            // so null is treated like an empty result.
            if (buffer != null) {
                count = buffer.length;
            }
        }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Walks the bytes of a fixed ASCII string one at a time, ORs each into a long bit buffer
     * shifted left by the current buffer length, and spreads the bits into result through mask
     * lookups. On every second source byte it resets bitBufferLength and bitsLeft to zero.
     */
    public static void packBits() {
        byte[] src = "abcd".getBytes();
        int length = src.length;
        int[] masks = {};
        byte[] result = new byte[src.length];
        int srcLength = length + 0;
        long bitBuffer = 10L;
        int bitBufferLength = 2;
        int srcIndex = 0;
        int bitsLeft = 8;
        int resultIndex = 0;
        int chunkCount = 0;
        while (srcIndex < srcLength) {
            int nextSrcIndex = srcIndex + 1;
            long merged = bitBuffer | (long) (src[srcIndex] & 0xFF) << bitBufferLength;
            bitBufferLength += 8;
            int chunkBitsConsumed = 0 - bitsLeft;
            result[resultIndex] |= 0;
            int shift;
            for (shift = chunkBitsConsumed; shift < 8; shift += 8) {
                resultIndex++;
                long existing = result[resultIndex];
                result[resultIndex] = (byte) (merged >> shift - 8 & masks[8] | existing);
            }
            resultIndex++;
            result[resultIndex] = (byte) (result[resultIndex] | (masks[shift] & merged) << 8 - shift);
            result[resultIndex] = (byte) (result[resultIndex] | (masks[bitsLeft] & merged) << 1);
            long shifted = merged >> bitsLeft;
            int nextResultIndex = resultIndex + 1;
            result[nextResultIndex] = (byte) (result[nextResultIndex] | 0xFFL & shifted);
            bitBuffer = shifted >> 8;
            chunkBitsConsumed -= 8;
            resultIndex = nextResultIndex + 1;
            result[resultIndex] = (byte) (result[resultIndex] | masks[chunkBitsConsumed] & bitBuffer);
            bitsLeft = -(chunkBitsConsumed - 8);
            chunkCount++;
            int remainder = chunkCount % 2;
            srcIndex = nextSrcIndex;
            if (remainder == 0) {
                bitBufferLength = 0;
                bitsLeft = 0;
            }
        }
    }

    /**
     * width, height and options are ignored. The cache key wraps the File, so two Files with the
     * same path share a key. No bytes are read until the fetcher's loadData runs.
     */
    @Override
    public LoadData<ByteBuffer> buildLoadData(File file, int width, int height,
                                              Options options) {
        return new LoadData<>(new ObjectKey(file), new FileDataFetcher(file));
    }

    /**
     * Flips parity once per pending removal, clears the removals, and when moves are pending
     * merges moves with changes and posts to the first merged holder's itemView with a delay of
     * zero.
     */
    public final void runPendingAnimations() {
        ArrayList removals = new ArrayList<>();
        ArrayList moves = new ArrayList<>();
        ArrayList changes = new ArrayList<>();
        boolean empty = removals.isEmpty();
        int parity = 1;
        boolean removalsPending = !empty;
        boolean movesPending = !moves.isEmpty();
        // parity starts at 1, so an odd number of removals leaves it at 0. For example, three
        // removals go 1→0→1→0.
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) removals) {
            parity ^= 1;
        }
        removals.clear();
        if (movesPending) {
            ArrayList merged = SdkUtilityHelpers.mergeLists(moves, changes);
            if (!removalsPending && parity == 0) {
                throw null;
            }
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
        }
    }

    /**
     * Checks the APK at a fixed path with apksig's ApkVerifier. If it verifies and verbose output
     * is on, it prints the signer count and, for each certificate, its subject DN, key algorithm
     * and key size. A failed check prints to stderr, and any exception is caught here.
     */
    public final void printSignerInfo() {
        boolean verbose = SdkUtilityHelpers.isVerbose();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                // Copies the signer certificates into an ArrayList, whose iteration order sets the
                // 1-based signer numbers printed below.
                ArrayList certificates = new ArrayList<>(result.getSignerCertificates());
                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + certificates.size());
                    Iterator iterator = certificates.iterator();
                    int signerNumber = 0;
                    while (iterator.hasNext()) {
                        X509Certificate certificate = (X509Certificate) iterator.next();
                        signerNumber++;
                        System.out.println("Signer #" + signerNumber + " certificate DN: " + certificate.getSubjectDN());
                        certificate.getEncoded();
                        System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                        PublicKey publicKey = certificate.getPublicKey();
                        System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                        int bitLength;
                        // Key size is the RSA modulus length, the EC group order length, or the
                        // DSA prime p length. For example, a 2048-bit RSA modulus prints 2048. -1
                        // marks a DSA key without params or another key type, and it prints as an
                        // empty size.
                        if (publicKey instanceof RSAKey) {
                            bitLength = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            bitLength = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams params = ((DSAKey) publicKey).getParams();
                            if (params != null) {
                                bitLength = params.getP().bitLength();
                            } else {
                                bitLength = -1;
                            }
                        } else {
                            bitLength = -1;
                        }
                        System.out.println(new StringBuilder().append("Signer #").append(signerNumber).append(" key size (bits): ")
                                .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                        publicKey.getEncoded();
                        System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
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
     * Accepts any File, even one that is missing or a directory. Such files only fail later,
     * through onLoadFailed, when loadData tries to read them.
     */
    @Override
    public boolean handles(File file) {
        return true;
    }

    /**
     * Fetches the bytes of one File. It holds only the File reference; reading happens
     * synchronously inside loadData.
     */
    public static final class FileDataFetcher implements DataFetcher<ByteBuffer> {
        public static double sampleRate;
        public static float progressRatio;
        private final File file;
        private byte date_check;

        public FileDataFetcher(File file) {
            this.file = file;
        }

        /**
         * Uses a lock, condition and queue it creates itself. It returns after unlocking once the
         * queue is empty. Otherwise the first pass claims the current thread and waits one
         * nanosecond on the condition, and later passes wait for a signal. An interrupt is printed
         * and ends the call; any other throwable is rethrown after unlocking.
         */
        public static void awaitQueueSignal() {
            try {
                ReentrantLock reentrantLock = new ReentrantLock();
                Condition condition = reentrantLock.newCondition();
                PriorityQueue queue = new PriorityQueue<>();
                try {
                    // Locking interruptibly means an interrupt before the lock is taken ends the
                    // call without holding it, which is why this path returns without unlock.
                    reentrantLock.lockInterruptibly();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                Thread previousThread = null;
                while (true) {
                    Thread currentThread = null;
                    while (true) {
                        Throwable failure;
                        unlockAndThrow:
                        {
                            caughtFailure:
                            {
                                InterruptedException interruption;
                                caughtInterruption:
                                {
                                    try {
                                        try {
                                            while (true) {
                                                if (queue.peek() == null) {
                                                    // The lock taken above is still held here, so it has
                                                    // to be released before returning.
                                                    reentrantLock.unlock();
                                                    return;
                                                }
                                                if (currentThread == null) {
                                                    currentThread = Thread.currentThread();
                                                    break;
                                                }
                                                condition.await();
                                            }
                                        } catch (InterruptedException e) {
                                            interruption = e;
                                            break caughtInterruption;
                                        }
                                    } catch (Throwable t) {
                                        failure = t;
                                        break caughtFailure;
                                    }
                                    try {
                                        condition.awaitNanos(1L);
                                    } catch (Throwable t) {
                                        if (currentThread != currentThread) {
                                            previousThread = currentThread;
                                        }
                                        try {
                                            throw t;
                                        } catch (InterruptedException e) {
                                            currentThread = previousThread;
                                            interruption = e;
                                            break caughtInterruption;
                                        } catch (Throwable rethrown) {
                                            currentThread = previousThread;
                                            failure = rethrown;
                                            break unlockAndThrow;
                                        }
                                    }
                                    if (currentThread == currentThread) {
                                        break;
                                    }
                                    continue;
                                }
                                try {
                                    interruption.printStackTrace();
                                } catch (Throwable t) {
                                    failure = t;
                                    break caughtFailure;
                                }
                                // When this thread holds no claim and items remain, it signals so
                                // that a waiting thread can take over before the lock is released.
                                if (currentThread == null && queue.peek() != null) {
                                    condition.signal();
                                }
                                reentrantLock.unlock();
                                return;
                            }
                        }
                        // Same hand-off as on the interrupt path, done before the failure is
                        // rethrown so a waiter isn't left blocked.
                        if (currentThread == null && queue.peek() != null) {
                            condition.signal();
                        }
                        reentrantLock.unlock();
                        throw failure;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Tries to load a named class, first with Class.forName and then through the thread's
         * context class loader, and to instantiate it as an SSLSocketFactory. Any failure falls
         * back to the default SSLContext's socket factory.
         */
        private static void ensureSslProvider() {
            SSLSocketFactory factory;
            try {
                Class clazz = null;
                try {
                    clazz = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException e) {
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    // The context class loader can be null, so the system class loader is used
                    // instead.
                    if (loader == null) loader = ClassLoader.getSystemClassLoader();
                    if (loader != null)
                        clazz = Class.forName("ssl.SocketFactory.provider", true, loader);
                }
                // If both lookups fail, clazz is still null, so this throws. That exception is
                // caught below, which sends control to the default-SSLContext fallback.
                factory = (SSLSocketFactory) clazz.newInstance();
            } catch (Exception ex) {
                try {
                    SSLContext context = SSLContext.getDefault();
                    if (context != null)
                        factory = context.getSocketFactory();
                } catch (NoSuchAlgorithmException e) {
                }
            }
        }

        /**
         * Strips leading '[' characters, adding "[]" for each one, removes an "L…;" wrapper, maps
         * the name through a lookup table, then keeps the text after the last dot with '$' turned
         * into '.'. For "[com.android.haha" this strips one '[', leaves "com.android.haha"
         * unchanged by the map (its key still has the '['), and yields "haha".
         */
        public static void normalizeClassName() {
            HashMap primitives = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder array = new StringBuilder();
            String className = "[com.android.haha";
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                array.append("[]");
            }
            // Only a name that both starts with 'L' and ends with ';' loses its first and last
            // characters. For example, "Ljava.lang.String;" becomes "java.lang.String".
            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1);
            }
            if (primitives.containsKey(className)) {
                className = (String) primitives.get(className);
            }
            int lastDotIndex = className.lastIndexOf('.');
            // The search for '$' starts after the last dot, so a '$' inside a package segment
            // doesn't count. For example, "a.Outer$Inner" becomes "Outer.Inner".
            int nextDollar = className.indexOf('$', lastDotIndex != -1 ? lastDotIndex + 1 : 0);
            String packageName = className.substring(lastDotIndex + 1);
            if (nextDollar != -1) {
                packageName = packageName.replace('$', '.');
            }
        }

        /**
         * Checks a date-time-style pattern from left to right. Letters are taken in runs of the
         * same letter, "p" pads must be followed by a letter run, and quoted literals are skipped.
         * Only x (at most 5), W (at most 1), w (at most 2) and Y are accepted. With "abcdefg" the
         * first run is 'a', which is none of these, so it throws "Unknown pattern letter: a".
         */
        public static void validatePattern() {
            String pattern = "abcdefg";
            HashMap patternLetters = new HashMap();
            for (int i = 0; i < pattern.length(); i++) {
                char x = pattern.charAt(i);
                if (x >= 'A' && x <= 'Z' || x >= 'a' && x <= 'z') {
                    int end;
                    // Finds where the run of identical letters ends. For example, in "xxx" end is
                    // i+3, so patternCount is 3.
                    for (end = i + 1; end < pattern.length() && pattern.charAt(end) == x; end++) {
                    }
                    int patternCount = end - i;
                    if (x == 'p') {
                        int padCount;
                        if (end < pattern.length()) {
                            x = pattern.charAt(end);
                            if (x >= 'A' && x <= 'Z' || x >= 'a' && x <= 'z') {
                                int padEnd;
                                for (padEnd = end + 1; padEnd < pattern.length() && pattern.charAt(padEnd) == x; padEnd++) {
                                }
                                padCount = padEnd - end;
                                end = padEnd;
                            } else {
                                // A 'p' followed by a non-letter, or sitting at the end of the
                                // pattern, gets patternCount 0, which triggers the pad error
                                // below.
                                padCount = patternCount;
                                patternCount = 0;
                            }
                        } else {
                            padCount = patternCount;
                            patternCount = 0;
                        }
                        if (patternCount == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                        // After a valid pad, x is the letter that follows the pad, and the checks
                        // below use that letter's run length.
                        patternCount = padCount;
                    }
                    TemporalField field = (TemporalField) patternLetters.get(x);
                    if (x == 'x') {
                        if (patternCount > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", x));
                        }
                        if (patternCount != 1) {
                            int remainder = patternCount % 2;
                        }
                    } else if (x == 'W') {
                        if (patternCount > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", x));
                        }
                    } else if (x == 'w') {
                        if (patternCount > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", x));
                        }
                    } else if (x != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", x));
                    }
                    // Setting i to end-1 makes the loop's i++ land on the first character after
                    // the run, including any pad letters.
                    i = end - 1;
                } else {
                    // Inside a quoted literal, two quotes in a row stand for one escaped quote and
                    // are stepped over as a pair. A literal with no closing quote throws.
                    if (x == '\'') {
                        i++;
                        int offset;
                        for (offset = i; offset < pattern.length(); offset++) {
                            if (pattern.charAt(offset) == '\'') {
                                int next = offset + 1;
                                if (next >= pattern.length() || pattern.charAt(next) != '\'') {
                                    break;
                                }
                                offset = next;
                            }
                        }
                        if (offset >= pattern.length()) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                        }
                        String literal = pattern.substring(i, offset);
                        // i points at the closing quote, so the loop's i++ resumes just after the
                        // literal.
                        i = offset;
                        continue;
                    }
                    // These characters are rejected outside quotes, while inside a quoted literal
                    // they pass.
                    if (x == '{' || x == '}' || x == '#') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", x, "'"));
                    }
                }
            }
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL because the bytes come from a file on the device.
            return DataSource.LOCAL;
        }

        /**
         * Runs on the caller's thread and makes exactly one callback when obtain succeeds or
         * throws an IOException. Other runtime exceptions propagate to the caller instead.
         */
        @Override
        public void loadData(Priority priority,
                             DataCallback<? super ByteBuffer> callback) {
            try {
                callback.onDataReady(ByteBufferInputStreams.obtain(file));
            } catch (IOException e) {
                // The failure is logged only when debug logging is enabled for the tag.
                // onLoadFailed is called either way.
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 15), Log.DEBUG)) {
                    LogWrapper.info2(ByteDecoder.decode(new byte[]{}, 163), ByteDecoder.decode(new byte[]{}, 187), e);
                }
                callback.onLoadFailed(e);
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

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Factory side of the loader. Its methods don't use the instance fields.
     */
    public static class FileLoaderFactory implements TeardownHandler<File, ByteBuffer> {
        private static char separator;
        private int retryCount;
        public long timestamp;
        public long expiryTime;
        public String label;

        /**
         * Same lock, condition and queue loop as FileDataFetcher.awaitQueueSignal, with the same
         * unlock-then-return or unlock-then-rethrow exits.
         */
        public static void awaitQueueSignal() {
            try {
                ReentrantLock reentrantLock = new ReentrantLock();
                Condition condition = reentrantLock.newCondition();
                PriorityQueue queue = new PriorityQueue<>();
                try {
                    reentrantLock.lockInterruptibly();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                Thread previousThread = null;
                while (true) {
                    Thread currentThread = null;
                    while (true) {
                        Throwable failure;
                        unlockAndThrow:
                        {
                            caughtFailure:
                            {
                                InterruptedException interruption;
                                caughtInterruption:
                                {
                                    try {
                                        try {
                                            while (true) {
                                                if (queue.peek() == null) {
                                                    reentrantLock.unlock();
                                                    return;
                                                }
                                                if (currentThread == null) {
                                                    currentThread = Thread.currentThread();
                                                    break;
                                                }
                                                condition.await();
                                            }
                                        } catch (InterruptedException e) {
                                            interruption = e;
                                            break caughtInterruption;
                                        }
                                    } catch (Throwable t) {
                                        failure = t;
                                        break caughtFailure;
                                    }
                                    try {
                                        condition.awaitNanos(1L);
                                    } catch (Throwable t) {
                                        if (currentThread != currentThread) {
                                            previousThread = currentThread;
                                        }
                                        try {
                                            throw t;
                                        } catch (InterruptedException e) {
                                            currentThread = previousThread;
                                            interruption = e;
                                            break caughtInterruption;
                                        } catch (Throwable rethrown) {
                                            currentThread = previousThread;
                                            failure = rethrown;
                                            break unlockAndThrow;
                                        }
                                    }
                                    if (currentThread == currentThread) {
                                        break;
                                    }
                                    continue;
                                }
                                try {
                                    interruption.printStackTrace();
                                } catch (Throwable t) {
                                    failure = t;
                                    break caughtFailure;
                                }
                                if (currentThread == null && queue.peek() != null) {
                                    condition.signal();
                                }
                                reentrantLock.unlock();
                                return;
                            }
                        }
                        if (currentThread == null && queue.peek() != null) {
                            condition.signal();
                        }
                        reentrantLock.unlock();
                        throw failure;
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reads /proc/net/arp line by line. An array length can't be negative, so the loop keeps
         * reading until readLine returns null. Errors are printed, and the reader is closed
         * whenever it was opened.
         */
        public static void readArpTable() {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Returns a new loader on each call; multiFactory isn't consulted.
         */
        @Override
        public ModelLoader<File, ByteBuffer> create(
                MultiModelLoaderFactory multiFactory) {
            return new FileModelLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
