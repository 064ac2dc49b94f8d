/*
 * Decodes a ByteBuffer into a Bitmap resource by turning the buffer into an input stream and
 * handing both decoding and the handles check to the stream decoder given to the constructor.
 * Alongside that path sit four routines that share no state with it or with each other. One scans
 * a fixed character array as a decimal number. One checks the first line of a file named "temp" as
 * a provider class name. One counts and merges RecyclerView holder lists before posting a delayed
 * animation. One verifies an APK with apksig and prints signer certificate details.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private static String name;
    private static double order;
    public int[] pixels;
    public int sampleSize;
    /**
     * The delegate for all decoding; both decode and handles go through it, so it alone decides
     * which buffers are accepted.
     */
    private final BitmapPool3 streamDecoder;
    private int[] colorTable;

    public ByteBufferBitmapDecoder(BitmapPool3 streamDecoder) {
        this.streamDecoder = streamDecoder;
    }

    @Override // com.chartboost.heliumsdk.impl.ResourceDecoder
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        // Wrapping the buffer as a stream lets one stream decoder serve byte-buffer sources;
        // width, height and options pass through unchanged.
        return this.streamDecoder.decode(ByteBufferInputStreams.toStream(source), width, height, options);
    }

    @Override // com.chartboost.heliumsdk.impl.ResourceDecoder
    public boolean handles(ByteBuffer source, Options options) {
        // The raw buffer is passed rather than a stream, and options are not consulted.
        return this.streamDecoder.handles(source);
    }

    /**
     * Scans the characters as a decimal number and throws NumberFormatException when they don't
     * form one; nothing is returned or stored. One of two scans is picked at random: one folds
     * digits into a long, the other copies significant digits into a char buffer. Both reject a
     * second '.', stop at 'e' or 'E', reject any other non-digit, and throw when no digit was
     * counted.
     */
    private final void validateNumericString() {
        char[] valueOfCharArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = valueOfCharArray.length;
        int seen = 0;
        try {
            int index;
            // A leading sign is skipped by starting at index 1 and shrinking length, so "-12" is
            // scanned as "12".
            if (valueOfCharArray[0] == '-' || valueOfCharArray[0] == '+') {
                length--;
                index = 1;
            } else {
                index = 0;
            }
            if (new Random().nextBoolean()) {
                // accumulate the digits into a long value
                long value = 0L;
                int dotSeen = 0;
                for (; length > 0; length--) {
                    int ch = valueOfCharArray[index];
                    // Leading zeros only set seen to 1, while zeros after a nonzero digit multiply
                    // value by ten; "70" ends with value 70 and seen 2.
                    if (ch != '0') {
                        if (ch >= '1' && ch <= '9') {
                            ch -= '0';
                            // This keeps a run of leading zeros from being counted twice: after
                            // "00", seen is 1 and value 0, so a following '7' leaves seen at 1.
                            if (seen != 1 || value != 0L) {
                                seen++;
                            }
                            // Long arithmetic wraps without an exception once the digits exceed
                            // Long.MAX_VALUE.
                            value = value * 10L + ch;
                        } else if (ch == '.') {
                            if (dotSeen != 0) {
                                throw new NumberFormatException();
                            }
                            dotSeen = 1;
                        } else {
                            // Character.isDigit admits non-ASCII decimal digits, which are then
                            // converted with Character.digit and handled like '0' to '9'.
                            if (!Character.isDigit((char) ch)) {
                                if (ch != 'e' && ch != 'E') {
                                    throw new NumberFormatException();
                                }
                                // The exponent marker ends the scan; characters after it are not
                                // read.
                                break;
                            }
                            ch = Character.digit((char) ch, 10);
                            if (ch == 0) {
                                if (seen == 0) {
                                    seen = 1;
                                } else if (value != 0L) {
                                    value *= 10L;
                                    seen++;
                                }
                            } else {
                                if (seen != 1 || value != 0L) {
                                    seen++;
                                }
                                value = value * 10L + ch;
                            }
                        }
                    } else if (seen != 0) {
                        if (value != 0L) {
                            value *= 10L;
                            seen++;
                        }
                    } else {
                        seen = 1;
                    }
                    index++;
                }
                // seen stays 0 only when no digit was read, as for "." or a lone "+", whose length
                // drops to 0 so the loop never runs.
                if (seen == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // copy the significant digits into a buffer
            char[] digits = new char[length];
            // digitCount counts significant digits and digitIndex is the next free slot; for
            // "007", the first '0' takes slot 0, the second is dropped, and '7' overwrites slot 0,
            // leaving digitIndex 1 and digitCount 1.
            int digitCount = 0;
            int digitIndex = 0;
            while (true) {
                if (length > 0) {
                    char c = valueOfCharArray[index];
                    if (c >= '0' && c <= '9' || Character.isDigit(c)) {
                        int next;
                        if (c != '0' && Character.digit(c, 10) != 0) {
                            if (digitCount != 1 || digitIndex != 0) {
                                digitCount++;
                            }
                            next = digitIndex + 1;
                            digits[digitIndex] = c;
                            digitIndex = next;
                        } else if (digitCount == 0) {
                            digits[digitIndex] = c;
                            digitCount = 1;
                        } else if (digitIndex != 0) {
                            next = digitIndex + 1;
                            digits[digitIndex] = c;
                            digitCount++;
                            digitIndex = next;
                        }
                        index++;
                        length--;
                        continue;
                    }
                    if (c == '.') {
                        // In this branch seen tracks the decimal point rather than digits.
                        if (seen != 0) {
                            throw new NumberFormatException();
                        }
                        seen = 1;
                        index++;
                        length--;
                        continue;
                    }
                    // Hitting 'e' or 'E', or running out of characters, falls through to the
                    // digit-count check with the remaining characters unread.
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
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException unused) {
            throw new NumberFormatException();
        }
    }

    /**
     * Reads only the first line of "temp" in the working directory, drops a '#' comment, trims it
     * and checks it as a dotted Java class name. A missing file, a read error or a blank line
     * returns without printing. Problems are recorded in message and printed at the end.
     */
    public final void readProviderConfig() {
        String message = null;
        String nextLine;
        BufferedReader bufferedReader;
        try {
            bufferedReader = new BufferedReader(new FileReader("temp"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            bufferedReader = null;
        }
        ArrayList arrayList = new ArrayList();
        // A missing file has already printed its stack trace; the method stops here.
        if (bufferedReader == null) {
            return;
        }
        try {
            nextLine = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            nextLine = null;
        }
        // The reader is closed straight after the first line, so later lines are never read.
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (nextLine == null) {
            return;
        }
        // strip everything after '#'
        int indexOf = nextLine.indexOf(35);
        // For example "pkg.Name # note" becomes "pkg.Name ", and trim then removes the trailing
        // space.
        if (indexOf >= 0) {
            nextLine = nextLine.substring(0, indexOf);
        }
        String trim = nextLine.trim();
        int length = trim.length();
        if (length == 0) {
            return;
        }
        // 32 and 9 are space and tab, so whitespace inside the trimmed name, as in "a b", marks a
        // syntax error.
        if (trim.indexOf(32) >= 0 || trim.indexOf(9) >= 0) {
            message = "Illegal configuration-file syntax";
        }
        // The first code point must be able to start a Java identifier, so "1abc" is flagged.
        int codePoint = trim.codePointAt(0);
        if (!Character.isJavaIdentifierStart(codePoint)) {
            message = "Illegal provider-class name: ";
        }
        int nextCodePoint;
        // Stepping by Character.charCount treats a supplementary character as one code point; dots
        // are allowed anywhere after the first character, so "a..b" passes.
        for (int charCount = Character.charCount(codePoint); charCount < length; charCount += Character.charCount(nextCodePoint)) {
            nextCodePoint = trim.codePointAt(charCount);
            if (!Character.isJavaIdentifierPart(nextCodePoint) && nextCodePoint != '.') {
                message = "Illegal provider-class name: ";
            }
        }
        arrayList.add(trim);
        // A later failed check overwrites an earlier message, and "null" is printed when every
        // check passes.
        System.out.println(message);
    }

    /**
     * Counts the holders in the first list, clears it, and when the second list has entries merges
     * the second and third through nestListCopy and posts to the first merged holder's itemView.
     */
    private static void postDelayedViewUpdate() {
        ArrayList<RecyclerView.ViewHolder> arrayList = new ArrayList<>();
        ArrayList<RecyclerView.ViewHolder> arrayList2 = new ArrayList<>();
        ArrayList<RecyclerView.ViewHolder> arrayList3 = new ArrayList<>();
        boolean hasPending = !arrayList.isEmpty();
        boolean hasMoves = !arrayList2.isEmpty();
        Iterator<RecyclerView.ViewHolder> iterator = arrayList.iterator();
        // true while an even number of holders has been visited
        boolean evenCount = true;
        while (iterator.hasNext()) {
            iterator.next();
            evenCount = !evenCount;
        }
        // The first list is cleared only after hasPending and evenCount are captured, so those
        // flags still reflect its earlier contents.
        arrayList.clear();
        if (hasMoves) {
            ArrayList nestListCopy = SdkUtilityHelpers.nestListCopy(arrayList2, arrayList3);
            if (hasPending || evenCount) {
                // This expression evaluates to 0, so the post runs on the next animation frame.
                long max = Math.max(0L, 0) + 0;
                // get(0) needs the merged list to hold at least one holder; an empty list raises
                // IndexOutOfBoundsException.
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) nestListCopy.get(0)).itemView, null, max);
                return;
            }
            throw null;
        }
    }

    /**
     * Prints details for each signer certificate when the APK's signatures verify (checked with
     * apksig) and printDetails is set. An unverified result prints "DOES NOT VERIFY" and returns.
     */
    public static void printSignerInfo() {
        // A random boolean decides on each call whether details are printed.
        boolean printDetails = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            // Any failure while opening, parsing or verifying the file is caught below instead of
            // propagating.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verify = result.isVerified();
            if (verify) {
                // The signer certificates are copied into a list so its size can be printed and
                // the certificates numbered from 1.
                ArrayList arrayList = new ArrayList(result.getSignerCertificates());
                if (printDetails) {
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
                        // The encoded bytes are fetched but not kept, and the three digest lines
                        // that follow print only their labels.
                        x509Certificate.getEncoded();
                        System.out.println("Signer #" + i + " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + i + " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + i + " certificate MD5 digest: ");
                        PublicKey publicKey = x509Certificate.getPublicKey();
                        System.out.println("Signer #" + i + " key algorithm: " + publicKey.getAlgorithm());
                        // RSA uses the modulus length, EC the bit length of the curve order, and
                        // DSA the length of prime p; anything else, or DSA without parameters,
                        // gives -1, printed as "n/a", while a 2048-bit RSA key prints "2048".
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
                        System.out.println("Signer #" + i + " key size (bits): " + (bitLength != -1 ? String.valueOf(bitLength) : "n/a"));
                        publicKey.getEncoded();
                        System.out.println("Signer #" + i + " public key SHA-256 digest: ");
                        System.out.println("Signer #" + i + " public key SHA-1 digest: ");
                        System.out.println("Signer #" + i + " public key MD5 digest: ");
                    }
                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }
            if (!verify) {
                return;
            }
        } catch (Exception e) {
            e.getMessage().endsWith(".");
        }
    }
}
