/*
 * Extends a string-to-integer KeyValueMap type and nests ApkSignatureVerifier, a final class of
 * routines that take no arguments and share no state. One packs the bytes of a constant string bit
 * by bit into a buffer. One walks key store aliases and prints certificate chain counts. One
 * checks a constant character array against decimal-number syntax, and one verifies an APK file
 * and prints its signers' certificate and key details. Loading the nested class first runs four
 * decode calls in its static initializer.
 */
package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.File;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Random;

public interface SignerHolder extends KeyValueMap<String, Integer> {

    final class ApkSignatureVerifier {

        public static int packBitsAlg;
        public static byte packBitsError;

        private int[] scratchInt;
        private byte scratchByteValue;

        static {
            // These four decode calls run once, when the nested class is first initialized, and
            // their results are discarded.
            ByteArrayDecoder.decode(new byte[]{}, 194);
            ByteArrayDecoder.decode(new byte[]{}, 64);
            ByteDecoder.decode(new byte[]{}, 136);
            ByteDecoder.decode(new byte[]{}, 215);
        }

        /**
         * Walks every byte of the input string, merging it into a long carry buffer and writing
         * its bits into ret at a moving packOffset; ret is not returned.
         */
        public static void packBits() {
            byte[] b = "abcd".getBytes();
            int bLen = b.length;
            int[] masks = {};
            byte[] ret = new byte[b.length];
            int end = bLen + 0;
            long buf = 10L;
            int shift = 2;
            int bi = 0;
            int bits = 8;
            int packOffset = 0;
            int blockCount = 0;

            while (bi < end) {
                int nextIndex = bi + 1;
                // value combines the carry in buf with the current unsigned byte shifted up by
                // shift; for the first byte 0x61 with shift 2 and buf 10, this gives 388 | 10 =
                // 398.
                long value = buf | (long) (b[bi] & 0xff) << shift;
                shift += 8;
                int offset = 0 - bits;
                ret[packOffset] |= 0;
                int pos;
                for (pos = offset; pos < 8; pos += 8) {
                    packOffset++;
                    long current = ret[packOffset];
                    ret[packOffset] = (byte) (value >> pos - 8 & masks[8] | current);
                }
                packOffset++;
                ret[packOffset] = (byte) (ret[packOffset] | (masks[pos] & value) << 8 - pos);
                ret[packOffset] = (byte) (ret[packOffset] | (masks[bits] & value) << 1);
                // shifted drops the low bits already consumed; its low byte goes to the next slot
                // of ret, and the rest becomes the carry in buf for the next input byte.
                long shifted = value >> bits;
                int nextOffset = packOffset + 1;
                ret[nextOffset] = (byte) (ret[nextOffset] | 0xffL & shifted);
                buf = shifted >> 8;
                offset -= 8;
                packOffset = nextOffset + 1;
                ret[packOffset] = (byte) (ret[packOffset] | masks[offset] & buf);
                bits = -(offset - 8);
                blockCount++;
                // After every second byte, shift and bits are reset to zero, so bytes are handled
                // in pairs against a fresh bit position.
                int remainder = blockCount % 2;
                bi = nextIndex;
                if (remainder == 0) {
                    shift = 0;
                    bits = 0;
                }
            }
        }

        /**
         * Gets a key store of the platform default type and walks the aliases returned by
         * SdkUtilityHelpers.getKeyStoreAliases, printing a message for each key entry with the
         * length of its certificate chain as the count.
         */
        public static void listKeyStoreEntries() throws KeyStoreException, NoSuchProviderException {
            String ksName = KeyStore.getDefaultType();
            String pName = null;
            KeyStore store;
            if (pName != null) {
                store = KeyStore.getInstance(ksName, pName);
            } else {
                store = KeyStore.getInstance(ksName);
            }

            Charset result = Charset.defaultCharset();
            // charsets holds the default charset when one exists and is otherwise empty, so its
            // length, 1 or 0, becomes the count passed to the first message.
            Charset[] charsets = result != null ? new Charset[]{result} : new Charset[0];

            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), store);

