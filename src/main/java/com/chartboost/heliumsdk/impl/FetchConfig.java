/*
 * Holds fetch settings in final fields: three flags, a task scheduler and four callables, with
 * equals, hashCode and toString built from exactly those eight fields. The constructor takes a
 * bitmask that swaps selected arguments for defaults, then null-checks the scheduler and
 * callables. The other helpers share none of that state. One verifies an APK's signature and
 * prints signer details, and one runs a leader-style wait loop on a lock and a priority queue. One
 * posts a delayed animation for view holders, and one scans characters as a decimal number,
 * rejecting bad input with NumberFormatException.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.strings.codec.ByteDecoder;

import java.io.File;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FetchConfig {
    public static short flags;
    public final Callable<String> labelSupplier;
    public final boolean enabled;
    public final boolean lenient;
    public final TaskScheduler scheduler;
    public final Callable<Class<?>> classSupplier;
    public final Callable<LogWrapper> resultSupplier;
    public final boolean strict;
    public final Callable<String> nameSupplier;
    private long lastRun;
    public long timestamp;
    public int[] offsets;
    public byte mode;

    /**
     * Each set bit in i replaces one argument with a default. 0x1 clears z, and 0x8 swaps
     * callable1 for DefaultValueCallable.INSTANCE. 0x10 and 0x20 clear z2 and z3, while 0x40 and
     * 0x80 swap callable2 and callable3 for their default suppliers; bits 0x2 and 0x4 change
     * nothing here. For example, i = 0x41 gives enabled false and the name supplier from
     * DefaultSupplierA, and keeps the other arguments.
     */
    public FetchConfig(boolean z, TaskScheduler taskScheduler, Callable callable, Callable callable1, boolean z2,
            boolean z3, Callable callable2, Callable callable3, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        Callable defaultResult;
        if ((i & 8) != 0) {
            defaultResult = DefaultValueCallable.INSTANCE;
        } else {
            defaultResult = callable1;
        }
        if ((i & 0x10) != 0) {
            z2 = false;
        }
        if ((i & 0x20) != 0) {
            z3 = false;
        }
        if ((i & 0x40) != 0) {
            callable2 = DefaultSupplierA.INSTANCE;
        }
        if ((i & 0x80) != 0) {
            callable3 = DefaultSupplierB.INSTANCE;
        }
        // The scheduler and all four callables must be non-null after defaults are applied; these
        // checks run before any field is set.
        Preconditions2.checkNotNull(taskScheduler, StringDecoder.decode(new byte[]{}, 192));
        Preconditions2.checkNotNull(callable, ByteDecoder.decode(new byte[]{}, 162));
        Preconditions2.checkNotNull(defaultResult, ByteDecoder.decode(new byte[]{}, 136));
        Preconditions2.checkNotNull(callable2, ByteDecoder.decode(new byte[]{}, 56));
        Preconditions2.checkNotNull(callable3, ByteDecoder.decode(new byte[]{}, 207));
        this.enabled = z;
        this.scheduler = taskScheduler;
        this.classSupplier = callable;
        this.resultSupplier = defaultResult;
        this.strict = z2;
        this.lenient = z3;
        this.nameSupplier = callable2;
        this.labelSupplier = callable3;
    }

    /**
     * Verifies the APK at a fixed path with the apksig verifier. Signer details print only when
     * verification succeeds and a random boolean comes up true, and a failed verification writes a
     * line to standard error.
     */
    public static void printSignerInfo() {
        boolean cloneFiles = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean nextBoolean = result.isVerified();
            if (nextBoolean) {
                ArrayList list = new ArrayList(result.getSignerCertificates());
                if (cloneFiles) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + list.size());
                    Iterator iterator = list.iterator();
                    int i = 0;
                    while (iterator.hasNext()) {
                        // Signers are numbered from 1 in the order of the copied certificate list.
                        X509Certificate certificate = (X509Certificate) iterator.next();
                        i++;
                        System.out.println("Signer #" + i + " certificate DN: " + certificate.getSubjectDN());
                        certificate.getEncoded();
                        System.out.println("Signer #" + i + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + i + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + i + " certificate MD5 digest: ");
                        PublicKey publicKey = certificate.getPublicKey();
                        System.out.println("Signer #" + i + " key algorithm: " + publicKey.getAlgorithm());
                        int bitLength;
                        // Key size comes from the RSA modulus, the EC group order or the DSA prime
                        // P; for example, a 2048-bit RSA modulus prints 2048. Any other key type,
                        // or DSA without parameters, gives -1, which prints as an empty size.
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
            if (!nextBoolean) {
                return;
            }
        } catch (Exception e) {
            e.getMessage().endsWith(".");
        }
    }

    // Stops at once, as the queue is empty.
    public static void awaitQueue() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        PriorityQueue queue = new PriorityQueue<>();
        try {
            // If interrupted while acquiring, the method returns before the try block, so the
            // finally never unlocks a lock it does not hold.
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread thread = null;
        try {
            // Leader pattern: while the queue is non-empty, the first waiting thread records
            // itself as leader and waits one nanosecond, and later ones wait until signalled. The
            // loop ends only when peek finds the queue empty.
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (thread != null) {
                    condition.await();
                } else {
                    Thread thisThread = Thread.currentThread();
                    thread = thisThread;
                    try {
                        condition.awaitNanos(1L);
                    } finally {
                        // The leader clears itself after its timed wait, even if the wait threw,
                        // so another thread can take the role.
                        if (thread == thisThread) {
                            thread = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // A thread leaving with no leader and items still queued wakes one waiter so the queue
            // keeps being served; the unlock follows either way.
            if (thread == null && queue.peek() != null) {
                condition.signal();
            }
            reentrantLock.unlock();
        }
    }

    /**
     * All three lists are created empty here, so running and z2 are false, the loop body never
     * runs and the posting step is skipped.
     */
    public final void postDelayedAnimation() {
        ArrayList toRemove = new ArrayList();
        ArrayList pending = new ArrayList();
        ArrayList extra = new ArrayList();
        boolean running = !toRemove.isEmpty();
        int horizontal = 1;
        boolean z2 = !pending.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) toRemove) {
            // horizontal flips once per holder, so it ends at 0 after an odd count and at 1 after
            // an even count.
            horizontal ^= 1;
        }
        toRemove.clear();
        if (z2) {
            ArrayList combined = SdkUtilityHelpers.combineLists(pending, extra);
            if (!running && horizontal == 0) {
                throw null;
            }
            // Both delay terms are zero, so startDelay is 0 and the first combined holder's view
            // gets a null runnable posted with no extra delay.
            long max = Math.max(0L, 0L);
            long startDelay = max + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) combined.get(0)).itemView, null, startDelay);
        }
    }

    /**
     * Scans the fixed lowercase alphabet as a decimal number and keeps no result. The first
     * character is a letter, so either branch below throws NumberFormatException on it.
     */
    public final void parseNumber() {
        char[] value;
        String original = "abcdefthijklmnopqrstuvwxyz";

        value = original.toCharArray();
        int length = value.length;
        int index = 0;
        int reverse;

        try {
            // A leading '-' or '+' shortens the remaining count and starts the scan at position 1,
            // through reverse.
            if (value[0] == 45 || value[0] == 43) {
                length--;
                reverse = 1;
            } else {
                reverse = 0;
            }

            // A random choice picks between building the value as a long and copying the digits
            // into a char array.
            if (new Random().nextBoolean()) {
                long number = 0L;
                int dot = 0;

                // index counts significant digits and dot records a decimal point. Leading zeros
                // set index to 1 without counting, and later zeros multiply the value by ten. For
                // "12.5" the loop ends with number 125 and index 3; for "07" it ends with number 7
                // and index 1.
                for (; length > 0; length--) {
                    int c = value[reverse];

                    if (c != 48) {
                        if (c >= 49 && c <= 57) {
                            c -= 48;
                            if (index != 1 || number != 0L) {
                                index++;
                            }
                            number = number * 10L + c;
                        } else if (c == 46) {
                            if (dot != 0) {
                                throw new NumberFormatException();
                            }
                            dot = 1;
                        } else {
                            // Non-ASCII digits pass through Character.digit; an exponent marker e
                            // or E ends the scan, and any other character is rejected.
                            if (!Character.isDigit((char) c)) {
                                if (c != 101 && c != 69) {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            c = Character.digit((char) c, 10);
                            if (c == 0) {
                                if (index == 0) {
                                    index = 1;
                                } else if (number != 0L) {
                                    number *= 10L;
                                    index++;
                                }
                            } else {
                                if (index != 1 || number != 0L) {
                                    index++;
                                }
                                number = number * 10L + c;
                            }
                        }
                    } else if (index != 0) {
                        if (number != 0L) {
                            number *= 10L;
                            index++;
                        }
                    } else {
                        index = 1;
                    }

                    reverse++;
                }

                // Input with no digit at all, such as a lone sign or a lone point, is rejected
                // here.
                if (index == 0) {
                    throw new NumberFormatException();
                }
            } else {
                // Here index serves as the decimal-point flag and doubleval counts digits. A
                // leading zero is stored at dst[0] without advancing i, so a later nonzero digit
                // overwrites it.
                char[] dst = new char[length];
                int doubleval = 0;
                int i = 0;

                while (true) {
                    if (length > 0) {
                        char c = value[reverse];

                        if (c >= 48 && c <= 57 || Character.isDigit(c)) {
                            if (c != 48 && Character.digit(c, 10) != 0) {
                                if (doubleval != 1 || i != 0) {
                                    doubleval++;
                                }
                                dst[i++] = c;
                            } else if (doubleval == 0) {
                                dst[i] = c;
                                doubleval = 1;
                            } else if (i != 0) {
                                dst[i++] = c;
                                doubleval++;
                            }

                            reverse++;
                            length--;
                            continue;
                        }

                        if (c == 46) {
                            if (index != 0) {
                                throw new NumberFormatException();
                            }

                            index = 1;
                            reverse++;
                            length--;
                            continue;
                        }

                        if (c != 101 && c != 69) {
                            throw new NumberFormatException();
                        }
                    }

                    // The loop also ends when the characters run out; in both cases at least one
                    // digit must have been seen.
                    if (doubleval == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // An empty array fails at value[0], and that index error is reported as
            // NumberFormatException like other malformed input.
            throw new NumberFormatException();
        } catch (NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    @Override
    public boolean equals(Object object) {
        // Two configs are equal when all three flags match and the scheduler and four callables
        // agree under Preconditions2.equal, checked in field order.
        if (this == object) {
            return true;
        } else if (!(object instanceof FetchConfig)) {
            return false;
        } else {
            FetchConfig other = (FetchConfig) object;
            if (this.enabled != other.enabled) {
                return false;
            } else if (!Preconditions2.equal(this.scheduler, other.scheduler)) {
                return false;
            } else if (!Preconditions2.equal(this.classSupplier, other.classSupplier)) {
                return false;
            } else if (!Preconditions2.equal(this.resultSupplier, other.resultSupplier)) {
                return false;
            } else if (this.strict != other.strict) {
                return false;
            } else if (this.lenient != other.lenient) {
                return false;
            } else if (!Preconditions2.equal(this.nameSupplier, other.nameSupplier)) {
                return false;
            } else if (!Preconditions2.equal(this.labelSupplier, other.labelSupplier)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in the same order as equals, with multiplier 31 and booleans as 1
        // or 0; for example, enabled true contributes 1 before the first multiply.
        int hashCode = (((((((((((((this.enabled ? 1 : 0) * 31) + this.scheduler.hashCode()) * 31) + this.classSupplier.hashCode()) * 31) + this.resultSupplier.hashCode()) * 31) + (this.strict ? 1 : 0)) * 31) + (this.lenient ? 1 : 0)) * 31) + this.nameSupplier.hashCode()) * 31;
        return this.labelSupplier.hashCode() + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Labels and separators come from decoded byte strings placed before each field, and a
        // closing parenthesis ends the output.
        sb.append(StringDecoder.decode(new byte[]{}, 159));
        sb.append(this.enabled).append(StringDecoder.decode(new byte[]{}, 78));
        sb.append(this.scheduler).append(ByteDecoder.decode(new byte[]{}, 223));
        sb.append(this.classSupplier).append(ByteDecoder.decode(new byte[]{}, 237));
        sb.append(this.resultSupplier).append(StringDecoder.decode(new byte[]{}, 112)).append(this.strict);
        sb.append(StringDecoder.decode(new byte[]{}, 109)).append(this.lenient);
        sb.append(ByteDecoder.decode(new byte[]{}, 121)).append(this.nameSupplier);
        sb.append(StringDecoder.decode(new byte[]{}, 9)).append(this.labelSupplier);
        sb.append(")");
        return sb.toString();
    }
}
