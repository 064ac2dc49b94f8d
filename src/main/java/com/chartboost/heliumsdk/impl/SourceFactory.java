/*
 * Builds object pools that hand out reused objects and create new ones when a backing pool has
 * none to give. Each factory method wraps a backing ObjectPool in a CachingSource together with a
 * Creator, called when the backing pool returns null, and a Releaser, run on every object given
 * back. Pinnable objects also have their PinState error flag cleared when handed out and set when
 * returned, so a pool's objects are marked as in use or idle. Alongside the pools sit standalone
 * helpers: a file-to-Cipher reader, a fixed command dispatcher, float bit printing, class-name and
 * date-pattern scanning, SSL provider lookup and a read of the ARP table file.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class SourceFactory {

    /**
     * Computed once, when the class is initialised, by ByteDecoder.decode.
     */
    private static final String pathSeparator = ByteDecoder.decode(new byte[]{}, 47);
    /**
     * One shared releaser whose release does nothing; noopReleaser casts it to any element type,
     * and the unchecked cast cannot fail at runtime because release never reads its argument.
     */
    private static final Releaser<Object> NOOP_RELEASER = new Releaser<Object>() {
        private int counter;
        public byte flagByte;
        public short flagShort;
        public static char marker;

        // Left empty, so objects returned through a pool built with this releaser keep whatever
        // state they had.
        @Override
        public void release(Object obj) {
        }

        // Opens the file, gets a Cipher, then feeds the file to cipher.update in 512-byte chunks
        // until update returns a non-empty array or the stream ends.
        public static void readCipherStream() {
            Cipher cipher = null;
            InputStream stream;
            try {
                // If the file cannot be opened the method returns before the try/finally below, so
                // no close is attempted on a null stream.
                stream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stream = null;
                return;
            }
            // The finally block closes the stream on every exit below, including the early returns
            // after a cipher or read failure.
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];
            int produced = 0;
            // produced holds the length of the last non-null array from update, so the loop keeps
            // reading while the cipher has buffered its input without emitting output.
            while (produced == 0) {
                int read;
                try {
                    read = stream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = 0;
                    return;
                }
                // A read of -1 marks end of stream; returning here still runs the finally block
                // that closes the file.
                if (read == -1) {
                    if (output != null && output.length == 0) {}
                    return;
                }
                // Only the first read bytes are passed, so a short last chunk does not feed stale
                // bytes left in the buffer from an earlier pass.
                output = cipher.update(buffer, 0, read);
                if (output != null) {
                    produced = output.length;
                }
            }
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Dispatches on args[0]; because args is fixed to {"--help", ""}, the first test fails and
        // only the help page is printed.
        private final void runCommand() {
            String[] args = {"--help", ""};
            // Both "--help" and an empty first argument go to the help branch at the end;
            // everything else is matched as a command name.
            if (!"--help".equals(args[0]) && !"".equals(args[0])) {
                if ("--version".equals(args[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = args[0];
                    try {
                        // copyOfRange(args, 1, 2) copies exactly one element, the argument after
                        // the command.
                        if ("sign".equals(command)) {
                            System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                        } else if ("verify".equals(command)) {
                            System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else {
                            // Any name other than sign, verify, help or version throws, and the
                            // catch below turns it into an error exit.
                            if (!"version".equals(command)) {
                                throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                            }
                            System.out.println("VERSION");
                        }
                    } catch (Exception e) {
                        // The exception goes to printAndExit with System.err and status 1, so an
                        // unknown command ends the process with a non-zero code.
                        SdkUtilityHelpers.printAndExit(e, System.err, 1);
                    }
                }
            } else {
                System.out.println("HELP_PAGE_GENERAL");
            }
        }

        // Prints the half-precision form of the float bits, clamping overflow and flushing underflow.
        public static void printHalfFloat() {
            int bits = SdkUtilityHelpers.readFloatBits();
            // Moves the float sign bit from bit 31 down to bit 15 and masks it to 0x8000, so it
            // can be or-ed into the 16-bit result.
            int sign = bits >>> 16 & 0x8000;
            int magnitude = 0x7fffffff & bits;
            // Adding 4096, which is 1 << 12 and half of the 13 low bits later dropped by >>> 13,
            // makes that shift round to nearest instead of truncating.
            int rounded = magnitude + 4096;
            if (rounded >= 1199570944) {
                // When only the rounded value reaches this bound the result is clamped to sign |
                // 0x7bff; when the raw magnitude is already there it becomes sign | 0x7c00, with
                // the top mantissa bits kept only once rounded also reaches the second bound.
                if (magnitude >= 1199570944) {
                    if (rounded < 2139095040) {
                        SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00, System.out);
                        return;
                    }
                    SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7c00 | (bits & 0x7fffff) >>> 13, System.out);
                    return;
                }
                SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), sign | 0x7bff, System.out);
                return;
            }
            // Example: bits 0x3f800000 give rounded 0x3f801000; subtracting 0x38000000 leaves
            // 0x07801000, and >>> 13 gives 0x3c00, printed as 15360.
            if (rounded >= 947912704) {
                SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""), rounded - 939524096 >>> 13 | sign, System.out);
                return;
            }
            // Values below this bound print only the sign part, 0 or 32768.
            if (rounded < 855638016) {
                SdkUtilityHelpers.printWithInt("", sign, System.out);
                return;
            }
            // For the band between the two bounds the implicit 0x800000 bit is or-ed into the
            // mantissa, a rounding term 8388608 >>> (exponent - 102) is added, and the sum is
            // shifted right by 126 - exponent.
            int exponent = magnitude >>> 23;
            SdkUtilityHelpers.appendIntAndPrint(SdkUtilityHelpers.newBuilderOf(""),
                    (bits & 0x7fffff | 0x800000) + (8388608 >>> exponent - 102) >>> 126 - exponent | sign, System.out);
        }

        // Turns a class name into a simple name: array markers are stripped, a descriptor wrapper
        // is removed, the name may be remapped, and the part after the last dot is taken. Example:
        // "[com.android.haha" loses one '[', gains suffix "[]", has its last dot at index 11, and
        // gives simple name "haha" with no '$' found.
        private final void parseClassName() {
            String className = "[com.android.haha";
            HashMap createSingleEntryMap = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arraySuffix = new StringBuilder();
            int start;
            // Strips array markers, remembering them as "[]" suffixes.
            while (true) {
                // start stays 0; it is the origin of the '$' search when the name has no dot.
                start = 0;
                if (className.charAt(0) != '[') {
                    break;
                }
                className = className.substring(1);
                arraySuffix.append("[]");
            }
            // Names that start with 'L' and end with ';' go through trimEnds with 1 and 1, taking
            // off the first and last character.
            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimEnds(className, 1, 1);
            }
            if (createSingleEntryMap.containsKey(className)) {
                className = (String) createSingleEntryMap.get(className);
            }
            int lastDot = className.lastIndexOf('.');
            // The '$' search begins after the last dot, so only the final name segment is checked
            // for an inner-class marker.
            int innerMarker = className.indexOf('$', lastDot != -1 ? lastDot + 1 : start);
            String simpleName = className.substring(lastDot + 1);
            if (innerMarker != -1) {
                simpleName.replace('$', '.');
            }
        }
    };
    public static short flags;
    public static long seed;
    /**
     * Same value as the literal passed by createDefaultPattern.
     */
    private static final int DEFAULT_SIZE = 20;
    public long timeout;

    /**
     * Called by CachingSource.get only when the backing pool returns null.
     */
    public interface Creator<T> {
        T create();
    }

    /**
     * Pooled objects that expose a PinState; CachingSource clears its error flag on get and sets
     * it on offer.
     */
    public interface Pinnable {
        PinState getPinState();
    }

    /**
     * Run by CachingSource.offer before the object goes back to the backing pool, so it is the
     * place to reset state.
     */
    public interface Releaser<T> {
        void release(T obj);
    }

    /**
     * Private, so instances exist only when created inside this class, which the instance methods
     * below need.
     */
    private SourceFactory() {
    }

    /**
     * Returns the shared no-op releaser typed for T; no new object is made per call.
     */
    private static <T> Releaser<T> noopReleaser() {
        return (Releaser<T>) NOOP_RELEASER;
    }

    /**
     * Pool of reusable lists bounded at 20.
     */
    public static <T> ObjectPool<List<T>> createDefaultPattern() {
        return createDatePattern(20);
    }

    /**
     * Pinnable pools get the no-op releaser, so only the pin state changes when an object is
     * returned.
     */
    private static <T extends Pinnable> ObjectPool<T> wrap(ObjectPool<T> objectPool, Creator<T> creator) {
        return createCachingSource(objectPool, creator, noopReleaser());
    }

    /**
     * Packs the bytes of "abcd" into output through a 64-bit buffer; shift places each new byte
     * above bits carried from the last step, and bitOffset tracks how far into the current output
     * byte writing has reached.
     */
    private static void encodeBits() {
        byte[] bytes = "abcd".getBytes();
        int length = bytes.length;
        int[] masks = {};
        byte[] output = new byte[bytes.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int index = 0;
        int bitOffset = 8;
        int outIndex = 0;
        int count = 0;
        while (index < end) {
            int next = index + 1;
            // The & 0xff keeps a negative byte from sign-extending into the high bits of the long
            // before it is shifted into place.
            long value = buffer | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bitOffset;
            output[outIndex] |= 0;
            int bit;
            // Walks forward a whole output byte at a time while the bit position is below 8.
            for (bit = offset; bit < 8; bit += 8) {
                outIndex++;
                long previous = output[outIndex];
                output[outIndex] = (byte) (value >> bit - 8 & masks[8] | previous);
            }
            outIndex++;
            output[outIndex] = (byte) (output[outIndex] | (masks[bit] & value) << 8 - bit);
            output[outIndex] = (byte) (output[outIndex] | (masks[bitOffset] & value) << 1);
            long shifted = value >> bitOffset;
            int following = outIndex + 1;
            output[following] = (byte) (output[following] | 0xffL & shifted);
            // Bits above the low byte just written are kept in buffer and or-ed into the next
            // input byte's value.
            buffer = shifted >> 8;
            offset -= 8;
            outIndex = following + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
            bitOffset = -(offset - 8);
            count++;
            int remainder = count % 2;
            index = next;
            // After every second input byte, shift and bitOffset return to 0 and the carry pattern
            // starts again.
            if (remainder == 0) {
                shift = 0;
                bitOffset = 0;
            }
        }
    }

    /**
     * Pool of lists backed by a BoundedSource of the given size; misses create an empty ArrayList
     * and returned lists are cleared, so each get yields an empty list.
     */
    public static <T> ObjectPool<List<T>> createDatePattern(int size) {
        return createCachingSource(new BoundedSource<>(size), new Creator<List<T>>() {
            private int[] table;
            private long seedValue;
            public long count;
            public static String pattern;
            public static byte marker;

            // Scans "abcdefg" for runs of letters and checks each run against per-letter limits.
            // Here the first run is "a" with count 1; 'a' is none of p, x, W, w or Y, so the
            // method throws "Unknown pattern letter: a".
            private static void validatePattern() {
                HashMap map = new HashMap<>();
                for (int index = 0; index < 7; index++) {
                    char charAt = "abcdefg".charAt(index);
                    if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                        int runEnd;
                        // Advances runEnd over repeats of the same letter, so "xxx" gives count 3.
                        for (runEnd = index + 1; runEnd < 7 && "abcdefg".charAt(runEnd) == charAt; runEnd++) {}
                        int count = runEnd - index;
                        // A 'p' run must be followed by another letter run; that letter and its
                        // run length then replace 'p' for the checks below, and a missing follower
                        // sets count to 0 and throws.
                        if (charAt == 'p') {
                            int padCount;
                            if (runEnd < 7) {
                                charAt = "abcdefg".charAt(runEnd);
                                if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                                    int padEnd;
                                    for (padEnd = runEnd + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == charAt; padEnd++) {}
                                    padCount = padEnd - runEnd;
                                    runEnd = padEnd;
                                } else {
                                    padCount = count;
                                    count = 0;
                                }
                            } else {
                                padCount = count;
                                count = 0;
                            }
                            if (count == 0) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                        "abcdefg"));
                            }
                            count = padCount;
                        }
                        TemporalField field = (TemporalField) map.get(charAt);
                        // Limits: up to 5 of 'x', 1 of 'W', 2 of 'w', any number of 'Y'; every
                        // other letter is rejected.
                        if (charAt == 'x') {
                            if (count > 5) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ",
                                        charAt));
                            }
                            if (count != 1) {
                                int parity = count % 2;
                            }
                        } else if (charAt == 'W') {
                            if (count > 1) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ",
                                        charAt));
                            }
                        } else if (charAt == 'w') {
                            if (count > 2) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ",
                                        charAt));
                            }
                        } else if (charAt != 'Y') {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                        }
                        // Set to runEnd - 1 so the loop's increment lands on the first character
                        // after the run.
                        index = runEnd - 1;
                    } else {
                        // Inside a quoted literal, a doubled quote is skipped as an escaped quote
                        // and a single quote closes the literal.
                        if (charAt == '\'') {
                            index++;
                            int k;
                            for (k = index; k < 7; k++) {
                                if ("abcdefg".charAt(k) == '\'') {
                                    int k2 = k + 1;
                                    if (k2 >= 7 || "abcdefg".charAt(k2) != '\'') {
                                        break;
                                    }
                                    k = k2;
                                }
                            }
                            // Reaching the end without a closing quote throws.
                            if (k >= 7) {
                                throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                        "abcdefg"));
                            }
                            "abcdefg".substring(index, k);
                            index = k;
                            continue;
                        }
                        // These three characters are rejected even outside letter runs.
                        if (charAt == '{' || charAt == '}' || charAt == '#') {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                                    charAt, "'"));
                        }
                    }
                }
            }

            @Override
            public List<T> create() {
                // Called only on a pool miss; each call gives a new, empty list.
                return new ArrayList<>();
            }
        }, new Releaser<List<T>>() {
            public static long stamp;
            private static short code;
            public static long delay;
            public static String label;
            public float ratio;
            public char symbol;

            // Looks up the provider class by name, first with Class.forName, then through the
            // context class loader or, if that is null, the system loader, and instantiates it.
            // Any exception, including the NullPointerException from newInstance when no class was
            // found, falls back to the default SSLContext's socket factory.
            private static void initSslProvider() {
                try {
                    Class cls = null;
                    try {
                        cls = Class.forName("ssl.SocketFactory.provider");
                    } catch (ClassNotFoundException e) {
                        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                        if (contextClassLoader == null) {
                            contextClassLoader = ClassLoader.getSystemClassLoader();
                        }
                        if (contextClassLoader != null) {
                            cls = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                        }
                    }
                    SSLSocketFactory factory = (SSLSocketFactory) cls.newInstance();
                    return;
                } catch (Exception e) {
                    try {
                        SSLContext context = SSLContext.getDefault();
                        if (context != null) {
                            context.getSocketFactory();
                        }
                    } catch (NoSuchAlgorithmException e1) {}
                    return;
                }
            }

            // Same dispatch as the other runCommand; with args fixed to {"--help", ""} it prints
            // the help page.
            public static void runCommand() {
                String[] args = {"--help", ""};
                if (!"--help".equals(args[0]) && !"".equals(args[0])) {
                    if ("--version".equals(args[0])) {
                        System.out.println("VERSION");
                    } else {
                        String command = args[0];
                        try {
                            if ("sign".equals(command)) {
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("verify".equals(command)) {
                                System.out.println((String[]) Arrays.copyOfRange(args, 1, 2));
                            } else if ("help".equals(command)) {
                                System.out.println("HELP_PAGE_GENERAL");
                            } else {
                                if (!"version".equals(command)) {
                                    throw new Exception("Unsupported command: " + command
                                            + ". See --help for supported commands");
                                }
                                System.out.println("VERSION");
                            }
                        } catch (Exception e) {
                            SdkUtilityHelpers.printAndExit(e, System.err, 1);
                        }
                    }
                } else {
                    System.out.println("HELP_PAGE_GENERAL");
                }
            }

            @Override
            public void release(List<T> list) {
                list.clear();
            }

            // Same file-to-cipher read as the other readCipherStream: 512-byte chunks until update
            // emits output or the stream ends, with the stream closed in finally.
            public final void readCipherStream() {
                Cipher cipher = null;
                InputStream stream;
                try {
                    stream = new FileInputStream("/temp/temp.apk");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    stream = null;
                    return;
                }
                try {
                byte[] output = new byte[0];
                try {
                    cipher = Cipher.getInstance("");
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    e.printStackTrace();
                    return;
                }
                byte[] buffer = new byte[512];
                int produced = 0;
                while (produced == 0) {
                    int read;
                    try {
                        read = stream.read(buffer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        read = 0;
                        return;
                    }
                    if (read == -1) {
                        if (output != null && output.length == 0) {}
                        return;
                    }
                    output = cipher.update(buffer, 0, read);
                    if (output != null) {
                        produced = output.length;
                    }
                }
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Pinnable pool over a BoundedSource of the given size, with the no-op releaser.
     */
    public static <T extends Pinnable> ObjectPool<T> createBounded(int size, Creator<T> creator) {
        return wrap(new BoundedSource<>(size), creator);
    }

    /**
     * Same as createBounded except that the backing pool is a SimplePool.
     */
    public static <T extends Pinnable> ObjectPool<T> createWindowed(int size, Creator<T> creator) {
        return wrap(new SimplePool<>(size), creator);
    }

    /**
     * Single point where the backing pool, creator and releaser are joined into a CachingSource.
     */
    private static <T> ObjectPool<T> createCachingSource(ObjectPool<T> source, Creator<T> creator, Releaser<T> releaser) {
        return new CachingSource<>(source, creator, releaser);
    }

    /**
     * Opens /proc/net/arp and reads lines; an array length is never below zero, so the loop ends
     * after the first readLine and the reader is then closed.
     */
    public final void readArpTable() {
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
            // reader is still null if the FileReader constructor threw, so close is attempted only
            // when the file was opened.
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
     * Instance form of the provider lookup: class by name through the caller's loader, then the
     * context or system loader, falling back to SSLContext.getDefault().getSocketFactory() on any
     * exception.
     */
    public final void initSslProvider() {
        try {
            Class cls = null;
            try {
                cls = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException e) {
                ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                if (contextClassLoader == null) {
                    contextClassLoader = ClassLoader.getSystemClassLoader();
                }
                if (contextClassLoader != null) {
                    cls = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                }
            }
            SSLSocketFactory factory = (SSLSocketFactory) cls.newInstance();
            return;
        } catch (Exception e) {
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException e1) {}
            return;
        }
    }

    /**
     * Pool decorator: get takes from the backing pool and creates on a miss; offer resets the
     * object and gives it back. Pinnable objects have their error flag cleared on get and set on
     * offer.
     */
    public static final class CachingSource<T> implements ObjectPool<T> {
        private double loadFactor;
        private final ObjectPool<T> source;
        private final Creator<T> factory;
        private final Releaser<T> releaser;

        /**
         * The three collaborators are stored without null checks, so a null factory fails only at
         * the first pool miss and a null releaser at the first offer.
         */
        public CachingSource(ObjectPool<T> source, Creator<T> factory, Releaser<T> releaser) {
            this.source = source;
            this.factory = factory;
            this.releaser = releaser;
        }

        /**
         * Same pattern scan as the creator's validatePattern. A quote starts a literal that runs
         * to the next lone quote, and index is set to that quote so the scan resumes after it.
         */
        private static void validatePattern() {
            HashMap map = new HashMap<>();
            for (int index = 0; index < 7; index++) {
                char charAt = "abcdefg".charAt(index);
                if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                    int runEnd;
                    for (runEnd = index + 1; runEnd < 7 && "abcdefg".charAt(runEnd) == charAt; runEnd++) {}
                    int count = runEnd - index;
                    if (charAt == 'p') {
                        int padCount;
                        if (runEnd < 7) {
                            charAt = "abcdefg".charAt(runEnd);
                            if (charAt >= 'A' && charAt <= 'Z' || charAt >= 'a' && charAt <= 'z') {
                                int padEnd;
                                for (padEnd = runEnd + 1; padEnd < 7 && "abcdefg".charAt(padEnd) == charAt; padEnd++) {}
                                padCount = padEnd - runEnd;
                                runEnd = padEnd;
                            } else {
                                padCount = count;
                                count = 0;
                            }
                        } else {
                            padCount = count;
                            count = 0;
                        }
                        if (count == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ",
                                    "abcdefg"));
                        }
                        count = padCount;
                    }
                    TemporalField field = (TemporalField) map.get(charAt);
                    if (charAt == 'x') {
                        if (count > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                        }
                        if (count != 1) {
                            int parity = count % 2;
                        }
                    } else if (charAt == 'W') {
                        if (count > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt == 'w') {
                        if (count > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", charAt));
                        }
                    } else if (charAt != 'Y') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", charAt));
                    }
                    index = runEnd - 1;
                } else {
                    if (charAt == '\'') {
                        index++;
                        int k;
                        for (k = index; k < 7; k++) {
                            if ("abcdefg".charAt(k) == '\'') {
                                int k2 = k + 1;
                                if (k2 >= 7 || "abcdefg".charAt(k2) != '\'') {
                                    break;
                                }
                                k = k2;
                            }
                        }
                        if (k >= 7) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ",
                                    "abcdefg"));
                        }
                        "abcdefg".substring(index, k);
                        index = k;
                        continue;
                    }
                    if (charAt == '{' || charAt == '}' || charAt == '#') {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '",
                                charAt, "'"));
                    }
                }
            }
        }

        /**
         * Provider lookup as above, tried on the class name first and on the default SSLContext
         * when anything throws.
         */
        public final void initSslProvider() {
            try {
                Class cls = null;
                try {
                    cls = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException e) {
                    ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
                    if (contextClassLoader == null) {
                        contextClassLoader = ClassLoader.getSystemClassLoader();
                    }
                    if (contextClassLoader != null) {
                        cls = Class.forName("ssl.SocketFactory.provider", true, contextClassLoader);
                    }
                }
                SSLSocketFactory factory = (SSLSocketFactory) cls.newInstance();
                return;
            } catch (Exception e) {
                try {
                    SSLContext context = SSLContext.getDefault();
                    if (context != null) {
                        context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException e1) {}
                return;
            }
        }

        @Override
        public boolean offer(T input) {
            if (input instanceof Pinnable) {
                ((Pinnable) input).getPinState().setError(true);
            }
            this.releaser.release(input);
            return this.source.offer(input);
        }

        /**
         * Same bit packing as the static encodeBits: bytes masked with 0xff, shifted into a 64-bit
         * carry, and positions reset after every second input byte.
         */
        public final void encodeBits() {
            byte[] bytes = "abcd".getBytes();
            int length = bytes.length;
            int[] masks = {};
            byte[] output = new byte[bytes.length];
            int end = length + 0;
            long buffer = 10L;
            int shift = 2;
            int index = 0;
            int bitOffset = 8;
            int outIndex = 0;
            int count = 0;
            while (index < end) {
                int next = index + 1;
                long value = buffer | (long) (bytes[index] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bitOffset;
                output[outIndex] |= 0;
                int bit;
                for (bit = offset; bit < 8; bit += 8) {
                    outIndex++;
                    long previous = output[outIndex];
                    output[outIndex] = (byte) (value >> bit - 8 & masks[8] | previous);
                }
                outIndex++;
                output[outIndex] = (byte) (output[outIndex] | (masks[bit] & value) << 8 - bit);
                output[outIndex] = (byte) (output[outIndex] | (masks[bitOffset] & value) << 1);
                long shifted = value >> bitOffset;
                int following = outIndex + 1;
                output[following] = (byte) (output[following] | 0xffL & shifted);
                buffer = shifted >> 8;
                offset -= 8;
                outIndex = following + 1;
                output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
                bitOffset = -(offset - 8);
                count++;
                int remainder = count % 2;
                index = next;
                if (remainder == 0) {
                    shift = 0;
                    bitOffset = 0;
                }
            }
        }

        @Override
        public T get() {
            T result = this.source.get();
            if (result == null) {
                result = this.factory.create();
                if (LogWrapper.isLoggable(StringDecoder.decode(new byte[]{}, 105), 2)) {
                    LogWrapper.debug(ByteDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 214) + result.getClass());
                }
            }
            if (result instanceof Pinnable) {
                ((Pinnable) result).getPinState().setError(false);
            }
            return result;
        }
    }

}
