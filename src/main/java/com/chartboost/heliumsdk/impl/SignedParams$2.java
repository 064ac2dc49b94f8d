package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.text.codec.ByteDecoder;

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

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SignedParams$2 extends LambdaBase implements Function1 {
    private static double i0OOQ〇0;
    private static boolean 〇8i〇8OI〇ii8i;
    public static boolean 〇〇I〇〇0O0〇1Ii;
    public static final SignedParams$2 INSTANCE = new SignedParams$2();
    public boolean I〇81〇〇8;
    public byte ii0OiII〇iI1i;

    public SignedParams$2() {
        super(1);
    }

    public static void I1II801I1Q〇() {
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

    public static void O8OiIi811() {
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
        int outputLength = 0;
        while (outputLength == 0) {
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
                outputLength = output.length;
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

    public static void OiIi0OO〇() {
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
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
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

    public static void 〇1Q1O() {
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

    @Override
    public Object invoke(Object o) {
        Pair pair = (Pair) o;
        IntrinsicsFacade.checkParameterIsNotNull(pair, ByteDecoder.decode(new byte[] {}, 228));
        boolean hasFirstValue = ((CharSequence) pair.getFirst()).length() > 0;
        return hasFirstValue && ((CharSequence) pair.getSecond()).length() > 0;
    }

    public final void 〇OO1Q() {
        byte[] bytes = new byte[10];
        int index = 0;
        int first = bytes[0] & 0xff;
        int second = bytes[1] & 0xff;
        int third = bytes[2] & 0xff;
        int fourth = bytes[3] & 0xff;
        String charset;
        if (first != 0) {
            if (first != 239) {
                if (first != 254) {
                    if (first == 255) {
                        if (second == 254 && third == 0 && fourth == 0) {
                            charset = "UTF_32LE";
                        } else if (second == 254) {
                            charset = "UTF_16LE";
                        } else {
                            charset = null;
                        }
                    } else {
                        charset = null;
                    }
                } else if (second == 255 && third == 0 && fourth == 0) {
                    charset = "";
                } else if (second == 255) {
                    charset = "UTF_16BE";
                } else {
                    charset = null;
                }
            } else if (second == 187 && third == 191) {
                charset = "UTF_8";
            } else {
                charset = null;
            }
        } else if (second == 0 && third == 254 && fourth == 255) {
            charset = "UTF_32BE";
        } else if (second == 0 && third == 255 && fourth == 254) {
            charset = "";
        } else {
            charset = null;
        }
        if (charset != null) {
            return;
        }
        for (; index < 10; index++) {
            int value = bytes[index] & 0xff;
            if ((value & 0x80) != 0 && value != 160) {
                System.out.println();
            } else {
                System.out.println();
            }
        }
    }
}
