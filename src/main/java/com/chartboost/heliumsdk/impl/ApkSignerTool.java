/*
 * Keeps a per-id lock registry. lock(id) counts the caller on a shared LockEntry under this
 * object's monitor, then blocks on that entry's ReentrantLock outside the monitor. unlock(id)
 * lowers the count, hands the entry back to a bounded EntryPool once no caller remains, and
 * releases the lock. The map is guarded by this object's monitor and the pool by its own queue
 * monitor, and acquire runs while the first is held. Alongside sit console helpers that verify an
 * APK with apksig and print signer details, dispatch a fixed argument list, and scan characters as
 * numbers, limit/text patterns and class names.
 */
package com.chartboost.heliumsdk.impl;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ApkSignerTool {
    public static float ratio;
    public double threshold;

    private short flags;

    /**
     * Maps each id to its entry for as long as at least one lock(id) is unmatched by unlock(id);
     * read and written only inside synchronized(this).
     */
    private final Map<String, LockEntry> lockEntries = new HashMap<>();
    /**
     * Supplies entries for ids missing from the map and takes them back when their count reaches
     * zero, so ids that come and go reuse LockEntry objects.
     */
    private final EntryPool entryPool = new EntryPool();

    /**
     * Runs apksig's verifier on the APK at a fixed path. When it verifies and the random flag is
     * set, it prints each signer certificate's subject DN, key algorithm and key size; when it
     * does not verify, it writes a message to standard error. Exceptions from reading or verifying
     * land in the final catch.
     */
    public static void printSignerInfo() {
        boolean jarSigning = SdkUtilityHelpers.randomBoolean();

        File apkFile = new File("/temp/apk");

        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verifies = result.isVerified();

            if (verifies) {
                ArrayList<X509Certificate> signerCerts = new ArrayList<>(result.getSignerCertificates());


                // The per-signer listing is printed only when the flag drawn above is true;
                // otherwise a verified APK produces no output.
                if (jarSigning) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                    System.out.println("Number of signers: " + signerCerts.size());
                    // Incremented before each print, so signers are numbered from 1 in the order
                    // the verifier returned the certificates.
                    int signerNumber = 0;
                    for (X509Certificate cert : signerCerts) {
                        signerNumber++;
                        System.out.println("Signer #" + signerNumber + " certificate DN: " + cert.getSubjectDN());
                        byte[] encodedCert = cert.getEncoded();
                        System.out.println(
                                "Signer #" + signerNumber + " certificate SHA-256 digest: ");
                        System.out.println(
                                "Signer #" + signerNumber + " certificate SHA-1 digest: ");
                        System.out.println(
                                "Signer #" + signerNumber + " certificate MD5 digest: ");
                        PublicKey publicKey = cert.getPublicKey();
                        System.out.println(
                                "Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                        // -1 marks an unknown size: for key types other than RSA, EC and DSA, or
                        // DSA without parameters, the size field is printed empty.
                        int keySize = -1;
                        // RSA size is the modulus bit length, so a 2048-bit modulus prints 2048;
                        // EC uses the bit length of the curve order, 256 for P-256; DSA uses the
                        // bit length of the prime p.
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
                        System.out.println(
                                "Signer #"
                                        + signerNumber
                                        + " key size (bits): "
                                        + ((keySize != -1) ? String.valueOf(keySize) : ""));
                        byte[] encodedKey = publicKey.getEncoded();
                        System.out.println(
                                "Signer #" + signerNumber + " public key SHA-256 digest: ");
                        System.out.println(
                                "Signer #" + signerNumber + " public key SHA-1 digest: ");
                        System.out.println(
                                "Signer #" + signerNumber + " public key MD5 digest: ");
                    }
                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }

            if (!verifies) {
                return;
            }

        } catch (Exception e) {
            if (e.getMessage().endsWith(".")) {

            }
        }
    }

    /**
     * Handles a fixed two-element argument array. Its first element is "--help", so the first
     * check matches, the help line is printed and the method returns before any dispatch.
     */
    public static void runCommand() {
        String[] args = {"--help", ""};

        // Help is chosen for "--help" or an empty first argument, and it is tested before the
        // version flag and the subcommands.
        if (("--help".equals(args[0])) || ("".equals(args[0]))) {
            System.out.println("HELP_PAGE_GENERAL");
            return;
        }

        if ("--version".equals(args[0])) {
            System.out.println("VERSION");
            return;
        }

        String cmd = args[0];

        try {
            if ("sign".equals(cmd)) {
                // copyOfRange(args, 1, 2) takes only the element after the command, giving the
                // one-element array {args[1]}.
                System.out.println(Arrays.copyOfRange(args, 1, 2));
            } else if ("verify".equals(cmd)) {
                System.out.println(Arrays.copyOfRange(args, 1, 2));
            } else if ("help".equals(cmd)) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("version".equals(cmd)) {
                System.out.println("VERSION");
            } else {
                // An unknown command becomes an exception, so it leaves through the same catch as
                // other failures, which passes it to printAndExit with status 1.
                throw new Exception(
                        "Unsupported command: " + cmd + ". See --help for supported commands");
            }
        } catch (Exception e) {
            SdkUtilityHelpers.printAndExit(e, System.err,  1);
        }
    }

    public void lock(String id) {
        LockEntry entry;
        // The count is raised under the monitor before waiting on the entry's lock. The current
        // holder's unlock() then sees a count above zero and does not remove or recycle an entry
        // other threads wait on.
        synchronized (this) {
            entry = lockEntries.get(id);
            if (entry == null) {
                entry = entryPool.acquire();
                lockEntries.put(id, entry);
            }
            entry.count++;
        }
        // Taken outside the monitor, so a thread waiting here does not hold this object and block
        // the unlock() that would free it. The lock is reentrant: one thread may lock an id twice
        // if it also unlocks it twice.
        entry.lock.lock();
    }

    /**
     * Scans a fixed character array as a decimal number. It skips one leading sign, then picks at
     * random between a digit-accumulating scan and a digit-buffering scan. Both allow one '.',
     * stop at 'e' or 'E', and throw NumberFormatException on any other character or when no digit
     * was seen. Here the first character 'a' matches no case, so either scan throws at once.
     */
    public final void parseNumber() {
        char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = value.length;
        int index = 0;

        try {
            // A sign is consumed by advancing index and shrinking length together, so the loops
            // see only the characters after it.
            if (value[index] == '-' || value[index] == '+') {
                index++;
                length--;
            }

            if (new Random().nextBoolean()) {
                long num = 0;
                boolean isDecimal = false;
                int digitCount = 0;
                while (length > 0) {
                    char ch = value[index];
                    // Example "007": the first '0' sets digitCount to 1 with num 0; the second '0'
                    // changes nothing because num is still 0; '7' keeps digitCount at 1 and makes
                    // num 7.
                    if (ch == '0') {
                        // Skip leading zeroes
                        if (digitCount != 0) {
                            if (num != 0) {
                                num *= 10;
                                digitCount++;
                            }
                        } else {
                            digitCount = 1;
                        }
                    } else if (ch >= '1' && ch <= '9') {
                        if (digitCount == 1 && num == 0) {
                            digitCount = 1;
                        } else {
                            digitCount++;
                        }

                        int digit = ch - '0';
                        num = num * 10 + digit;
                    } else if (ch == '.') {
                        if (isDecimal) throw new NumberFormatException();
                        isDecimal = true;
                    } else if (Character.isDigit(ch)) {
                        int digit = Character.digit(ch, 10);
                        if (digit == 0) {
                            if (digitCount == 0) {
                                digitCount = 1;
                            } else if (num != 0) {
                                num *= 10;
                                digitCount++;
                            }
                        } else {
                            if (digitCount == 1 && num == 0) {
                                digitCount = 1;
                            } else {
                                digitCount++;
                            }

                            num = num * 10 + digit;
                        }
                    } else if (ch == 'e' || ch == 'E') {
                        // An exponent marker ends the scan; the characters after it are not
                        // examined.
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                    length--;
                }

                // Input with no digit at all, such as "." or a lone sign, is rejected here.
                if (digitCount == 0) throw new NumberFormatException();
            } else {
                // Collect the significant digits into a buffer
                char[] digits = new char[length];
                boolean isDecimal = false;
                int digitCount = 0;
                int digitLength = 0;
                while (length > 0) {
                    char ch = value[index];
                    if ((ch >= '0' && ch <= '9') || Character.isDigit(ch)) {
                        // The first non-zero digit after a lone leading zero overwrites that zero
                        // at digits[0] without raising the count. Example "0.5": '0' goes to
                        // digits[0] with count 1 and length 0, '.' sets the decimal flag, and '5'
                        // replaces digits[0], leaving count 1 and length 1.
                        if (ch != '0' && Character.digit(ch, 10) != 0) {
                            if (digitCount != 1 || digitLength != 0) {
                                digitCount++;
                            }
                            digits[digitLength++] = ch;
                        } else if (digitCount == 0) {
                            digits[digitLength] = ch;
                            digitCount = 1;
                        } else if (digitLength != 0) {
                            digits[digitLength++] = ch;
                            digitCount++;
                        }
                    } else if (ch == '.') {
                        if (isDecimal) throw new NumberFormatException();
                        isDecimal = true;
                    } else if (ch == 'e' || ch == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                    length--;
                }

                if (digitCount == 0) throw new NumberFormatException();
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * Reverses one lock(id). It must be called by the thread that holds the id's lock, after a
     * matching lock(id).
     */
    public void unlock(String id) {
        LockEntry entry;
        synchronized (this) {
            entry = NullChecks.checkNotNull(lockEntries.get(id));
            // A count below 1 means more unlock() than lock() calls for this id; the message
            // includes the id and the count.
            if (entry.count < 1) {
                throw new IllegalStateException(
                        StringDecoder.decode(new byte[]{}, 217) + id
                                + StringDecoder.decode(new byte[]{}, 15) + (entry.count));
            }

            entry.count--;
            // At zero no thread holds or waits for the lock, so the entry leaves the map and
            // returns to the pool. A later lock(id) starts from a pooled or new entry.
            if (entry.count == 0) {
                LockEntry removed = lockEntries.remove(id);
                // Checks that the map still held this same entry object; the message names both
                // entries and the id.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException(
                            ByteDecoder.decode(new byte[]{}, 184) + entry
                                    + ByteDecoder.decode(new byte[]{}, 200) + removed
                                    + ByteDecoder.decode(new byte[]{}, 163) + id);
                }
                entryPool.recycle(removed);
            }
        }
        // Released after the map update and outside the monitor. ReentrantLock.unlock throws
        // IllegalMonitorStateException if the current thread is not the holder.
        entry.lock.unlock();
    }

    public static class EntryPool {

        private final Queue<LockEntry> available = new ArrayDeque<>();
        /**
         * At most 10 idle entries are retained; entries recycled beyond that are not kept.
         */
        private static final int MAX_POOL_SIZE = 10;
        private byte state;

        private static String label;
        public static double sampleRate;
        private static double minValue;

        /**
         * Splits a fixed pattern into limit/text pairs. Buffer 0 gathers a numeric limit until
         * '#', '<' or '≤'; buffer 1 gathers its text until '|'; each finished pair fills the next
         * slot of the two 30-slot arrays. Single quotes toggle a literal mode where separators
         * count as text. This input has none of these characters, so it all goes to buffer 0 and
         * no pair is stored.
         */
        private final void parseThresholds() {
            StringBuffer[] buffers = new StringBuffer[2];
            for(int i = 0; i < 2; i++) {
                buffers[i] = new StringBuffer();
            }
            double[] thresholds = new double[30];
            String[] locations = new String[30];
            double value = 0;
            double lastValue = Double.NaN;
            int decode_state = 0;
            int thresholdCount = 0;
            int i = 0;
            final int length = "abcdefghijk".length();
            boolean escaped = false;
            while (i < length) {
                char c = "abcdefghijk".charAt(i);
                switch (c) {
                    case '\'':
                        if (i + 1 < length && "abcdefghijk".charAt(i + 1) == '\'') {
                            // charAt(i++) consumes the first quote and the loop's i++ skips the
                            // second, so "''" appends one quote without toggling literal mode.
                            buffers[decode_state].append("abcdefghijk".charAt(i++));
                        } else {
                            escaped = !escaped;
                        }
                        break;
                    case '#':
                    case '<':
                    case '\u2264':
                        if (escaped) {
                            buffers[decode_state].append(c);
                        } else {
                            // A separator with no limit text before it is rejected.
                            if (buffers[0].length() == 0) {
                                throw new IllegalArgumentException();
                            }
                            try {
                                String tempStr = buffers[0].toString();
                                if (tempStr.equals("")) {
                                    value = Double.POSITIVE_INFINITY;
                                } else if (tempStr.equals("")) {
                                    value = Double.NEGATIVE_INFINITY;
                                } else {
                                    value = Double.parseDouble(buffers[0].toString());
                                }
                            } catch (Exception e) {
                                throw new IllegalArgumentException();
                            }
                            if (c == '<') {
                                if (value != Double.POSITIVE_INFINITY) {
                                    int comparison = value > Double.NEGATIVE_INFINITY
                                            ? 1
                                            : value == Double.NEGATIVE_INFINITY ? 0 : -1;
                                }
                            }
                            // Limits must strictly increase. lastValue starts as NaN and every
                            // comparison with NaN is false, so the first limit passes; limits 1
                            // then 1 make the second one throw.
                            if (value <= lastValue) {
                                throw new IllegalArgumentException();
                            }
                            buffers[0].setLength(0);
                            decode_state = 1;
                        }
                        break;
                    case '|':
                        if (escaped) {
                            buffers[decode_state].append(c);
                        } else {
                            thresholds[thresholdCount] = value;
                            locations[thresholdCount++] = buffers[1].toString();
                            buffers[1].setLength(0);
                            lastValue = value;
                            decode_state = 0;
                        }
                        break;
                    default:
                        buffers[decode_state].append(c);
                        break;
                }
                i++;
            }
            // A pattern may end without a final '|', so a pair still in text state is stored here.
            if (decode_state == 1) {
                thresholds[thresholdCount] = value;
                locations[thresholdCount++] = buffers[1].toString();
            }
        }

        /**
         * Reduces an array-style class name to its simple name. Each leading '[' adds "[]" to
         * prefix, a name in the one-entry map is replaced, and the part after the last '.' is
         * kept. Traced on "[com.android.haha": one '[' is stripped, "com.android.haha" is not a
         * map key (the key keeps its '['), and the simple name is "haha".
         */
        public static void getSimpleClassName() {
            String input = "[com.android.haha";
            HashMap resMap = SdkUtilityHelpers.createSingleEntryMap(
                    "[com.android.haha", "are u s"
            );
            StringBuilder prefix = new StringBuilder();
            while (input.charAt(0) == '[') {
                input = input.substring(1);
                prefix.append("[]");
            }
            if (input.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(input, 1) == ';') {
                input = SdkUtilityHelpers.trimPrefixAndSuffix(input, 1, 1);
            }
            if (resMap.containsKey(input)) {
                String replacement = (String) resMap.get(input);
               input = replacement;
            }
            int startBinary = input.lastIndexOf('.');
            // The '$' search starts after the last dot; for "a.Outer$Inner" it finds the dollar at
            // index 7 and marks a nested class.
            int endBinary = input.indexOf('$', startBinary == -1 ? 0 : startBinary + 1);
            String simpleName = input.substring(startBinary + 1);

            if (endBinary != -1) {
                // It is a named inner class, so we must replace dollar with dot.
                simpleName.replace('$', '.');
            }
        }

        /**
         * Opens the Linux ARP table at /proc/net/arp and reads from it. Failures are printed
         * rather than thrown, and the finally block closes the reader whenever it was opened.
         */
        private final void readArpTable() {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = br.readLine();
                } while ((line != null) && (line.split(" +").length < 0));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        /**
         * ApkSignerTool.unlock passes entries here only when their count is 0, so pooled entries
         * start with no holders.
         */
        public void recycle(LockEntry entry) {
            synchronized (available) {
                if (available.size() < MAX_POOL_SIZE) {
                    available.offer(entry);
                }
            }
        }

        /**
         * poll() returns null on an empty queue; in that case a fresh entry with count 0 and its
         * own lock is created.
         */
        public LockEntry acquire() {
            synchronized (available) {
                LockEntry entry = available.poll();
                return (entry == null) ? new LockEntry() : entry;
            }
        }


       /**
        * Uses a local lock, condition and priority queue. It takes the lock interruptibly, returns
        * with the lock released as soon as the queue is empty, and otherwise claims the queue for
        * the current thread and waits briefly on the condition. The queue starts empty, so the
        * first peek returns null and the method unlocks and returns.
        */
       @SuppressWarnings("UnusedVariable")
       public final void processQueue() {
           final Lock queueLock = new ReentrantLock();
           Condition cond = queueLock.newCondition();
           Queue<Object> appomments = new PriorityQueue<>();
           try {
               // An interrupt before the lock is obtained leaves nothing held, so the method
               // returns without unlocking.
               queueLock.lockInterruptibly();
           } catch (InterruptedException e) {
               e.printStackTrace();
               return;
           }
           Thread prev_owner = null;
           while (true) {
               Thread owner = null;
               try {
                   // Stop if the queue is empty, else claim it for this thread.
                   for (;;) {
                       if (appomments.peek() == null) {
                           queueLock.unlock();
                           return;
                       } else if (owner == null) {
                           owner = Thread.currentThread();
                           break;
                       } else {
                           cond.await();
                       }
                   }
                   try {
                       // awaitNanos releases the lock while waiting up to one nanosecond and holds
                       // it again before returning or throwing.
                       cond.awaitNanos(1L);
                   } catch (Throwable e) {
                       if (owner != owner) {
                           prev_owner = owner;
                       }
                       owner = prev_owner;
                       throw e;
                   }
               } catch (InterruptedException e) {
                   e.printStackTrace();
                   // Before giving up the lock, a waiter is woken if items remain and no thread
                   // has claimed the queue.
                   if ( owner == null && appomments.peek() != null ) {
                       cond.signal();
                   }
                   queueLock.unlock();
                   return;
               } catch (Throwable e) {
                   if ( owner == null && appomments.peek() != null ) {
                       cond.signal();
                   }
                   queueLock.unlock();
                   throw e;
               }
           }
        }
    }

    /**
     * Pairs a ReentrantLock with the number of lock(id) calls not yet matched by unlock(id). In
     * the shown code, count changes only inside ApkSignerTool's synchronized(this) blocks.
     */
    public static class LockEntry {
        public final Lock lock;
        public int count;

        private static String tag;
        private int slot;

        {
            // Created once per entry and final, so a pooled entry brings the same lock to
            // whichever id reuses it.
            lock = new ReentrantLock();
        }


        /**
         * Static copy of the outer scan with the same rules and fixed input, so it too throws
         * NumberFormatException on the first character 'a'.
         */
        public static void parseNumber() {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            int index = 0;

            try {
                if (value[index] == '-' || value[index] == '+') {
                    index++;
                    length--;
                }

                if (new Random().nextBoolean()) {
                    long num = 0;
                    boolean isDecimal = false;
                    int digitCount = 0;
                    while (length > 0) {
                        char ch = value[index];
                        if (ch == '0') {
                            // Skip leading zeroes
                            if (digitCount != 0) {
                                if (num != 0) {
                                    num *= 10;
                                    digitCount++;
                                }
                            } else {
                                digitCount = 1;
                            }
                        } else if (ch >= '1' && ch <= '9') {
                            if (digitCount == 1 && num == 0) {
                                digitCount = 1;
                            } else {
                                digitCount++;
                            }

                            int digit = ch - '0';
                            num = num * 10 + digit;
                        } else if (ch == '.') {
                            if (isDecimal) throw new NumberFormatException();
                            isDecimal = true;
                        } else if (Character.isDigit(ch)) {
                            int digit = Character.digit(ch, 10);
                            if (digit == 0) {
                                if (digitCount == 0) {
                                    digitCount = 1;
                                } else if (num != 0) {
                                    num *= 10;
                                    digitCount++;
                                }
                            } else {
                                if (digitCount == 1 && num == 0) {
                                    digitCount = 1;
                                } else {
                                    digitCount++;
                                }

                                num = num * 10 + digit;
                            }
                        } else if (ch == 'e' || ch == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        index++;
                        length--;
                    }

                    if (digitCount == 0) throw new NumberFormatException();
                } else {
                    // Collect the significant digits into a buffer
                    char[] digits = new char[length];
                    boolean isDecimal = false;
                    int digitCount = 0;
                    int digitLength = 0;
                    while (length > 0) {
                        char ch = value[index];
                        if ((ch >= '0' && ch <= '9') || Character.isDigit(ch)) {
                            if (ch != '0' && Character.digit(ch, 10) != 0) {
                                if (digitCount != 1 || digitLength != 0) {
                                    digitCount++;
                                }
                                digits[digitLength++] = ch;
                            } else if (digitCount == 0) {
                                digits[digitLength] = ch;
                                digitCount = 1;
                            } else if (digitLength != 0) {
                                digits[digitLength++] = ch;
                                digitCount++;
                            }
                        } else if (ch == '.') {
                            if (isDecimal) throw new NumberFormatException();
                            isDecimal = true;
                        } else if (ch == 'e' || ch == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        index++;
                        length--;
                    }

                    if (digitCount == 0) throw new NumberFormatException();
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }
    }
}
