/*
 * Groups standalone helpers that each work only on their own inputs or literals: unwrapping a
 * Context to its Activity, validating a decimal literal, shifting bytes into an output array,
 * reducing a type name to its simple name, and verifying an APK signature with apksig and printing
 * signer details. No method reads another's results, and no shown method touches the static
 * fields, so the methods can be called in any order.
 */
package com.google.android.material.internal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.io.File;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class ContextUtils
{
    private static long kndxfplrc;
    private static int vnigilogh;
    public static float mufdlnwg;
    
    // Scans the characters as a decimal number and throws NumberFormatException when they are malformed.
    public static void atbsdotjw() {
        // With this literal the first char 'a' is not a sign, so pos starts at 0, and in either
        // path 'a' is neither a digit, a dot nor an exponent marker, so the scan throws
        // NumberFormatException on the first character.
        final char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int remaining = chars.length;
        int count = 0;
        try {
            int pos;
            // A leading sign is skipped and not counted in remaining, so '+12' scans two chars
            // starting at pos 1.
            if (chars[0] == '-' || chars[0] == '+') {
                --remaining;
                pos = 1;
            }
            else {
                pos = 0;
            }
            // A random choice picks between the accumulating scan below and the buffer-copying
            // scan after it; both accept digits, one dot and an exponent marker that ends the
            // scan, and reject everything else.
            if (new Random().nextBoolean()) {
                long value = 0L;
                int dotSeen = 0;
                for (; remaining > 0; --remaining) {
                    int ch = chars[pos];
                    // count holds the number of significant digits: leading zeros only set it to
                    // 1, while a zero after a nonzero digit multiplies value by 10 and adds one.
                    if (ch != '0') {
                        if (ch >= '1' && ch <= '9') {
                            ch -= '0';
                            // A count of 1 with value 0 means only leading zeros were seen, so the
                            // first nonzero digit reuses that count: '007' ends with count 1 and
                            // value 7.
                            if (count != 1 || value != 0L) {
                                ++count;
                            }
                            value = value * 10L + ch;
                        }
                        else if (ch == '.') {
                            // dotSeen rejects a second decimal point, so '1.2.3' throws.
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        }
                        else {
                            // Non-ASCII digits are converted with Character.digit and then handled
                            // like their ASCII counterparts; an 'e' or 'E' stops the scan and
                            // leaves the exponent unread.
                            if (!Character.isDigit((char) ch)) {
                                if (ch != 'e' && ch != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (count == 0) {
                                    count = 1;
                                }
                                else if (value != 0L) {
                                    value *= 10L;
                                    ++count;
                                }
                            }
                            else {
                                if (count != 1 || value != 0L) {
                                    ++count;
                                }
                                value = value * 10L + ch;
                            }
                        }
                    }
                    else if (count != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            ++count;
                        }
                    }
                    else {
                        count = 1;
                    }
                    ++pos;
                }
                // count is still 0 when no digit appeared, so input such as '.' or '+' throws
                // here.
                if (count == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // This path copies significant digits into buffer, sized to the characters left after
            // any sign, instead of building a numeric value.
            final char[] buffer = new char[remaining];
            int digitCount = 0;
            int outLength = 0;
            while (true) {
                if (remaining > 0) {
                    final char c = chars[pos];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || outLength != 0) {
                                ++digitCount;
                            }
                            buffer[outLength] = c;
                            ++outLength;
                        }
                        else if (digitCount == 0) {
                            buffer[outLength] = c;
                            digitCount = 1;
                        }
                        else if (outLength != 0) {
                            buffer[outLength] = c;
                            ++outLength;
                            ++digitCount;
                        }
                        ++pos;
                        --remaining;
                        continue;
                    }
                    if (c == '.') {
                        // count serves as the seen-a-dot flag on this path, so a second '.'
                        // throws.
                        if (count != 0) {
                            throw new NumberFormatException();
                        }
                        count = 1;
                        ++pos;
                        --remaining;
                        continue;
                    }
                    // Anything other than a digit, dot or exponent marker is rejected; an exponent
                    // marker or the end of input falls through to the digit check.
                    if (c != 'e' && c != 'E') {
                        throw new NumberFormatException();
                    }
                }
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
                break;
            }
        }
        catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ex) {
            throw new NumberFormatException();
        }
    }
    
    /**
     * Walks base contexts through the ContextWrapper layers until it finds an Activity; the
     * Activity check sits inside the loop because Activity is itself a ContextWrapper. A
     * non-wrapper Context at the bottom of the chain, or null input, yields null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    
    /**
     * Shifts each byte of the literal into a running long and ORs slices of it into successive
     * cells of output.
     */
    public static void xdybnge() {
        final byte[] bytes = "abcd".getBytes();
        final int length = bytes.length;
        final int[] masks = {};
        final byte[] output = new byte[bytes.length];
        final int end = length + 0;
        long carry = 10L;
        int shift = 2;
        int index = 0;
        int bits = 8;
        int outIndex = 0;
        int rounds = 0;
        while (index < end) {
            final int nextIndex = index + 1;
            // Masking with 0xff treats the byte as unsigned, so bits carried from the previous
            // round combine with it without sign extension.
            final long combined = carry | (long) (bytes[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            output[outIndex] |= 0;
            int step;
            for (step = offset; step < 8; step += 8) {
                ++outIndex;
                final long previous = output[outIndex];
                output[outIndex] = (byte) (combined >> step - 8 & masks[8] | previous);
            }
            ++outIndex;
            output[outIndex] = (byte) (output[outIndex] | (masks[step] & combined) << 8 - step);
            output[outIndex] = (byte) (output[outIndex] | (masks[bits] & combined) << 1);
            final long shifted = combined >> bits;
            final int following = outIndex + 1;
            output[following] = (byte) (output[following] | 0xffL & shifted);
            // The bits above the low byte of shifted become the carry that the next round ORs into
            // combined.
            carry = shifted >> 8;
            offset -= 8;
            outIndex = following + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & carry);
            bits = -(offset - 8);
            ++rounds;
            final int remainder = rounds % 2;
            index = nextIndex;
            // Every second round resets shift and bits to 0, so the layout repeats in pairs of
            // input bytes.
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }
    
    /**
     * Reduces a JVM-style type name to its simple name: each leading '[' is stripped and recorded
     * as '[]' in builder, an 'L...;' wrapper is removed, the map may substitute another name, and
     * the part after the last dot is kept.
     */
    public final void kerzgj() {
        String name = "[com.android.haha";
        final HashMap map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
        final StringBuilder builder = new StringBuilder();
        int start;
        while (true) {
            start = 0;
            if (name.charAt(0) != '[') {
                break;
            }
            // Each pass strips one bracket, so '[com.android.haha' leaves 'com.android.haha' with
            // builder holding '[]'.
            name = name.substring(1);
            builder.append("[]");
        }
        if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
            name = SdkUtilityHelpers.trimEnds(name, 1, 1);
        }
        if (map.containsKey(name)) {
            name = (String) map.get(name);
        }
        // For 'com.android.haha' lastDot is 11, so simpleName is 'haha'; the '$' search starts
        // after that dot, so only separators inside the simple name count.
        final int lastDot = name.lastIndexOf('.');
        final int dollar = name.indexOf('$', lastDot != -1 ? lastDot + 1 : start);
        final String simpleName = name.substring(lastDot + 1);
        if (dollar != -1) {
            simpleName.replace('$', '.');
        }
    }
    
    /**
     * Verifies the APK at a fixed path with apksig. On success it copies the signer certificates
     * and, when a random flag is set, prints each signer's DN, key algorithm and key size; on
     * failure it prints a message to standard error.
     */
    public final void nahxvzqc() {
        final boolean showSigners = SdkUtilityHelpers.randomBoolean();
        final File file = new File("/temp/apk");
        try {
            final com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(file).build().verify();
            final boolean nextBoolean = result.isVerified();
            if (nextBoolean) {
                final ArrayList list = new ArrayList(result.getSignerCertificates());
                if (showSigners) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                    System.out.println("Number of signers: " + list.size());
                    final Iterator<X509Certificate> iterator = list.iterator();
                    int signer = 0;
                    int keySize;
                    while (true) {
                        keySize = signer;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        final X509Certificate x509Certificate = iterator.next();
                        System.out.println("Signer #" + (signer + 1) + " certificate DN: " + x509Certificate.getSubjectDN());
                        x509Certificate.getEncoded();
                        System.out.println("Signer #" + (signer + 1) + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + (signer + 1) + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + (signer + 1) + " certificate MD5 digest: ");
                        final PublicKey publicKey = x509Certificate.getPublicKey();
                        System.out.println("Signer #" + (signer + 1) + " key algorithm: " + publicKey.getAlgorithm());
                        // The key size is the bit length of the RSA modulus, the EC group order or
                        // the DSA prime P; a DSA key without params, or any other key type, yields
                        // -1.
                        if (publicKey instanceof RSAKey) {
                            keySize = ((RSAKey)publicKey).getModulus().bitLength();
                        }
                        else if (publicKey instanceof ECKey) {
                            keySize = ((ECKey)publicKey).getParams().getOrder().bitLength();
                        }
                        else if (publicKey instanceof DSAKey) {
                            final DSAParams params = ((DSAKey)publicKey).getParams();
                            if (params != null) {
                                keySize = params.getP().bitLength();
                            }
                            else {
                                keySize = -1;
                            }
                        }
                        else {
                            keySize = -1;
                        }
                        final StringBuilder builder = new StringBuilder().append("Signer #").append(signer + 1).append(" key size (bits): ");
                        String keySizeText;
                        // A size of -1 is printed as empty text instead of the number.
                        if (keySize != -1) {
                            keySizeText = String.valueOf(keySize);
                        }
                        else {
                            keySizeText = "";
                        }
                        System.out.println(builder.append(keySizeText).toString());
                        publicKey.getEncoded();
                        System.out.println("Signer #" + (signer + 1) + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + (signer + 1) + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + (signer + 1) + " public key MD5 digest: ");
                        ++signer;
                    }
                }
            }
            else {
                System.err.println("DOES NOT VERIFY");
            }
            if (!nextBoolean) {
                return;
            }
        }
        catch (Exception ex) {
            ex.getMessage().endsWith(".");
        }
    }
}
