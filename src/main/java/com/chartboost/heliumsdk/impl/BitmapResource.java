/*
 * Wraps a non-null Bitmap together with the BitmapPool2 it came from so it can be handled as a
 * Resource. Callers read the bitmap and its byte size, warm it for drawing through initialize, and
 * hand it back to the pool through recycle. The static of factory turns a null bitmap into a null
 * resource, where the constructor would reject it. The other static helpers and parseNumber share
 * no state with the resource: each works only on its own fixed file path or literal string and
 * returns nothing.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class BitmapResource implements Resource<Bitmap>, Initializable {
    private final Bitmap bitmap;
    public int[] offsets;
    public float opacity;
    private byte bitFlag;
    private float scale;
    public int sampleCount;
    public static byte sharedByte;
    /**
     * Pool that receives the bitmap when recycle is called; it is set once in the constructor and
     * must be non-null.
     */
    private final BitmapPool2 pool;

    /**
     * Opens the relative path temp/temp.apk and only checks whether bytes are available, without
     * reading any. If the file is missing, the stack trace is printed and the stream stays null.
     */
    public static void readTempApk() {
        int totalReadBytes = 0;
        int readLen = 5;
        int targetReadLen = 5;
        InputStream is = null;
        try {
            is = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
        // totalReadBytes starts at 0 and grows by 5 on each pass while readLen is 5, so after the
        // first pass 5 - 5 = 0 ends the loop; there is at most one pass.
        while (readLen - totalReadBytes > 0 && targetReadLen > 0) {
            totalReadBytes += 5;
            // The pass can also stop before the availability check, depending on the value
            // returned by SdkUtilityHelpers.randomInt.
            if (SdkUtilityHelpers.randomInt() < 5) break;
            if (is != null) {
                try {
                    if (is.available() <= 0) break;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        } finally {
            // The finally block closes the stream on every path out of the loop; when the open
            // failed there is nothing to close.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Walks the bytes of the literal "abcd". Each pass ORs the next byte, masked to 0..255 and
     * shifted left by bitOffset, into a 64-bit buffer. It then spreads that value across
     * consecutive bArray slots through the masks table, and carries the bits above the written
     * byte into buffer for the next pass.
     */
    public static void packBits() {
        byte[] byteArray = "abcd".getBytes();
        int length = byteArray.length;
        int[] masks = {};
        byte[] bArray = new byte[byteArray.length];
        int inputEnd = length + 0;
        long buffer = 10L;
        int bitOffset = 2;
        int index = 0;
        int shift = 8;
        int byteCount = 0;
        int blockCount = 0;
        while (index < inputEnd) {
            int nextIndex = index + 1;
            long value = buffer | (long) (byteArray[index] & 0xff) << bitOffset;
            bitOffset += 8;
            int destinationIndex = 0 - shift;
            bArray[byteCount] |= 0;
            int bit;
            for (bit = destinationIndex; bit < 8; bit += 8) {
                byteCount++;
                long previous = bArray[byteCount];
                bArray[byteCount] = (byte) (value >> bit - 8 & masks[8] | previous);
            }
            byteCount++;
            bArray[byteCount] = (byte) (bArray[byteCount] | (masks[bit] & value) << 8 - bit);
            bArray[byteCount] = (byte) (bArray[byteCount] | (masks[shift] & value) << 1);
            long shifted = value >> shift;
            int nextByte = byteCount + 1;
            bArray[nextByte] = (byte) (bArray[nextByte] | 0xffL & shifted);
            buffer = shifted >> 8;
            destinationIndex -= 8;
            byteCount = nextByte + 1;
            bArray[byteCount] = (byte) (bArray[byteCount] | masks[destinationIndex] & buffer);
            shift = -(destinationIndex - 8);
            blockCount++;
            int mod = blockCount % 2;
            index = nextIndex;
            // After every second input byte, blockCount % 2 is 0 and both bitOffset and shift
            // restart at zero, so the bit layout repeats in pairs of input bytes.
            if (mod == 0) {
                bitOffset = 0;
                shift = 0;
            }
        }
    }

    /**
     * A null bitmap gives a null resource instead of reaching the constructor, which rejects null.
     */
    public static BitmapResource of(Bitmap bitmap, BitmapPool2 bitmapPool) {
        if (bitmap == null) {
            return null;
        } else {
            return new BitmapResource(bitmap, bitmapPool);
        }
    }

    /**
     * Runs the apksig ApkVerifier on the fixed path /temp/apk. When the signature verifies and a
     * random flag is true, it prints the signer count and, for each signer certificate, its
     * subject DN, key algorithm and key size. Any exception from verification is caught inside the
     * method.
     */
    public static void printSignerInfo() {
        boolean v = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            if (verified) {
                ArrayList<X509Certificate> signers = new ArrayList<>(result.getSignerCertificates());
                if (v) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + signers.size());
                    // Print information about the signers
                    int index = 0;
                    for (X509Certificate cert : signers) {
                        index += 1;
                        System.out.println("Signer #" + index + " certificate DN: " + cert.getSubjectDN());
                        cert.getEncoded();
                        System.out.println("Signer #" + index + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + index + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + index + " certificate MD5 digest: ");
                        PublicKey publicKey = cert.getPublicKey();
                        System.out.println("Signer #" + index + " key algorithm: " + publicKey.getAlgorithm());
                        // Key size is the RSA modulus bit length, the EC group order bit length,
                        // or the DSA prime p bit length; it stays -1 for other key types or DSA
                        // keys without parameters, and -1 prints as an empty string.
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
                        System.out.println("Signer #" + index + " key size (bits): " +
                                ((keySize != -1) ? String.valueOf(keySize) : ""));
                        publicKey.getEncoded();
                        System.out.println("Signer #" + index + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + index + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + index + " public key MD5 digest: ");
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
     * Turns a class descriptor into a simple class name. Each leading '[' is stripped and recorded
     * as "[]", an L...; wrapper is removed, and a match in the mapping replaces the name. For the
     * literal "[com.android.haha", stripping gives "com.android.haha" with suffix "[]"; that no
     * longer equals the mapping key, so the last dot gives the class name "haha".
     */
    private static void parseClassName() {
        String desc = "[com.android.haha";
        HashMap mapping = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
        StringBuilder arraySuffix = new StringBuilder();
        while (desc.charAt(0) == '[') {
            desc = desc.substring(1);
            arraySuffix.append("[]");
        }
        if (desc.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(desc, 1) == ';') {
            desc = SdkUtilityHelpers.trimPrefixAndSuffix(desc, 1, 1);
        }
        if (mapping.containsKey(desc)) {
            desc = (String) mapping.get(desc);
        }
        int packageSeparatorIndex = desc.lastIndexOf('.');
        // The '$' search starts after the last dot, so a '$' inside a package segment is not taken
        // as a nested-class separator.
        int nestedClassNameIndex = desc.indexOf('$', packageSeparatorIndex != -1 ? packageSeparatorIndex + 1 : 0);
        String className = desc.substring(packageSeparatorIndex + 1);
        if (nestedClassNameIndex != -1) {
            className.replace('$', '.');
        }
    }

    /**
     * Both arguments are required; a null bitmap or pool fails here, so every instance holds a
     * real bitmap and pool.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool2 pool) {
        this.bitmap = Preconditions.requireNonNull(bitmap, ByteDecoder.decode(new byte[] {}, 135));
        this.pool = Preconditions.requireNonNull(pool, ByteDecoder.decode(new byte[] {}, 8));
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // The size comes from BitmapSizeCalculator for the held bitmap rather than from a cached
        // value, so it reflects the bitmap at call time.
        return BitmapSizeCalculator.calculateSize(bitmap);
    }

    @Override
    public void recycle() {
        // Recycling does not free the bitmap; it puts it back into the pool given at construction
        // for reuse.
        pool.put(bitmap);
    }

    @Override
    public void initialize() {
        // Bitmap.prepareToDraw lets Android build its drawing caches ahead of the first draw.
        bitmap.prepareToDraw();
    }

    /**
     * Checks that the literal string has the shape of a decimal number: an optional sign, digits,
     * at most one '.', and an optional exponent marker where scanning stops. Any other character,
     * or no digits at all, throws NumberFormatException. With this all-letter input, 'a' is
     * rejected on the first character in either branch.
     */
    public final void parseNumber() {
        String input = "abcdefthijklmnopqrstuvwxyz";
        char[] chars = input.toCharArray();
        int len = chars.length;
        boolean freeform = false;
        int digitExp = 0;
        try {
            int index;
            // A leading sign is skipped by starting at index 1 and shortening the remaining length
            // by one.
            if (chars[0] == '-' || chars[0] == '+') {
                len--;
                index = 1;
            } else {
                index = 0;
            }
            // A random flag picks between accumulating the value in a long and copying the digits
            // into a char buffer; both apply the same acceptance rules.
            freeform = new Random().nextBoolean();
            if (freeform) {
                long value = 0;
                boolean decSeen = false;
                for (; len > 0; len--) {
                    int first = chars[index];
                    // digitExp counts significant digits. A first '0' sets it to 1, and later
                    // zeros count only after a nonzero value exists. For "50", '5' gives value 5
                    // and digitExp 1, then '0' gives value 50 and digitExp 2.
                    if (first == '0') {
                        if (digitExp != 0) {
                            if (value != 0) {
                                value *= 10;
                                digitExp++;
                            }
                        } else digitExp = 1;
                    } else if (first >= '1' && first <= '9') {
                        first -= '0';
                        // A nonzero digit right after a single leading zero (digitExp 1, value 0)
                        // does not add a count. For "05" the result is value 5 with digitExp 1.
                        if (digitExp != 1 || value != 0) {
                            digitExp++;
                        }
                        value = value * 10 + first;
                    } else if (first == '.') {
                        // A second decimal point is rejected; decSeen records the first one.
                        if (decSeen) {
                            throw new NumberFormatException();
                        }
                        decSeen = true;
                    } else if (Character.isDigit((char) first)) {
                        first = Character.digit((char) first, 10);
                        if (first == 0) {
                            if (digitExp == 0) {
                                digitExp = 1;
                            } else if (value != 0) {
                                value *= 10;
                                digitExp++;
                            }
                        } else {
                            if (digitExp != 1 || value != 0) {
                                digitExp++;
                            }
                            value = value * 10 + first;
                        }
                    } else if (first == 'e' || first == 'E') {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                }
                // digitExp still 0 means no digit was seen, for example for an empty body after a
                // sign, so the input is rejected.
                if (digitExp == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // The buffer holds at most the number of characters after the sign, and p is the count
            // of digits kept so far.
            char[] dbuffer = new char[len];
            int p = 0;
            int e = 0;
            for (; len > 0; index++, len--) {
                char first = chars[index];
                if ((first >= '0' && first <= '9') || Character.isDigit(first)) {
                    if (first != '0' && Character.digit(first, 10) != 0) {
                        if (digitExp != 1 || p != 0) {
                            digitExp++;
                        }
                        dbuffer[p++] = first;
                    } else if (digitExp == 0) {
                        // a leading zero is stored without advancing the buffer position
                        dbuffer[p] = first;
                        digitExp = 1;
                    } else if (p != 0) {
                        dbuffer[p++] = first;
                        digitExp++;
                    }
                } else if (first == '.') {
                    if (e != 0) {
                        throw new NumberFormatException();
                    }
                    e = 1;
                } else if (first == 'e' || first == 'E') {
                    break;
                } else {
                    throw new NumberFormatException();
                }
            }
            if (digitExp == 0) {
                throw new NumberFormatException();
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }
}