            // A null enumeration from the helper skips the walk entirely.
            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    if (store.isKeyEntry(alias)) {
                        if (!store.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printWithCount(
                                    SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.length, System.out);
                        }
                        Certificate[] certificateChain = store.getCertificateChain(alias);
                        // The count printed here is the number of certificates in the entry's
                        // chain.
                        SdkUtilityHelpers.printWithCount(
                                SdkUtilityHelpers.joinStrings(" entry \"", null, "\" does not contain a "),
                                certificateChain.length, System.out);
                    }
                }
            }
        }

        /**
         * Checks a character array against decimal-number syntax, choosing at random between two
         * passes: a counting pass that builds the numeric value, and a pass that copies
         * significant digits into a mantissa buffer. Both passes accept an optional sign and at
         * most one '.', and both stop at 'e' or 'E'. Both throw NumberFormatException on any other
         * character or when no digit was seen.
         */
        public static void validateNumericString() {
            char[] chars = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = chars.length;
            int state = 0;

            try {
                int i;
                // A leading sign is skipped by starting at index 1 and shortening length, so the
                // sign never counts as a digit.
                if (chars[0] == '-' || chars[0] == '+') {
                    length--;
                    i = 1;
                } else {
                    i = 0;
                }
                if (new Random().nextBoolean()) {
                    long accumulator = 0L;
                    int decimalSeen = 0;
                    for (; length > 0; length--) {
                        int currentDigit = chars[i];
                        if (currentDigit != '0') {
                            if (currentDigit >= '1' && currentDigit <= '9') {
                                currentDigit -= '0';
                                // state counts significant digits. A leading zero sets state to 1
                                // without adding to accumulator, and the first nonzero digit after
                                // it does not increment state. So "0.5" ends with state 1 and
                                // accumulator 5, while "25" ends with state 2 and accumulator 25.
                                if (state != 1 || accumulator != 0L) {
                                    state++;
                                }
                                accumulator = accumulator * 10L + currentDigit;
                            } else if (currentDigit == '.') {
                                if (decimalSeen != 0) {
                                    throw new NumberFormatException();
                                }
                                decimalSeen = 1;
                            } else {
                                // Characters outside '0' to '9' that Character.isDigit still
                                // accepts are converted with Character.digit and then handled like
                                // the ASCII digits.
                                if (!Character.isDigit((char) currentDigit)) {
                                    if (currentDigit != 'e' && currentDigit != 'E') {
                                        throw new NumberFormatException();
                                    }
                                    // An exponent marker ends the scan with the digits read so
                                    // far; anything after it is not examined.
                                    break;
                                }
                                currentDigit = Character.digit((char) currentDigit, 10);
                                if (currentDigit == 0) {
                                    if (state == 0) {
                                        state = 1;
                                    } else if (accumulator != 0L) {
                                        accumulator *= 10L;
                                        state++;
                                    }
                                } else {
                                    if (state != 1 || accumulator != 0L) {
                                        state++;
                                    }
                                    accumulator = accumulator * 10L + currentDigit;
                                }
                            }
                        } else if (state != 0) {
                            // Once a nonzero digit has been read, each further zero multiplies
                            // accumulator by 10 and counts as significant; zeros that arrive while
                            // accumulator is still 0 are not counted.
                            if (accumulator != 0L) {
                                accumulator *= 10L;
                                state++;
                            }
                        } else {
                            state = 1;
                        }
                        i++;
                    }
                    if (state == 0) {
                        throw new NumberFormatException();
                    }
                    return;
                }
                // mantissa is sized to the remaining length, so it can hold every character even
                // if no digit is skipped.
                char[] mantissa = new char[length];
                int digitState = 0;
                int mantissaIdx = 0;
                while (true) {
                    if (length > 0) {
                        char current = chars[i];
                        if (current >= '0' && current <= '9' || Character.isDigit(current)) {
                            int nextIdx;
                            // Nonzero digits are always copied. A leading zero is stored at index
                            // 0 but leaves mantissaIdx there, so the next digit overwrites it.
                            // Later zeros are copied only once mantissaIdx has advanced. For "05",
                            // the buffer ends with '5' at index 0 and digitState is 1.
                            if (current != '0' && Character.digit(current, 10) != 0) {
                                if (digitState != 1 || mantissaIdx != 0) {
                                    digitState++;
                                }
                                nextIdx = mantissaIdx + 1;
                                mantissa[mantissaIdx] = current;
                                mantissaIdx = nextIdx;
                            } else if (digitState == 0) {
                                mantissa[mantissaIdx] = current;
                                digitState = 1;
                            } else if (mantissaIdx != 0) {
                                nextIdx = mantissaIdx + 1;
                                mantissa[mantissaIdx] = current;
                                digitState++;
                                mantissaIdx = nextIdx;
                            }
                            i++;
                            length--;
                            continue;
                        }
                        if (current == '.') {
                            // In this pass, state serves only as the decimal-point flag, so a
                            // second '.' throws.
                            if (state != 0) {
                                throw new NumberFormatException();
                            }
                            state = 1;
                            i++;
                            length--;
                            continue;
                        }
                        if (current != 'e' && current != 'E') {
                            throw new NumberFormatException();
                        }
                    }
                    // This point is reached when the input is used up or at 'e' or 'E'; a scan
                    // that saw no digit is rejected here.
                    if (digitState == 0) {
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
         * Verifies the APK at a set path with ApkVerifier. When verification succeeds and a random
         * verbose flag is set, it prints the signer count and per-signer details. A failed
         * verification prints DOES NOT VERIFY to standard error, and any exception is caught here.
         */
        private final void printSignatureDetails() {

            boolean verbose = SdkUtilityHelpers.randomBoolean();
            File apkFile = new File("/temp/apk");

            try {
                com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean verified = false;
                if (result.isVerified()) {
                    verified = true;
                    ArrayList signerCerts = new ArrayList<>(result.getSignerCertificates());
                    if (verbose) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                        System.out.println("Number of signers: " + signerCerts.size());
                        int signerNumber = 0;
                        Iterator certIterator = signerCerts.iterator();

                        while (certIterator.hasNext()) {
                            X509Certificate cert = (X509Certificate) certIterator.next();
                            ++signerNumber;
                            System.out.println("Signer #" + signerNumber + " certificate DN: " + cert.getSubjectDN());
                            cert.getEncoded();
                            System.out.println("Signer #" + signerNumber + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + signerNumber + " certificate MD5 digest: ");
                            PublicKey publicKey = cert.getPublicKey();
                            System.out.println("Signer #" + signerNumber + " key algorithm: " + publicKey.getAlgorithm());
                            // Key size comes from the bit length of the RSA modulus, the EC group
                            // order or the DSA prime p; for example, a 2048-bit RSA modulus gives
                            // 2048. keySize stays -1 for other key types or null DSA parameters,
                            // and -1 is printed as an empty size.
                            int keySize = -1;
                            if (publicKey instanceof RSAKey) {
                                RSAKey rsaPublicKey = (RSAKey) publicKey;
                                keySize = rsaPublicKey.getModulus().bitLength();
                            } else if (publicKey instanceof ECKey) {
                                ECKey ecPublicKey = (ECKey) publicKey;
                                keySize = ecPublicKey.getParams().getOrder().bitLength();
                            } else if (publicKey instanceof DSAKey) {
                                DSAKey dsaPublicKey = (DSAKey) publicKey;
                                DSAParams dsaParams = dsaPublicKey.getParams();
                                if (dsaParams != null) {
                                    keySize = dsaParams.getP().bitLength();
                                }
                            }

                            System.out.println("Signer #" + signerNumber + " key size (bits): " + (keySize != -1
                                    ? String.valueOf(keySize) : ""));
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
    }
}
