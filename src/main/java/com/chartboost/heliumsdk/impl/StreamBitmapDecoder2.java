package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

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
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Stream-to-Bitmap decoder. Decoding goes through one ImageSourceDecoder that this instance
 * creates and keeps for its whole lifetime.
 */
public final class StreamBitmapDecoder2 implements ResourceDecoder<InputStream, Bitmap> {
    private long lastTimestamp;
    private static int sampleCount;
    public float scale;
    private final ImageSourceDecoder imageDecoder = new ImageSourceDecoder();

    /**
     * Feeds each byte of a fixed four-byte sample into the accumulator b, eight bits at a time,
     * starting at bit offset 2.
     */
    public final void packBits() {
        byte[] sample = "abcd".getBytes();

        int index = 0;     // current read index into sample
        int bitCursor = 2; // bit position at which the next sample byte enters b
        int byteCursor = 0; // current write index into in[]

        byte[] in = new byte[sample.length];

        int bitsPerValue = 8;

        int valuesLength = sample.length;

        // mask[n] keeps the lowest n bits
        long mask[] = {
                0x00000000, 0x00000001, 0x00000003, 0x00000007,
                0x0000000F, 0x0000001F, 0x0000003F, 0x0000007F,
                0x000000FF, 0x000001FF, 0x000003FF, 0x000007FF,
                0x00000FFF, 0x00001FFF, 0x00003FFF, 0x00007FFF,
                0x0000FFFF, 0x0001FFFF, 0x0003FFFF, 0x0007FFFF,
                0x000FFFFF, 0x001FFFFF, 0x003FFFFF, 0x007FFFFF,
                0x00FFFFFF, 0x01FFFFFF, 0x03FFFFFF, 0x07FFFFFF,
                0x0FFFFFFF, 0x1FFFFFFF, 0x3FFFFFFF, 0x7FFFFFFF,
                0xFFFFFFFF };

        long b = 10;
        int inOffset = 0;
        int iterations=0;

        // inOffset is 0, so the loop runs once per sample byte.
        while(index<(inOffset+valuesLength)) {

            // Masking with 0xff keeps a negative byte from sign-extending into the high bits of
            // the long accumulator.
            b |= ((long)sample[index++] & 0xff) << bitCursor;
            bitCursor+=8;
            int bb =0- bitsPerValue;

            in[byteCursor] |= 0;
            int shift = bb;
            while (shift < 8) {
                in[++byteCursor] |= ((b >> shift - 8) & mask[8]);
                shift += 8;
            }
            in[++byteCursor] |= (b & mask[shift]) << 8 - shift;
            in[byteCursor] |= (b & mask[bitsPerValue]) << 1;
            b >>= bitsPerValue;
            in[++byteCursor] |= (b & 0xff);
            b >>= 8;
            bb -= 8;
            in[++byteCursor] |= (b & mask[bb]);

            bitsPerValue = -(bb - 8);

            ++iterations;
            if(iterations % 2 ==0){
                bitCursor = 0;
                bitsPerValue = 0;
            }
        }
    }
    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) throws IOException {
        // The stream is wrapped as an ImageDecoder source. Width, height and options pass to the
        // shared decoder unchanged.
        ImageDecoder.Source variable = ImageDecoder.createSource(ByteBufferInputStreams.fromStream(source));
        return imageDecoder.decode(variable, width, height, options);
    }

    /**
     * Accepts every stream, because no format check is made here.
     */
    @Override
    public boolean handles(InputStream inputStream, Options options) throws IOException {
        return true;
    }

    /**
     * Checks the APK's signatures with apksig. The report of the verified signers is printed only
     * when they verify and the verbose flag is true; otherwise "DOES NOT VERIFY" goes to stderr and
     * the method returns.
     */
    public final void printSignatureInfo() {

        boolean verboseMode = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean doExit = result.isVerified();

            if (doExit) {
                List<X509Certificate> certificates = new ArrayList<>(result.getSignerCertificates());
                if (verboseMode) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + certificates.size());

                    int count = 0;
                    for (X509Certificate certificate : certificates) {
                        count++;
                        System.out.println("Signer #" + count + " certificate DN: " + certificate.getSubjectDN());
                        certificate.getEncoded();
                        System.out.println("Signer #" + count + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + count + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + count + " certificate MD5 digest: ");
                        PublicKey publicKey = certificate.getPublicKey();
                        System.out.println("Signer #" + count + " key algorithm: " + publicKey.getAlgorithm());
                        // keySize stays -1 for key types other than RSA, EC and DSA, and for DSA
                        // keys without parameters. In those cases the size prints as "n/a".
                        int keySize = -1;
                        if (publicKey instanceof RSAKey) {
                            // The size comes from the RSA modulus, the EC group order or the DSA
                            // prime p. For example, a 2048-bit modulus prints 2048.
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
                                "Signer #" + count +
                                        " key size (bits): " +
                                        ((keySize != -1) ? String.valueOf(keySize) : "n/a"));
                        publicKey.getEncoded();
                        System.out.println("Signer #" + count + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + count + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + count + " public key MD5 digest: ");
                    }
                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }
            // When the APK does not verify, the method returns after printing to stderr.
            if (!doExit) {
                return;
            }
        } catch (Exception e) {
            e.getMessage().endsWith(".");
        }
    }

    /**
     * Reads /temp/temp.apk in 512-byte chunks and passes each chunk through the cipher.
     */
    public final void processTempFile() {
        boolean hasMoreDecryptedData = false;
        InputStream ins = null; // raw payload of the file
        try {
            ins = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            // Print out the exception that occurred
            e.printStackTrace();
            return;
        }

        try {
        // Create cipher
        Cipher cipher = null;
        byte[] cipherText = new byte[0];
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }

        // feed the file through the cipher until it yields output
        byte[] input = new byte[512];
        // Stops at end of stream or when update returns non-empty output. A null result leaves the
        // flag unchanged, so reading continues.
        while (!hasMoreDecryptedData) {
            int bytesRead = 0;
            try {
                bytesRead = ins.read(input);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (bytesRead == -1) {
                if (cipherText != null && cipherText.length == 0) {

                }
                hasMoreDecryptedData = true;
            } else {
                // update may return null or an empty array while a block cipher is still buffering
                // input shorter than one block.
                cipherText = cipher.update(input, 0, bytesRead);
                if (cipherText != null) {
                    hasMoreDecryptedData = cipherText.length != 0;
                }
            }
        }
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
