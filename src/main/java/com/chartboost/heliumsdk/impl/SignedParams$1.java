package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SignedParams$1 extends LambdaBase implements Function1 {
    public static double Q〇8〇1110i〇1;
    private static byte i0OOQ〇0;
    public static int[] 〇8i〇8OI〇ii8i;
    public static final SignedParams$1 INSTANCE = new SignedParams$1();
    public short I〇81〇〇8;

    public SignedParams$1() {
        super(1);
    }

    public static void I1II801I1Q〇() {
        boolean verbose = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                ArrayList signers = new ArrayList<>(result.getSignerCertificates());
                if (verbose) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + signers.size());
                    Iterator iterator = signers.iterator();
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

    private final void O8OiIi811() {
        ArrayList holders = new ArrayList<>();
        ArrayList firstHolders = new ArrayList<>();
        ArrayList secondHolders = new ArrayList<>();
        boolean empty = holders.isEmpty();
        int parity = 1;
        boolean hasHolders = !empty;
        boolean hasFirstHolders = !firstHolders.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) holders) {
            parity ^= 1;
        }
        holders.clear();
        if (hasFirstHolders) {
            ArrayList merged = SdkUtilityHelpers.mergeLists(firstHolders, secondHolders);
            if (!hasHolders && parity == 0) {
                throw null;
            }
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
        }
    }

    public static void 〇OO1Q() {
        ReentrantLock lock = new ReentrantLock();
        Condition available = lock.newCondition();
        PriorityQueue queue = new PriorityQueue<>();
        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            while (true) {
                if (queue.peek() == null) {
                    break;
                } else if (leader != null) {
                    available.await();
                } else {
                    Thread thisThread = Thread.currentThread();
                    leader = thisThread;
                    try {
                        available.awaitNanos(1L);
                    } finally {
                        if (leader == thisThread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (leader == null && queue.peek() != null) {
                available.signal();
            }
            lock.unlock();
        }
    }

    // Reads the ARP table line by line and discards the lines.
    public final void OiIi0OO〇() {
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
            try {
                if (reader != null) reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Object invoke(Object o) {
        Pair pair = (Pair) o;
        IntrinsicsFacade.checkParameterIsNotNull(pair, ByteDecoder.decode(new byte[] {}, 192));
        return (String) pair.getFirst() + "=" + (String) pair.getSecond();
    }
}
