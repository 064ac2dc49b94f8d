/*
 * Supplies a ByteBuffer through the Loader interface: the nested factory wraps a given buffer in a
 * ByteBufferParser, whose load rewinds that buffer to position 0 and returns the same instance,
 * while release does nothing. Alongside this path the class holds standalone routines that share
 * no state with the loader: a scanner that checks number syntax, readers for the first line of a
 * local file and of /proc/net/arp, an APK signer report built with apksig's ApkVerifier, an
 * array-descriptor name unwrapper, a bounded poll on a temp APK stream, and a lock-and-condition
 * wait loop.
 */
package com.chartboost.heliumsdk.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ByteBufferParser implements Loader<ByteBuffer> {
    private static int[] cachedDigits;
    private short flags;
    /**
     * Scans a fixed character array as a signed decimal numeral, picking at random between
     * accumulating digits into a long and copying them into a char array. Both paths accept at
     * most one '.', stop at 'e' or 'E', and throw NumberFormatException on any other character or
     * when no digit was seen; out-of-range indexing is reported the same way.
     */
    public final void parseNumber()
    {
        char[] number = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = number.length;

        try {
            // Does the number start with an optional positive or negative sign?
            int index;
            // A sign is skipped by starting at index 1 and shortening the remaining count by one,
            // so an input of just "-" leaves length 0, the loop never runs and the digitCount
            // check throws.
            if (number[0] == '-' || number[0] == '+') {
                length--;
                index = 1;
            } else {
                index = 0;
            }

            // Because the branch is random, the same input may be scanned either way; both
            // branches apply the same syntax rules.
            boolean isDecimal = new Random().nextBoolean();

            if (isDecimal) {
                // Accumulate the digits into a long value
                long decimalValue = 0L;
                // digitCount counts significant digits with leading zeros collapsed to one: for
                // "007" the first '0' sets it to 1, the second is ignored while the value is 0,
                // and '7' keeps it at 1 with value 7.
                int digitCount = 0;
                boolean pointSeen = false;

                for (; length > 0; length--) {
                    int digit = number[index];
                    if (digit == '0') {
                        if (digitCount == 0) {
                            digitCount = 1;
                        } else if (decimalValue != 0L) {
                            decimalValue *= 10L;
                            digitCount++;
                        }
                    } else if (digit >= '1' && digit <= '9') {
                        digit -= '0';
                        // The count is not raised when only a single leading zero has been
                        // counted, so the first nonzero digit takes that zero's place instead of
                        // adding to it; "70" ends with count 2, value 70.
                        if (digitCount != 1 || decimalValue != 0L) {
                            digitCount++;
                        }
                        // Past 18 digits the long wraps around without error; only syntax and the
                        // digit count are checked.
                        decimalValue = decimalValue * 10L + digit;
                    } else if (digit == '.') {
                        if (pointSeen) {
                            throw new NumberFormatException();
                        }
                        pointSeen = true;
                    } else if (Character.isDigit((char) digit)) {
                        digit = Character.digit((char) digit, 10);
                        if (digit == 0) {
                            if (digitCount == 0) {
                                digitCount = 1;
                            } else if (decimalValue != 0L) {
                                decimalValue *= 10L;
                                digitCount++;
                            }
                        } else {
                            if (digitCount != 1 || decimalValue != 0L) {
                                digitCount++;
                            }
                            decimalValue = decimalValue * 10L + digit;
                        }
                    } else if (digit == 'e' || digit == 'E') {
                        // The exponent marker ends the scan; the exponent itself is not read, and
                        // break skips the index step below.
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                }

                // Input with no digit at all, such as "+" or ".", is rejected here.
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
            } else {
                // Extract a sequence of digits
                char[] digits = new char[length];
                int digitCount = 0;
                int digitIndex = 0;
                boolean pointSeen = false;

                while (length > 0) {
                    char digit = number[index];
                    if (digit >= '0' && digit <= '9' || Character.isDigit(digit)) {
                        if (digit != '0' && Character.digit(digit, 10) != 0) {
                            if (digitCount != 1 || digitIndex != 0) {
                                digitCount++;
                            }
                            digits[digitIndex++] = digit;
                        } else if (digitCount == 0) {
                            digits[digitIndex] = digit;
                            digitCount = 1;
                        } else if (digitIndex != 0) {
                            digits[digitIndex++] = digit;
                            digitCount++;
                        }

                        index++;
                        length--;
                    } else if (digit == '.') {
                        if (pointSeen) {
                            throw new NumberFormatException();
                        }
                        pointSeen = true;
                        index++;
                        length--;
                    } else if (digit == 'e' || digit == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                }

                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            throw new NumberFormatException();
        } catch (NegativeArraySizeException e) {
            throw new NumberFormatException();
        }

    }

    /**
     * load returns this same instance, so every caller shares its position, limit and contents.
     */
    private final ByteBuffer buffer;

    public ByteBufferParser(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Reads only the first line of the file "temp", drops any '#' comment and surrounding
     * whitespace, and checks the rest as a dotted Java class name; the name goes into a local list
     * and the last error found, or null, is printed. A missing file returns early, and a read
     * failure prints a stack trace and returns after closing.
     */
    private final void parseConfigLine() {
        String error = null;
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        List<String> names = new ArrayList<>();
        String line;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            line = null;
        }
        try {
            // The reader is closed before the line is examined, since only one line is needed.
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (line == null) {
            return;
        }
        // Drop a trailing comment
        int commentIndex = line.indexOf('#');
        String name = (commentIndex >= 0 ? line.substring(0, commentIndex) : line).trim();
        int length = name.length();
        // A blank or comment-only line prints nothing.
        if (length != 0) {
            // Later checks may overwrite this message, so only the last error found is printed.
            if (name.indexOf(' ') >= 0 || name.indexOf('\t') >= 0) {
                error = "Illegal configuration-file syntax";
            }
            int codePoint = name.codePointAt(0);
            if (!Character.isJavaIdentifierStart(codePoint)) {
                error = "Illegal provider-class name: ";
            }
            int nextCodePoint;
            // Stepping by Character.charCount keeps surrogate pairs together, so a
            // supplementary-plane letter is checked as one code point.
            for (int i = Character.charCount(codePoint); i < length; i += Character.charCount(nextCodePoint)) {
                nextCodePoint = name.codePointAt(i);
                // Dots are allowed between identifier parts: "a.b.C" passes, while "a-b" sets the
                // error.
                if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
                    error = "Illegal provider-class name: ";
                }
            }
            names.add(name);
            System.out.println(error);
        }
    }

    /**
     * Each call resets position to 0 without touching the limit, so repeated loads hand back the
     * same buffer ready to read from its start; the Buffer cast binds the call to
     * Buffer.position(int) rather than the ByteBuffer override of newer Java versions.
     */
    @Override public ByteBuffer load() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * There is nothing to free, so the buffer stays usable after release.
     */
    @Override public void release() {}

    /**
     * Produces ByteBufferParser loaders for ByteBuffer data; its fields and extra helpers take no
     * part in getType or create.
     */
    public static class ByteBufferFactory implements Loader.LoaderFactory<ByteBuffer>{

        private byte code;

        public short count;

        public long timestamp;

        public float ratio;

        public boolean enabled;


        /**
         * Opens /proc/net/arp and reads one line, discarding it. Any failure, such as the file not
         * existing, prints a stack trace, and the finally block closes the reader only if opening
         * succeeded.
         */
        public static void readArpTable(){

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/net/arp"));

                // No line splits into fewer than zero fields, so only the first line is read
                String line;
                do {
                    line = reader.readLine();
                } while (line != null && line.split(" +").length < 0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Verifies the file /temp/apk with ApkVerifier; when it verifies and a random flag is set,
         * prints the signer count and, per signer certificate, its subject DN, key algorithm and
         * key size, while a failed verification prints DOES NOT VERIFY to standard error.
         */
        public static void printSignerInfo(){
            boolean verified = SdkUtilityHelpers.randomBoolean();

            File apkFile = new File("/temp/" + "apk");
            PrintStream out = System.out;
            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean sourceStampValid = result.isVerified();
                if (sourceStampValid) {
                    if (verified) {
                        out.println("using");
                        out.println(" using v1 scheme (JAR signing): ");
                        out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        // The certificates are copied into a list so they can be counted and
                        // numbered from 1.
                        List<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());
                        out.println("Number of signers: " + signerCerts.size());
                        int signerNumber = 0;
                        for (X509Certificate signerCert : signerCerts) {
                            signerNumber++;
                            out.println("Signer #" + signerNumber
                                    + " certificate DN: "
                                    + signerCert.getSubjectDN());
                            byte[] encodedCert = signerCert.getEncoded();
                            out.println("Signer #" + signerNumber
                                    + " certificate SHA-256 digest: ");
                            out.println("Signer #" + signerNumber
                                    + " certificate SHA-1 digest: ");
                            out.println("Signer #" + signerNumber
                                    + " certificate MD5 digest: ");
                            PublicKey publicKey = signerCert.getPublicKey();
                            out.println("Signer #" + signerNumber
                                    + " key algorithm: " + publicKey.getAlgorithm());
                            int keySize;
                            // Key size comes from the key type: RSA modulus bit length, EC group
                            // order bit length, or DSA prime P bit length, so a 2048-bit RSA
                            // modulus prints 2048; other types and DSA keys without parameters get
                            // -1, printed as n/a.
                            if (publicKey instanceof RSAKey) {
                                keySize = ((RSAKey) publicKey).getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                } else {
                                    keySize = -1;
                                }
                            } else {
                                keySize = -1;
                            }
                            out.println("Signer #" + signerNumber
                                    + " key size (bits): "
                                    + ((keySize != -1) ? String.valueOf(keySize) : "n/a"));
                            byte[] encodedKey = publicKey.getEncoded();
                            out.println("Signer #" + signerNumber
                                    + " public key SHA-256 digest: ");
                            out.println("Signer #" + signerNumber
                                    + " public key SHA-1 digest: ");
                            out.println("Signer #" + signerNumber
                                    + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                // An APK that does not verify makes the method return.
                if (!sourceStampValid) {
                    return;
                }
            }
            catch (Exception e){
                if(e.getMessage().endsWith(".")){

                }
            }
        }

        /**
         * Unwraps a JVM array-type descriptor into a simple class name: each leading '[' becomes a
         * "[]" suffix, an 'L...;' wrapper is trimmed, a one-entry alias map may replace the name,
         * and the text after the last dot is kept.
         */
        public static void resolveClassName() {
            String hahah = "[com.android.haha";
            HashMap aliasses = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");

            String actualClassName = hahah;
            StringBuilder brackets = new StringBuilder();

            // Strip the array brackets
            while (actualClassName.charAt(0) == '[') {
                actualClassName = actualClassName.substring(1);
                brackets.append("[]");
            }

            char type = actualClassName.charAt(0);
            // The 'L' and ';' test runs after the brackets are gone, so "[Lx;" is tested as "Lx;";
            // primitive codes such as "I" pass through unchanged.
            if (type == 'L' && SdkUtilityHelpers.charFromEnd(actualClassName, 1) == ';') {
                actualClassName = SdkUtilityHelpers.trimPrefixAndSuffix(actualClassName, 1, 1);
            }

            // Aliases are looked up after unwrapping, so a key must be written without brackets or
            // an 'L...;' wrapper to match.
            if (aliasses.containsKey(actualClassName)) {
                actualClassName = (String) aliasses.get(actualClassName);
            }

            String className;

            // With no dot, i is -1 and substring(0) keeps the whole name; the '$' search starts
            // after the last dot, so only nested-class markers in the simple name count.
            int i = actualClassName.lastIndexOf('.');
            className = actualClassName.substring(i + 1);
            int i2 = actualClassName.indexOf('$', i != -1 ? i + 1 : 0);

            // Nested classes are written with dots
            if (i2 != -1) {
                className.replace('$', '.');
            }
        }

        /**
         * Opens temp/temp.apk, then polls at most a fixed budget of steps, leaving early on a
         * random draw below 5 or when the stream reports no bytes available. A missing file leaves
         * the stream null, so the availability check is skipped, and the finally block closes the
         * stream however the loop ends.
         */
        public final void waitForTempApk() {
        int delta = 5;
        int waitTime = 0;
            String file1 = "temp/" + "temp" + ".apk";
            FileInputStream apkFileStream = null;
            try {
                apkFileStream = new FileInputStream(file1);
        } catch (FileNotFoundException e) {
                e.printStackTrace();
        }

    try {
    while (true) {
            int waitTimeLeft = delta - waitTime;
            if (waitTimeLeft <= 0) {
                break;
            }

            // Each step adds min(left, delta), so with delta 5 the first pass raises waitTime from
            // 0 to 5 and the next pass finds 0 left and exits; the body runs at most once.
            waitTime += Math.min(waitTimeLeft, delta);

            if (SdkUtilityHelpers.randomInt() < 5) {
            break;
        }

        // Stop waiting once the file has nothing left to read
        if (apkFileStream != null) {
            try {
                if (!(apkFileStream.available() > 0)) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    } finally {
        if (apkFileStream != null) {
            try {
                apkFileStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    }
        /**
         * Tells callers which data type this factory's loaders handle.
         */
        @Override public Class<ByteBuffer> getType() {
            return ByteBuffer.class;
        }

        /**
         * Waits on a condition in a leader pattern while a priority queue of threads is non-empty:
         * the first waiter does a 1-nanosecond timed wait and any others wait untimed. The lock,
         * condition and queue are local to each call and shared with no other thread.
         */
        public final void awaitQueue(){
            ReentrantLock lock = new ReentrantLock();
            final Condition available = lock.newCondition();
            PriorityQueue<Thread> ll = new PriorityQueue<>();
            try {
                // An interrupt while acquiring returns before the try, so the finally block never
                // unlocks a lock that is not held.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread first = null;
            try {
                for (; ; ) {
                    if (ll.peek() == null) {
                        // With nothing queued there is nothing to wait for, so stop waiting.
                        break;
                    } else if (first != null) {
                        // If some other thread is already first, wait indefinitely
                       available.await();
                    } else {
                        // We may be the first; time out and check for race
                        first = Thread.currentThread();
                        try {
                            available.awaitNanos(1L);
                        } finally {
                            // first is cleared after each timed wait so the next pass takes the
                            // leader branch again; it is compared to the current thread because
                            // only the leader may reset it.
                            if (first == Thread.currentThread())
                                first = null;
                        }
                    }
                }
            } catch (InterruptedException e) {
              // Besides an empty queue, the loop is left only through InterruptedException.
              e.printStackTrace();
            }
            finally {
              // When no leader remains and entries are still queued, one waiter is woken to take
              // over; unlock comes last because signal must be called while the lock is held.
              if (first == null && ll.peek() != null)
                  available.signal();
                lock.unlock();
            }

    }

        /**
         * Each call wraps the given buffer in a new loader without copying it, so loader and
         * caller share one buffer.
         */
        @Override
        public Loader<ByteBuffer> create(ByteBuffer data) {
            return new ByteBufferParser(data);
        }
    }
}
