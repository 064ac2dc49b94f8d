/*
 * Holds several independent routines. One sets up batch animations over RecyclerView holders, and
 * another waits on a priority queue under a lock. A third scans decimal text and rejects malformed
 * input with NumberFormatException, and a fourth verifies an APK with apksig and prints its signer
 * report. A nested class streams a file through a Cipher and dispatches a command word. None of
 * the methods reads the class's fields, so they can be called in any order and share no state
 * beyond locals.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.t.o.ByteDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class ApkSignerTool2 {
    private static String label;
    private static float factor;
    public static int[] table;
    public static int[] lookupTable;
    @Marker({20, 100, 47, 70, 46})
    private String firstText = "";
    @Marker({-117, -7, -105, 127})
    private String secondText = "";
    @Marker({-46, -77, -62, -92, -59, -97, 107})
    private String thirdText = "";
    /**
     * Unlike the three fields above, which start as empty strings, this one is filled through
     * ByteDecoder each time an instance is constructed.
     */
    @Marker({-37, -76, -46, -70, -34, 67})
    private String decodedText = ByteDecoder.decode(new byte[]{-10}, 27);

    static {
        // Runs once when the class is loaded; each call's return value is dropped, so only work
        // done inside StringDecoder.decode has any effect.
        StringDecoder.decode(new byte[]{}, 249);
        StringDecoder.decode(new byte[]{}, 125);
        StringDecoder.decode(new byte[]{}, 53);
    }

    /**
     * All three lists are local and start empty. Parity starts at 1 and flips once per pending
     * holder, so it ends at 0 after an odd count and at 1 after an even count. Pending holders are
     * cleared before additions are handled. The additions branch posts to the itemView of the
     * first holder in the combined list.
     */
    public static void preAnimateAddImpl() {
        ArrayList pendingHolders = new ArrayList<>();
        ArrayList additions = new ArrayList<>();
        ArrayList extra = new ArrayList<>();
        boolean empty = pendingHolders.isEmpty();
        int parity = 1;
        boolean hasPending = !empty;
        boolean hasAdditions = !additions.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pendingHolders) {
            parity ^= 1;
        }
        pendingHolders.clear();
        if (hasAdditions) {
            ArrayList combined = SdkUtilityHelpers.combine(additions, extra);
            if (!hasPending && parity == 0) {
                throw null;
            }
            // Every term is zero, so the delay always works out to 0 ms.
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) combined.get(0)).itemView, null, delay);
        }
    }

    /**
     * Waits on a condition guarded by a ReentrantLock while a priority queue holds items. Each
     * exit path releases the lock. Interruptions are printed and end the method quietly. Any other
     * throwable is rethrown after cleanup through sneakyThrow, so checked exceptions escape
     * without a throws clause.
     */
    private final void awaitQueue() {
        try {
            ReentrantLock reentrantLock = new ReentrantLock();
            Condition conditionNewCondition = reentrantLock.newCondition();
            PriorityQueue priorityQueue = new PriorityQueue<>();
            try {
                // If interrupted before the lock is held, the method returns at once, with nothing
                // to unlock.
                reentrantLock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread thread = null;
            while (true) {
                Thread thread2 = null;
                while (true) {
                    Throwable failure;
                    rethrow: {
                        handled: {
                            InterruptedException interruption;
                            interrupted: {
                                try {
                                    try {
                                        while (true) {
                                            // An empty queue ends the wait. Because the queue here
                                            // is created locally and never filled, this is the
                                            // path taken on the first pass.
                                            if (priorityQueue.peek() == null) {
                                                reentrantLock.unlock();
                                                return;
                                            }
                                            // The first pass that sees an item records the current
                                            // thread and leaves the inner loop for a timed wait,
                                            // instead of blocking on await.
                                            if (thread2 == null) {
                                                thread2 = Thread.currentThread();
                                                break;
                                            }
                                            conditionNewCondition.await();
                                        }
                                    } catch (InterruptedException e2) {
                                        interruption = e2;
                                        break interrupted;
                                    }
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break handled;
                                }
                                try {
                                    // awaitNanos releases the lock while it waits and holds it
                                    // again before returning, so the unlock calls below stay
                                    // balanced.
                                    conditionNewCondition.awaitNanos(1L);
                                } catch (Throwable e2) {
                                    if (thread2 != thread2) {
                                        thread = thread2;
                                    }
                                    try {
                                        throw e2;
                                    } catch (InterruptedException e3) {
                                        thread2 = thread;
                                        interruption = e3;
                                        break interrupted;
                                    } catch (Throwable e3) {
                                        thread2 = thread;
                                        failure = e3;
                                        break rethrow;
                                    }
                                }
                                if (thread2 == thread2) {
                                    break;
                                }
                                continue;
                            }
                            try {
                                interruption.printStackTrace();
                            } catch (Throwable e2) {
                                failure = e2;
                                break handled;
                            }
                            // Before the lock is released, one waiter is woken if no thread has
                            // claimed the queue and items remain, so no waiter is left asleep.
                            if (thread2 == null && priorityQueue.peek() != null) {
                                conditionNewCondition.signal();
                            }
                            reentrantLock.unlock();
                            return;
                        }
                    }
                    if (thread2 == null && priorityQueue.peek() != null) {
                        conditionNewCondition.signal();
                    }
                    reentrantLock.unlock();
                    // The lock is already released here, so the original failure propagates
                    // without leaving the lock held.
                    throw failure;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Checks that a fixed character array forms a decimal number: an optional sign, digits, at
     * most one '.', and an optional exponent marker that stops the scan. A random coin picks one
     * of two equivalent scanners. With this input the first character 'a' is rejected by either
     * branch, so the method always ends in NumberFormatException.
     */
    private final void parseDigits() {
        char[] charArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = charArray.length;
        // Counts significant digits in the first branch, marks a seen decimal point in the second.
        int state = 0;
        try {
            int position;
            // A leading '+' or '-' is skipped by starting at index 1 and shortening the remaining
            // length by one.
            if (charArray[0] == '-' || charArray[0] == '+') {
                length--;
                position = 1;
            } else {
                position = 0;
            }
            // The first branch accumulates a long value and counts significant digits in state.
            // The second copies significant digits into a char buffer and uses state as the
            // seen-dot flag.
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; length > 0; length--) {
                    int ch = charArray[position];
                    if (ch != 48) {
                        if (ch >= 49 && ch <= 57) {
                            ch -= 48;
                            // Leading zeros are not counted. For "012", the '0' sets state to 1,
                            // the '1' leaves state at 1 because value is still 0, and the '2'
                            // raises it to 2, giving value 12.
                            if (state != 1 || value != 0L) {
                                state++;
                            }
                            value = value * 10L + ch;
                        } else if (ch == 46) {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            if (!Character.isDigit((char) ch)) {
                                // 'e' or 'E' ends the scan, and the exponent digits are not read.
                                // Any other non-digit rejects the input. Non-ASCII digits pass
                                // through Character.digit.
                                if (ch != 101 && ch != 69) {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (state == 0) {
                                    state = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    state++;
                                }
                            } else {
                                if (state != 1 || value != 0L) {
                                    state++;
                                }
                                value = value * 10L + ch;
                            }
                        }
                    } else if (state != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            state++;
                        }
                    } else {
                        state = 1;
                    }
                    position++;
                }
                // State 0 means no digit at all was seen, for example "." or "+", which is
                // rejected.
                if (state == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // The buffer is sized to the characters left after the sign, so every stored digit
            // fits.
            char[] digits = new char[length];
            int digitCount = 0;
            int digitsLength = 0;
            while (true) {
                if (length > 0) {
                    char c = charArray[position];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        int next;
                        // For "007", the first '0' is written at index 0 without advancing and
                        // sets digitCount to 1. The second '0' is dropped while the buffer is
                        // still empty. The '7' overwrites index 0, giving one significant digit.
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || digitsLength != 0) {
                                digitCount++;
                            }
                            next = digitsLength + 1;
                            digits[digitsLength] = c;
                            digitsLength = next;
                        } else if (digitCount == 0) {
                            digits[digitsLength] = c;
                            digitCount = 1;
                        } else if (digitsLength != 0) {
                            next = digitsLength + 1;
                            digits[digitsLength] = c;
                            digitCount++;
                            digitsLength = next;
                        }
                        position++;
                        length--;
                        continue;
                    }
                    // A second '.' is rejected because state already marks that a dot was seen.
                    if (c == '.') {
                        if (state != 0) {
                            throw new NumberFormatException();
                        }
                        state = 1;
                        position++;
                        length--;
                        continue;
                    }
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
            return;
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    /**
     * Verifies the APK at a fixed path with apksig's ApkVerifier. When verbose mode is on and
     * verification passes, it prints each signer's certificate subject, key algorithm and key size
     * to standard output. A failed verification prints to standard error, and any exception from
     * building or verifying is caught here.
     */
    public final void printSignerInfo() {
        boolean verbose = SdkUtilityHelpers.isVerboseEnabled();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                // Copies the signer certificates into a new list, which gives the count and the
                // 1-based numbering used in the report.
                ArrayList arrayList = new ArrayList<>(result.getSignerCertificates());
                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + arrayList.size());
                    Iterator iterator = arrayList.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        X509Certificate x509Certificate = (X509Certificate) iterator.next();
                        i++;
                        System.out.println("Signer #" + i + " certificate DN: " + x509Certificate.getSubjectDN());
                        x509Certificate.getEncoded();
                        System.out.println("Signer #" + i + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + i + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + i + " certificate MD5 digest: ");
                        PublicKey publicKey = x509Certificate.getPublicKey();
                        System.out.println("Signer #" + i + " key algorithm: " + publicKey.getAlgorithm());
                        int bitLength;
                        // Key size is the RSA modulus bit length, the EC group order bit length or
                        // the DSA prime p bit length. DSA keys without parameters and any other
                        // key type yield -1.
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
                        // -1 prints as an empty value. A 2048-bit RSA key prints "Signer #1 key
                        // size (bits): 2048".
                        System.out.println(new StringBuilder().append("Signer #").append(i).append(" key size (bits): ")
                                .append(bitLength != -1 ? String.valueOf(bitLength) : "").toString());
                        publicKey.getEncoded();
                        System.out.println("Signer #" + i + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + i + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + i + " public key MD5 digest: ");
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
     * T is inferred as an unchecked type at the call site, and the cast is erased, so any
     * Throwable is rethrown as is. The RuntimeException return type lets callers write "throw
     * sneakyThrow(t)" so the compiler sees that path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Streams a fixed file through a Cipher in 512-byte chunks and dispatches a command word to
     * help, version, sign or verify output.
     */
    public static final class TempApkReader {
        private static float scale;

        public static void processTempApk() {
            Cipher cipher = null;
            InputStream fileInputStream;
            try {
                // A missing file ends the method before the try block, so the finally below only
                // runs with an open stream.
                fileInputStream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fileInputStream = null;
                return;
            }
            // The finally block closes the stream on every later exit, including the early returns
            // after a failed getInstance or a read error.
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];
            int outputLength = 0;
            // The loop stops after the first update that yields at least one output byte, or at
            // end of file.
            while (outputLength == 0) {
                int read;
                try {
                    read = fileInputStream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = 0;
                    return;
                }
                if (read == -1) {
                    if (output != null && output.length == 0) {}
                    return;
                }
                // update may return null when no output is ready; that case leaves outputLength at
                // 0 and keeps reading.
                output = cipher.update(buffer, 0, read);
                if (output != null) {
                    outputLength = output.length;
                }
            }
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Dispatches on the first element of a fixed argument array. Since that element is
         * "--help", the general help page is printed.
         */
        private final void handleCommand() {
            String[] strArr = {"--help", ""};
            // "--help" and an empty first argument both show the help page, before any subcommand
            // name is matched.
            if (!"--help".equals(strArr[0]) && !"".equals(strArr[0])) {
                if ("--version".equals(strArr[0])) {
                    System.out.println("VERSION");
                } else {
                    String str = strArr[0];
                    try {
                        if ("sign".equals(str)) {
                            // copyOfRange(strArr, 1, 2) takes only the element at index 1, the
                            // first argument after the command word.
                            System.out.println(Arrays.copyOfRange(strArr, 1, 2));
                        } else if ("verify".equals(str)) {
                            System.out.println(Arrays.copyOfRange(strArr, 1, 2));
                        } else if ("help".equals(str)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else {
                            // Any word other than sign, verify, help or version becomes an
                            // exception, which the catch below prints to standard error.
                            if (!"version".equals(str)) {
                                throw new Exception("Unsupported command: " + str + ". See --help for supported commands");
                            }
                            System.out.println("VERSION");
                        }
                    } catch (Exception e) {
                        SdkUtilityHelpers.printException(e, System.err, 1);
                    }
                }
            } else {
                System.out.println("HELP_PAGE_GENERAL");
            }
        }
    }
}
