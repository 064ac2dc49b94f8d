/*
 * Drains a queue of bitmap requests in time-boxed passes on a Handler, giving each bitmap to a
 * size-limited store or back to a pool. run() calls processQueue, which pulls requests until the
 * queue empties or 32 ms of this thread's CPU time pass; if requests remain and stop() has not
 * been called, run() reposts itself after a delay that quadruples up to one second. A request's
 * first appearance takes its bitmap from the pool, and repeats get a new one. Helpers that work on
 * fixed inputs sit alongside: a config-line reader, pattern and range parsers, a command
 * dispatcher and an APK signer report.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.strings.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BitmapPreloader implements Runnable {
    public static final String LOG_TAG;
    private short priority;
    public short flags;
    /**
     * Supplies the bitmap for a request seen for the first time, and takes back any bitmap that
     * does not fit in the store.
     */
    private final BitmapPool2 bitmapPool;
    /**
     * Size-limited store whose free room (getMaxSize minus getCurrentSize) decides whether a
     * bitmap is kept there or returned to the pool.
     */
    private final RetryPolicy scheduler;
    private final ImageQueue imageQueue;
    /**
     * Time source for the per-pass budget; the start time and every later reading come from the
     * same thread, so they are comparable.
     */
    private final CommandRunner clock;
    /**
     * Handler on which run() reposts itself; its looper decides which thread does the work.
     */
    private final Handler handler;
    /**
     * Requests already served once; the code here only adds to it, so a request counts as seen for
     * the life of this object.
     */
    private final Set<ImageRequest> seenItems;

    /**
     * Delay for the next repost; starts at INITIAL_DELAY_MS and is only ever raised by nextDelay,
     * never reset.
     */
    private long currentDelay;
    /**
     * Set by stop() and read only when processQueue decides whether to ask for another pass.
     */
    private boolean stopped;

    /**
     * Despite its name, returns the room left in the store, for example max 1000 and current 600
     * give 400, so a bitmap of up to 400 bytes fits.
     */
    private long getElapsedTime() {
        return scheduler.getMaxSize() - scheduler.getCurrentSize();
    }

    /**
     * Returns the current delay and then multiplies it by four with a cap: successive calls give
     * 40, 160, 640, then 1000 for every later call, since 2560 is clipped to MAX_DELAY_MS.
     */
    private long nextDelay() {
        long rtn = currentDelay;
        currentDelay = Math.min(4 * currentDelay, MAX_DELAY_MS);

        return rtn;
    }

    /**
     * Reads only the first line of the relative file "temp", keeps the text before any '#', trims
     * it and checks it as a dotted class name, printing the last error found or "null" when none.
     * A missing file or a failed or empty read ends the method without printing.
     */
    public static void readProviderConfig() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        List<String> names = new ArrayList<>();
        String ln = null;
        try {
            ln = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ln == null) {
            return;
        }
        int ci = ln.indexOf('#');
        if (ci >= 0) {
            ln = ln.substring(0, ci);
        }
        ln = ln.trim();
        int n = ln.length();
        if (n != 0) {
            String errors = null;
            // The checks below overwrite errors in turn, so for "a b" the whitespace message is
            // replaced by the class-name message, because the space also fails
            // isJavaIdentifierPart.
            if ((ln.indexOf(' ') >= 0) ||
                    (ln.indexOf('\t') >= 0))
                errors = "Illegal configuration-file syntax";
            int cp = ln.codePointAt(0);
            if (!Character.isJavaIdentifierStart(cp))
                errors = "Illegal provider-class name: ";
            // Steps by Character.charCount so a supplementary character, stored as two chars, is
            // tested once as a single code point.
            for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                cp = ln.codePointAt(i);
                if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                    errors = "Illegal provider-class name: ";
            }
            names.add(ln);
            // println of a null String prints "null", which is what a valid line such as
            // "com.x.Foo # note" produces.
            System.out.println(errors);
        }
    }

    /**
     * Walks the fixed pattern "abcdefg" using pattern-letter rules: runs of one letter are
     * counted, 'p' must be followed by a letter run that becomes the padded field, quoted text is
     * skipped, and reserved characters throw. Here the first letter 'a' is none of x, W, w or Y,
     * so the call throws "Unknown pattern letter: a" at once.
     */
    private final void validatePattern() {
        HashMap<Character, TemporalField> fieldMap = new HashMap<Character, TemporalField>();
        int length = "abcdefg".length();
        for (int i = 0; i < length; i++) {
            char c = "abcdefg".charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                // parse non-literal pattern
                int end = i + 1;
                // Extends end past every repeat of the same letter, so "xxx" gives count 3.
                while ((end < length) && ("abcdefg".charAt(end) == c)) {
                    end++;
                }
                int count = end - i;
                // padding
                if (c == 'p') {
                    int padCount;
                    // For "ppxx" the pad run has count 2 and the following run "xx" becomes the
                    // field, with c set to 'x' and count to 2; a 'p' at the end or before a
                    // non-letter leaves count 0 and throws.
                    if (end < length) {
                        c = "abcdefg".charAt(end);
                        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                            int start = end;
                            end++;
                            while ((end < length) && ("abcdefg".charAt(end) == c)) {
                                end++;
                            }
                            padCount = end - start;
                        } else {
                            padCount = count;
                            count = 0;
                        }
                    } else {
                        padCount = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat(
                                "Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }
                    count = padCount;
                }
                TemporalField field = fieldMap.get(c);
                // Only x (up to 5), W (1), w (up to 2) and Y (any count) pass; every other letter
                // throws.
                if (c == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (c == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                    }
                } else if (c == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                    }
                } else if (c != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", c));
                }
                // Set to the last letter of the run so the loop's i++ lands on the first character
                // after it.
                i = end - 1;
            } else if (c == '\'') {
                // parse literal string
                i++;
                // Scans to the closing quote; a doubled quote inside the literal is an escaped
                // quote and skips both characters.
                int end;
                for (end = i; end < length; end++) {
                    if ("abcdefg".charAt(end) == '\'') {
                        if (end + 1 >= length || "abcdefg".charAt(end + 1) != '\'') {
                            break;
                        }
                        end++;
                    }
                }
                // Reaching the end without a closing quote throws, for example for "'abc".
                if (end >= length) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concat(
                            "Pattern ends with an incomplete string literal: ", "abcdefg"));
                }
                final String lit = "abcdefg".substring(i, end);
                i = end;
            } else if (c == '{' || c == '}' || c == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.surroundChar(
                        "Pattern includes reserved character: '", c, "'"));
            }
        }
    }

    /**
     * Compares thread CPU time, not wall time, so time the thread spends blocked or descheduled
     * does not count toward the 32 ms budget.
     */
    private boolean isExpired(long startTimeMs) {
        return (clock.getThreadTime() - startTimeMs >= EXPIRY_MS);
    }

    /**
     * Returns true only when the budget ran out with requests still queued and stop() not called;
     * an emptied queue or a stop returns false. The budget is checked before each request, so a
     * request that starts inside the budget always finishes even if it overruns.
     */
    public boolean processQueue() {
        final long started = clock.getThreadTime();
        do {
            if (imageQueue.isEmpty() || isExpired(started)) {
                // Run again only while not stopped and requests are left.
                return !stopped && !imageQueue.isEmpty();
            }
            ImageRequest request = imageQueue.remove();
            Bitmap bitmap;
            // The first time a request is met its bitmap comes from the pool; a request already in
            // seenItems gets a new bitmap from Bitmap.createBitmap with the same width, height and
            // config.
            if (!seenItems.contains(request)) {
                seenItems.add(request);
                bitmap = bitmapPool.get(request.getWidth(), request.getHeight(), request.getConfig());
            } else {
                bitmap = Bitmap.createBitmap(request.getWidth(), request.getHeight(), request.getConfig());
            }
            final int bitmapSize = BitmapSizeCalculator.getBitmapByteSize(bitmap);
            // Keeps the bitmap in the store only when its byte size fits the free room exactly or
            // with space to spare; otherwise the bitmap goes back to the pool. Each stored bitmap
            // gets its own new key object.
            if (getElapsedTime() >= bitmapSize) {
                ApkVerifier verifier = new ApkVerifier();
                scheduler.put(verifier, BitmapResource.of(bitmap, bitmapPool));
            } else {
                bitmapPool.put(bitmap);
            }
            // Logs width, height, config and byte size only when debug logging is enabled, so the
            // message is not built otherwise.
            if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 89), Log.DEBUG)) {
                LogWrapper.debug(StringDecoder.decode(new byte[]{}, 51), ByteDecoder.decode(new byte[]{}, 144) + request.getWidth() + ByteDecoder.decode(new byte[]{}, 133)
                        + request.getHeight() + ByteDecoder.decode(new byte[]{}, 60) + request.getConfig() + StringDecoder.decode(new byte[]{}, 107) + bitmapSize);
            }
        } while (true);
    }

    @Override
    public void run() {
        // Reposting happens only when processQueue reports pending work, so an empty queue or a
        // stop ends the cycle until something else posts this Runnable again.
        boolean acceptedRequest = processQueue();
        if (acceptedRequest) {
            handler.postDelayed(this, nextDelay());
        }
    }

    /**
     * Does not cancel a post already queued on the handler; the next pass still runs and then
     * declines to repost.
     */
    public void stop() {
        stopped = true;
    }

    public BitmapPreloader(final BitmapPool2 bitmapPool,
                           final RetryPolicy scheduler,
                           final ImageQueue imageQueue) {
        // Uses the shared DEFAULT_CLOCK and a Handler on the main looper, so the passes run on the
        // main thread.
        this(bitmapPool, scheduler, imageQueue, DEFAULT_CLOCK, new Handler(Looper.getMainLooper()));
    }

    public BitmapPreloader(final BitmapPool2 bitmapPool,
                           final RetryPolicy scheduler,
                           final ImageQueue imageQueue,
                           final CommandRunner clock,
                           final Handler handler) {
        // The set starts empty, so every request counts as new the first time this preloader sees
        // it.
        this.seenItems = new HashSet<ImageRequest>();
        this.currentDelay = INITIAL_DELAY_MS;

        this.bitmapPool = bitmapPool;
        this.scheduler = scheduler;
        this.imageQueue = imageQueue;
        this.clock = clock;
        this.handler = handler;
    }
    /**
     * One clock instance shared by every preloader built with the short constructor.
     */
    private static final CommandRunner DEFAULT_CLOCK = new CommandRunner();

    public static final long INITIAL_DELAY_MS = 40;
    /**
     * Per-pass budget of thread CPU time in milliseconds.
     */
    public static final long EXPIRY_MS = 32;
    /**
     * Upper bound on the repost delay: 1000 ms.
     */
    public static final long MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
    public static final int RETRY_LIMIT = 4;

    static {
        LOG_TAG = ByteDecoder.decode(new byte[]{}, 143);
    }

    /**
     * Holds the thread-time clock used for the preloader's budget, plus static helpers that work
     * on fixed inputs.
     */
    public static class CommandRunner {
        private int state;
        public double value;
        public int count;

        public static void runCommand() {
            // With these fixed arguments the first check matches "--help", so only the general
            // help line is printed.
            String[] args = new String[]{"--help", ""};

            if ("--help".equals(args[0])
                    || "".equals(args[0])) {
                System.out.println("HELP_PAGE_GENERAL");
                return;
            }

            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
                return;
            }

            final String command = args[0];
            // Dispatches on the first argument; an unknown command throws, and the catch below
            // turns it into a printAndExit call with stderr and status 1.
            try {
                if ("sign".equals(command)) {
                    String[] newArgs = Arrays.copyOfRange(args, 1, args.length);
                    System.out.println(newArgs);
                } else if ("verify".equals(command)) {
                    String[] newArgs = Arrays.copyOfRange(args, 1, args.length);
                    System.out.println(newArgs);

                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(command)) {
                    System.out.println("VERSION");
                } else {
                    throw new Exception(
                            "Unsupported command: " + command + ". See --help for supported commands");
                }
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }

        /**
         * SystemClock.currentThreadTimeMillis returns milliseconds of CPU time used by the calling
         * thread, so readings are meaningful only when compared on the same thread.
         */
        public long getThreadTime() {
            return SystemClock.currentThreadTimeMillis();
        }

        /**
         * Applies the same letter, padding, literal and reserved-character rules as the outer
         * validatePattern to the same fixed pattern, so it also throws on the leading 'a'.
         */
        public static void validatePattern() {
            HashMap<Character, TemporalField> fieldMap = new HashMap<Character, TemporalField>();
            int length = "abcdefg".length();
            for (int i = 0; i < length; i++) {
                char c = "abcdefg".charAt(i);
                if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                    // parse non-literal pattern
                    int end = i + 1;
                    while ((end < length) && ("abcdefg".charAt(end) == c)) {
                        end++;
                    }
                    int count = end - i;
                    // padding
                    if (c == 'p') {
                        int padCount;
                        if (end < length) {
                            c = "abcdefg".charAt(end);
                            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) {
                                int start = end;
                                end++;
                                while ((end < length) && ("abcdefg".charAt(end) == c)) {
                                    end++;
                                }
                                padCount = end - start;
                            } else {
                                padCount = count;
                                count = 0;
                            }
                        } else {
                            padCount = count;
                            count = 0;
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concat(
                                    "Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                        }
                        count = padCount;
                    }
                    TemporalField field = fieldMap.get(c);
                    if (c == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                        }
                        if (count != 1) {
                            int parity = count % 2;
                        }
                    } else if (c == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                        }
                    } else if (c == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", c));
                        }
                    } else if (c != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", c));
                    }
                    i = end - 1;
                } else if (c == '\'') {
                    // parse literal string
                    i++;
                    int end;
                    for (end = i; end < length; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            if (end + 1 >= length || "abcdefg".charAt(end + 1) != '\'') {
                                break;
                            }
                            end++;
                        }
                    }
                    if (end >= length) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat(
                                "Pattern ends with an incomplete string literal: ", "abcdefg"));
                    }
                    final String lit = "abcdefg".substring(i, end);
                    i = end;
                } else if (c == '{' || c == '}' || c == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.surroundChar(
                            "Pattern includes reserved character: '", c, "'"));
                }
            }
        }

        /**
         * Parses the range pattern into limits and their formats.
         */
        public final void parseRanges() {
            // buf[0] collects the text of the current limit and buf[1] the text of its format;
            // side says which one receives ordinary characters.
            StringBuffer[] buf = new StringBuffer[2];
            for (int k = 0; k < 2; k++) {
                buf[k] = new StringBuffer();
            }

            // Room for 30 ranges; a 31st separator would index past the end and throw
            // ArrayIndexOutOfBoundsException.
            double[] doubleLimit = new double[30];
            String[] formatLimit = new String[30];
            double num = 0.0;
            // NaN makes the first "num <= lastNumber" test false, so the first limit always passes
            // the ordering check.
            double lastNumber = Double.NaN;
            int side = 0;
            int numDoubleRange = 0;
            int inQuote = 0;
            int n = "abcdefghijk".length();
            for (int i = 0; i < n; i++) {
                char ch = "abcdefghijk".charAt(i);
                // A doubled quote adds one literal quote; a single quote toggles quoting, and
                // while quoting every character goes into the current buffer as text.
                if (ch == '\'') {
                    if (i + 1 < n &&
                            "abcdefghijk".charAt(i + 1) == ch) {
                        buf[side].append(ch);
                        i++;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    buf[side].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        doubleLimit[numDoubleRange] = num;
                        formatLimit[numDoubleRange] =
                                buf[1].toString();
                        numDoubleRange++;
                        buf[1].setLength(0);
                        lastNumber = num;
                        side = 0;
                    } else {
                        buf[side].append(ch);
                    }
                } else {
                    // '<', '#' or '≤' ends a limit: an empty limit throws, and any text that is
                    // not a valid double throws IllegalArgumentException.
                    if (buf[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String str = buf[0].toString();
                        if (str.equals("")) {
                            num = Double.POSITIVE_INFINITY;
                        } else if (str.equals("")) {
                            num = Double.NEGATIVE_INFINITY;
                        } else {
                            num = Double.parseDouble(buf[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && num != Double.POSITIVE_INFINITY) {
                        int sign = num > Double.NEGATIVE_INFINITY ? 1 : num == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    // Limits must rise strictly, so "2#a|1#b" throws when 1 is parsed.
                    if (num <= lastNumber) {
                        throw new IllegalArgumentException();
                    }
                    buf[0].setLength(0);
                    side = 1;
                }
            }
            // Stores the last range, which has no trailing '|'; for the fixed input "abcdefghijk"
            // there is no separator, side stays 0 and nothing is stored.
            if (side == 1) {
                doubleLimit[numDoubleRange] = num;
                formatLimit[numDoubleRange] =
                        buf[1].toString();
            }
        }
    }

    /**
     * Serves as the key for bitmaps placed in the store; each put uses a fresh instance.
     */
    public static final class ApkVerifier implements CacheKey {
        public byte mode;
        private static short sequence;
        public float scale;
        public static float weight;
        public static long lastUpdate;
        public boolean enabled;

        /**
         * An open or read failure is printed, and the finally block closes the reader only when it
         * was opened.
         */
        private static void readArpTable() {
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
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Verifies the APK at "/temp/apk" with the apksig library and, when it verifies and
         * verbose is true, prints each signer certificate's subject DN, key algorithm and key
         * size; verbose comes from SdkUtilityHelpers.randomBoolean().
         */
        public static void printSignerInfo() {
            final boolean verbose = SdkUtilityHelpers.randomBoolean();
            File inputApk = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(inputApk).build().verify();
                final boolean verified = result.isVerified();
                if (verified) {
                    ArrayList<X509Certificate> v2Signers = new ArrayList<X509Certificate>(result.getSignerCertificates());
                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                        System.out.println("Number of signers: " + v2Signers.size());
                        int signerNumber = 0;
                        for (X509Certificate signer : v2Signers) {
                            signerNumber++;
                            System.out.println("Signer #" + signerNumber + " certificate DN: "
                                    + signer.getSubjectDN());
                            byte[] encodedCert = signer.getEncoded();
                            System.out.println(
                                    "Signer #" + signerNumber + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                            PublicKey publicKey = signer.getPublicKey();
                            System.out.println(
                                    "Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                            // Key size in bits from the key type: RSA modulus length, EC group
                            // order length or DSA prime P length, for example 2048 for a 2048-bit
                            // RSA key; -1 remains for other types or DSA keys without parameters
                            // and prints as empty.
                            int keySize = -1;
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                }
                            }
                            System.out.println("Signer #"
                                    + signerNumber
                                    + " key size (bits): "
                                    + ((keySize != -1) ? String.valueOf(keySize) : ""));
                            byte[] encodedKey = publicKey.getEncoded();
                            System.out.println("Signer #" + signerNumber + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + signerNumber + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + signerNumber + " public key MD5 digest: ");
                        }
                    }
                } else {
                    // A failed verification prints only this line to stderr and no signer details.
                    System.err.println(
                            "DOES NOT VERIFY");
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
         * Applies the same first-line reading and class-name checks as the outer
         * readProviderConfig, to the same relative file "temp".
         */
        private final void readProviderConfig() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            List<String> names = new ArrayList<>();
            String ln = null;
            try {
                ln = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (ln == null) {
                return;
            }
            int ci = ln.indexOf('#');
            if (ci >= 0) {
                ln = ln.substring(0, ci);
            }
            ln = ln.trim();
            int n = ln.length();
            if (n != 0) {
                String errors = null;
                if ((ln.indexOf(' ') >= 0) ||
                        (ln.indexOf('\t') >= 0))
                    errors = "Illegal configuration-file syntax";
                int cp = ln.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp))
                    errors = "Illegal provider-class name: ";
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = ln.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                        errors = "Illegal provider-class name: ";
                }
                names.add(ln);
                System.out.println(errors);
            }
        }

        /**
         * Any attempt to feed this key into a disk-cache digest throws
         * UnsupportedOperationException, so these keys can serve only in-memory lookups.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            throw new UnsupportedOperationException();
        }
    }
}
