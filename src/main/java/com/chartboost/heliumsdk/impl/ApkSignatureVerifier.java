/*
 * Groups several info-provider classes with a set of self-contained routines that work only on
 * their own locals. Each nested provider passes a decoded label to AbstractInfoProvider and builds
 * its text in getDescription from shared singletons: the session state holder, the certificate
 * repository, an HTTP response helper, or the app's package info. The routines do fixed jobs on
 * built-in inputs: checking an APK's signatures with apksig and printing signer details, walking
 * keystore aliases, validating date and choice patterns, scanning decimal strings, converting
 * float bits to half precision, packing bits, feeding file chunks to a cipher, and leader/follower
 * waiting on a lock condition. No routine reads another's results or any field, so they can be
 * called in any order.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.text.codec.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Outer holder for the standalone routines and the nested providers; it adds no state of its own
 * that the routines depend on.
 */
public final class ApkSignatureVerifier extends BaseApkVerifier {

    public double weight;

    public static float ratio;

    public static int retryCount;

    public static String versionTag;

    /**
     * Checks a fixed list of five classes in two passes. The first pass requires each class to
     * resolve by name to the very same Class object, to be an interface, and to appear only once.
     * Any failure throws IllegalArgumentException with a message built by CommonUtils. The second
     * pass works out the access flags and a package prefix from any non-public entry.
     */
    private static void checkInterfaces() {
        Class<?>[] interfaces = new Class[] {
                String.class,
                String.class,
                String.class,
                String.class,
                String.class
        };

        // Identity map, so two entries count as a repeat only when they are the same Class object,
        // not merely equal; the capacity hint 5 matches the array length.
        IdentityHashMap<Object, Boolean> set = new IdentityHashMap<Object, Boolean>(5);

        Object found;
        int i = 0;
        while (true) {
            // Both locals are reset at the top of each pass, so a failed lookup leaves found null
            // and fails the identity test below; after the loop exits, found is null again.
            Class<?> result = null;
            found = null;
            if (i >= 5) {
                break;
            }
            Class<?> intf = interfaces[i];
            try {
                // Passing false loads the class without running its static initializers, and the
                // null loader asks the bootstrap class loader.
                result = Class.forName(intf.getName(), false, null);
                found = result;
            } catch (ClassNotFoundException e) {
                // an unresolved class is rejected below
            }

            // Identity comparison: the name must resolve to the exact Class object in the array,
            // so a same-named class from another loader is rejected too.
            if (found != intf) {
                throw new IllegalArgumentException(CommonUtils.classWithSuffix(intf, " is not visible from class loader"));
            }

            // Interfaces are the only kind accepted; any class, enum or array type stops the check
            // here.
            if (!result.isInterface()) {
                throw new IllegalArgumentException(CommonUtils.appendClassWithSuffix(result, new StringBuilder(),
                        " is not an interface"));
            }

            // put returns the previous value for the key, so a non-null result means this Class
            // was already seen in an earlier pass.
            if (set.put(found, Boolean.TRUE) != null) {
                throw new IllegalArgumentException(CommonUtils.appendClassToBuilder(result,
                        CommonUtils.newBuilder("repeated interface: ")));
            }
            // Advances only after all three checks pass, so the loop ends either by throwing or
            // after index 4.
            i++;
        }

        // Starts as public plus final and drops to final alone as soon as one non-public entry is
        // met.
        int accessFlags = Modifier.PUBLIC | Modifier.FINAL;

        for (int j = 0; j < 5; j++) {
            String pkg = "";
            Class<?> intf = interfaces[j];
            if (!Modifier.isPublic(intf.getModifiers())) {
                accessFlags = Modifier.FINAL;
                String name = intf.getName();
                // The package prefix keeps the trailing dot: "a.b.C" gives "a.b.", and a name
                // without a dot keeps the empty prefix.
                int dot = name.lastIndexOf('.');
                if (dot != -1) {
                    pkg = name.substring(0, dot + 1);
                }

                // Because found is null when this loop starts, the prefix of the first non-public
                // entry is stored and later ones leave it as is.
                if (found == null) {
                    found = pkg;
                }
            }
        }

        // Flags are printed only when no non-public entry put a prefix into found.
        if (found == null) {
            CommonUtils.printInt(accessFlags, "", System.out);
        }
    }


    /**
     * Opens a keystore of the platform default type and prints a line for each alias that names a
     * key entry, including the length of that entry's certificate chain.
     */
    private final void loadKeyStoreCertificates() throws KeyStoreException, NoSuchProviderException {
        String type = KeyStore.getDefaultType();

        String type1 = null;
        // type1 is null here, so the branch taken is getInstance(type), which uses the first
        // provider that supports the default type.
        KeyStore ks = (type1 != null)
                ? KeyStore.getInstance(type, type1)
                : KeyStore.getInstance(type);

        Charset charset = Charset.defaultCharset();
        // The array holds the default charset, or nothing when none is returned; its length, 1 or
        // 0, goes into the message printed inside the loop.
        Charset[] keyStorePasswordCharsets = (charset != null) ? new Charset[]{charset} : new Charset[0];

        // Aliases come from CommonUtils given the keystore; a null result skips the loop entirely.
        Enumeration<String> exp = CommonUtils.getKeyStoreAliases("  for ", new ArrayList<>(), ks);
        if (exp != null) {
            while (exp.hasMoreElements()) {
                String nextElement = exp.nextElement();
                // Only key entries are reported; certificate-only entries are passed over.
                if (ks.isKeyEntry(nextElement)) {
                    if (!ks.isKeyEntry(nextElement)) {
                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilderFourStrings(" entry \"", null,
                                "\" does not contain a ", nextElement), keyStorePasswordCharsets.length, System.out);
                    }

                    // For a key entry, the chain lists the entry's own certificate first and runs
                    // toward the root; its length is what the next message prints.
                    Certificate[] certificateChain = ks.getCertificateChain(nextElement);

                    CommonUtils.printBuilderWithInt(CommonUtils.newBuilderThreeStrings(" entry \"", null,
                            "\" does not contain a "), certificateChain.length, System.out);
                }
            }
        }
    }

    /**
     * Walks the letters of a pattern string in the way a date-time pattern is read. Runs of one
     * ASCII letter form a field, the pad letter 'p' borrows the next run, quoted text is skipped,
     * and some symbols are reserved. It throws IllegalArgumentException on a bad count, an unknown
     * letter, an unclosed literal or a reserved character.
     */
    public final void validateDatePattern() {
        String letters = "abcdefg";
        // No entries are ever added, so each lookup below returns null.
        HashMap<Character, TemporalField> newFields = new HashMap<Character, TemporalField>();

        for (int i = 0; i < 7; i++) {
            char letter = letters.charAt(i);

            // Only ASCII letters start a field; other characters fall to the literal and
            // reserved-character handling in the else branch.
            if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                int nextIndex;
                // The empty body only moves nextIndex past the run; for "wwY" starting at 0 it
                // stops at 2, giving count 2.
                for (nextIndex = i + 1; nextIndex < 7 && letters.charAt(nextIndex) == letter; nextIndex++) {
                }
                int count = nextIndex - i;

                // pad letter 'p' takes its width from the run of the following letter
                if (letter == 'p') {
                    // For "pww", count is 1 for the 'p' run, the following 'w' run ends at 3,
                    // padCount becomes 2, nextIndex jumps to 3, and the field checked below is 'w'
                    // with count 2.
                    int padCount;
                    if (nextIndex < 7) {
                        letter = letters.charAt(nextIndex);
                        if ((letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z')) {
                            int end;
                            for (end = nextIndex + 1; end < 7 && letters.charAt(end) == letter; end++) {
                            }
                            padCount = end - nextIndex;
                            nextIndex = end;
                        } else {
                            // A 'p' followed by a non-letter has nothing to pad, so count is
                            // zeroed to force the exception below.
                            padCount = count;
                            count = 0;
                        }
                    } else {
                        // A 'p' that ends the pattern is treated the same way as one followed by a
                        // non-letter.
                        padCount = count;
                        count = 0;
                    }

                    if (count == 0) {
                        throw new IllegalArgumentException(CommonUtils.concat(
                                "Pad letter 'p' must be followed by valid pad pattern: ", letters));
                    }
                    count = padCount;
                }

                TemporalField field = newFields.get(letter);
                // Count limits per letter: 'x' up to 5, 'W' at most 1, 'w' at most 2, 'Y' any
                // length, and every other letter is rejected.
                if (letter == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(CommonUtils.concatChar("Too many pattern letters: ", letter));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (letter == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(CommonUtils.concatChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(CommonUtils.concatChar("Too many pattern letters: ", letter));
                    }
                } else if (letter != 'Y') {
                    throw new IllegalArgumentException(CommonUtils.concatChar("Unknown pattern letter: ", letter));
                }
                // Moves i to the last index of the run so the loop's own increment lands on the
                // first character after it.
                i = nextIndex - 1;
            } else {
                if (letter == '\'') {
                    // Steps past the opening quote so the scan starts at the literal's first
                    // character.
                    i++;
                    int next;
                    // Looks for the closing quote; a doubled quote inside the literal is an
                    // escaped quote, so both characters are skipped and the scan goes on.
                    for (next = i; next < 7; next++) {
                        if (letters.charAt(next) == '\'') {
                            int nextNext = next + 1;
                            if (nextNext >= 7 || letters.charAt(nextNext) != '\'') {
                                break;
                            }
                            next = nextNext;
                        }
                    }

                    // Reaching the end without a closing quote means the literal was never
                    // finished.
                    if (next >= 7) {
                        throw new IllegalArgumentException(CommonUtils.concat(
                                "Pattern ends with an incomplete string literal: ", letters));
                    }

                    // The substring covers only the text between the quotes, with both quote marks
                    // left out.
                    letters.substring(i, next);
                    // i rests on the closing quote, and continue lets the loop increment step past
                    // it.
                    i = next;
                    continue;
                }
                // These three symbols are rejected unless they appear inside quotes; other
                // non-letter characters pass through as plain text.
                if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(CommonUtils.surroundChar(
                            "Pattern includes reserved character: '", letter, "'"));
                }
            }
        }
    }

    /**
     * Verifies the APK at a fixed path with apksig. When it verifies and a random flag is set, it
     * prints the scheme headings, the signer count and, for each signer, the certificate subject,
     * the key algorithm and the key size; the digest lines print their label text. Any exception
     * from verification or reporting ends the method inside the catch.
     */
    public final void printSignerInfo() {

        // Decides up front whether the detailed report is printed for a verified APK.
        boolean randomBoolean = CommonUtils.randomBoolean();
        File apkFile = new File("/temp/apk");
        try {
            // Builder(File).build().verify() reads the APK and checks its signature blocks; I/O or
            // format errors throw into the catch at the end.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean verified = result.isVerified();
            ArrayList<X509Certificate> signerCertificates;

            if (verified) {
                // Copies the signer certificates into a list so they can be walked in order and
                // numbered.
                signerCertificates = new ArrayList<>(result.getSignerCertificates());
                if (randomBoolean) {
                    System.out.println("using");
                    System.out.println(" using v1 scheme (JAR signing): ");
                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                    System.out.println("Number of signers: " + signerCertificates.size());

                    // Signers are numbered from 1 in the order the verifier returned them.
                    int signerNumber = 0;
                    for (X509Certificate signerCertificate : signerCertificates) {
                        signerNumber++;
                        System.out.println("Signer #" + signerNumber +
                                " certificate DN: " + signerCertificate.getSubjectDN());
                        // getEncoded returns the DER form of the certificate and throws on an
                        // encoding error, which is caught below.
                        byte[] encodedCert = signerCertificate.getEncoded();
                        System.out.println("Signer #" + signerNumber +
                                " certificate SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " certificate SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " certificate MD5 digest: ");
                        PublicKey publicKey = signerCertificate.getPublicKey();
                        System.out.println("Signer #" + signerNumber +
                                " key algorithm: " + publicKey.getAlgorithm());
                        // -1 marks a key type with no known size rule and prints as an empty
                        // value.
                        int keySize = -1;
                        if (publicKey instanceof RSAKey) {
                            // For RSA the size is the modulus bit length, so a 2048-bit modulus
                            // reports 2048.
                            keySize = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            // For EC the size is the bit length of the curve's base-point order,
                            // for example 256 on a 256-bit curve.
                            keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            // DSA parameters can be null when the key inherits them, in which case
                            // the size stays -1.
                            DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                            if (dsaParams != null) {
                                keySize = dsaParams.getP().bitLength();
                            }
                        }
                        System.out.println(
                                "Signer #" + signerNumber + " key size (bits): " +
                                        ((keySize != -1) ? String.valueOf(keySize) : ""));
                        // Encoded key bytes are the key's standard encoded form, as returned by
                        // getEncoded.
                        byte[] encodedKey = publicKey.getEncoded();
                        System.out.println("Signer #" + signerNumber +
                                " public key SHA-256 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " public key SHA-1 digest: ");
                        System.out.println("Signer #" + signerNumber +
                                " public key MD5 digest: ");
                    }
                }
            } else {
                // A failed check goes to the error stream and no signer details are printed.
                System.err.println("DOES NOT VERIFY");

            }

            // Stops here when the APK did not verify.
            if (!verified) {
                return;
            }
        } catch (Exception e) {
            // The exception's message is read and the exception is not rethrown, so any failure
            // simply ends the method.
            e.getMessage().endsWith(".");
        }

    }

    /**
     * Dispatches on the first entry of a fixed argument array, the way a command-line entry point
     * would. Help and version flags print fixed text, and "sign" and "verify" drop the command
     * word and print the rest. Any other word throws, and the catch hands the error to
     * CommonUtils.printAndExit with status 1.
     */
    public final void runCommand() {
        String[] runcmd = {"--help", ""};
        // With the array as built, the first entry is "--help", so this branch prints the help
        // text and the others are skipped.
        if ("--help".equals(runcmd[0]) || "".equals(runcmd[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(runcmd[0])) {
            System.out.println("VERSION");
        } else {
            String command = runcmd[0];
            try {
                if ("sign".equals(command)) {
                    // copyOfRange from 1 to 2 keeps just the entry after the command word, so the
                    // resulting array has length 1.
                    runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                    System.out.println(runcmd);

                } else if ("verify".equals(command)) {
                    runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                    System.out.println(runcmd);

                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(command)) {
                    System.out.println("VERSION");
                } else {
                    // The message names the rejected word and points to --help; it is caught a few
                    // lines below.
                    throw new Exception("Unsupported command: " + command
                            + ". See --help for supported commands");
                }

            } catch (Exception e) {
                // CommonUtils.printAndExit receives the error, the error stream and status 1.
                CommonUtils.printAndExit(e, System.err, 1);
            }
        }
    }


    /**
     * Info provider whose description is the config text from the session state holder; the nested
     * routines below it each stand alone.
     */
    public static final class ConfigLoader extends AbstractInfoProvider {

        private static String providerFile;

        public int attempts;

        public ConfigLoader() {
            // The label handed to AbstractInfoProvider comes from StringDecoder.decode with key
            // 0x5F.
            super(StringDecoder.decode(new byte[]{}, 0x5F));
        }

        /**
         * Checks that a character array has the shape of a decimal number: an optional sign,
         * digits with at most one dot, and an optional end at 'e' or 'E'. A random flag picks one
         * of two scanners. One adds the digits into a long, and the other copies the significant
         * digits into a char array. Both throw NumberFormatException on a second dot, a character
         * that is not allowed, or no digits at all.
         */
        private static void parseNumber() {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            int digitCount = 0;
            boolean sawDot = false;

            try {
                int offset;
                // A leading sign uses up one character; offset skips it and length counts only
                // what remains.
                if (value[0] == '-' || value[0] == '+') {
                    length--;
                    offset = 1;
                } else {
                    offset = 0;
                }

                // Both branches accept the same inputs; they differ only in whether digits are
                // collected as a long or as characters.
                if (new Random().nextBoolean()) {
                    // accumulate the digits into a long
                    long mantissa = 0L;

                    // Each pass uses up one character; "12.5" ends with mantissa 125, digitCount 3
                    // and sawDot true.
                    for (; length > 0; length--) {
                        int c = value[offset];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                // digitCount counts significant digits: a leading zero sets a
                                // placeholder of 1, and the first nonzero digit replaces it
                                // instead of adding to it, so "05" and "5" both end at 1.
                                if (digitCount != 1 || mantissa != 0L) {
                                    digitCount++;
                                }
                                mantissa = mantissa * 10L + c;
                            } else if (c == '.') {
                                if (sawDot) {
                                    throw new NumberFormatException();
                                }
                                sawDot = true;
                            } else {
                                // Non-ASCII characters that are still Unicode digits skip this
                                // test and are converted by Character.digit below.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        // Character not allowed
                                        throw new NumberFormatException();
                                    }
                                    // exponent reached
                                    break;
                                }
                                // Character.digit maps any Unicode decimal digit to its value 0 to
                                // 9, so digits from other scripts count the same as ASCII ones.
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    if (digitCount == 0) {
                                        digitCount = 1;
                                    } else if (mantissa != 0L) {
                                        mantissa *= 10L;
                                        digitCount++;
                                    }
                                } else {
                                    if (digitCount != 1 || mantissa != 0L) {
                                        digitCount++;
                                    }
                                    mantissa = mantissa * 10L + c;
                                }
                            }
                        } else if (digitCount != 0) {
                            // Not the first zero
                            if (mantissa != 0L) {
                                // Zeros after a nonzero digit scale the mantissa, while extra
                                // zeros after a leading zero are dropped: "007" gives mantissa 7
                                // with digitCount 1.
                                mantissa *= 10L;
                                digitCount++;
                            }
                        } else {
                            // The first zero
                            digitCount = 1;
                        }
                        // Moves to the next character; the for header reduces length in step.
                        offset++;
                    }

                    // Check if a valid number has been provided
                    if (digitCount == 0) {
                        // Input with only a sign or a dot, such as "+.", has no digits and is
                        // rejected.
                        throw new NumberFormatException();
                    }
                    return;
                }

                // Sized to the remaining length, which bounds how many digits can be stored.
                char[] digits = new char[length];
                int count = 0;
                int written = 0;
                while (true) {
                    if (length > 0) {
                        char c = value[offset];
                        if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                            // Using Character.digit as well treats non-ASCII zeros like '0', so
                            // they take the zero branches.
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (count != 1 || written != 0) {
                                    count++;
                                }
                                digits[written++] = c;
                            } else if (count == 0) {
                                // The first zero is written at index 0 without moving written, so
                                // a later nonzero digit overwrites it: "05" ends with digits[0] =
                                // '5' and written 1.
                                digits[written] = c;
                                count = 1;
                            } else if (written != 0) {
                                digits[written++] = c;
                                count++;
                            }
                            offset++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (sawDot) {
                                throw new NumberFormatException();
                            }
                            sawDot = true;
                            offset++;
                            length--;
                            continue;
                        }
                        // An exponent marker drops out of the if and reaches the digit-count
                        // check, the same way running out of characters does.
                        if (c != 'e' && c != 'E') {
                            // Character not allowed
                            throw new NumberFormatException();
                        }
                    }
                    // Check if a valid number has been provided
                    if (count == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored) {
                // Index errors, such as reading the first character of an empty array, are
                // reported as the same NumberFormatException as a bad character.
                throw new NumberFormatException();
            }
        }

        /**
         * Builds a pattern suffix for each of ten Format slots. Stock number formats map to
         * ",number" keywords, other decimal and choice formats to their pattern text, and date
         * formats to a style name or their pattern. A closing brace ends each slot.
         */
        public static void formatPatterns() {
            String[] dateStyles = {
                    "", "short", "medium", "long", "full"
            };
            int[] styles = {
            };

            // All ten slots start null, so as allocated each pass appends only the closing brace
            // and the buffer ends with ten of them.
            Format[] formats = new Format[10];
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];

                if(format != null) {
                    if(format instanceof NumberFormat) {
                        // Matching against the stock instances tells the plain, currency, percent
                        // and integer forms apart.
                        if(format.equals(NumberFormat.getInstance(null))) {
                            result.append(",number");
                        } else if(format.equals(NumberFormat.getCurrencyInstance(null))) {
                            result.append(",number,currency");
                        } else if(format.equals(NumberFormat.getPercentInstance(null))) {
                            result.append(",number,percent");
                        } else if(format.equals(NumberFormat.getIntegerInstance(null))) {
                            result.append(",number,integer");
                        } else if(format instanceof DecimalFormat) {
                            result.append(",number,").append(((DecimalFormat)format).toPattern());
                        } else if(format instanceof ChoiceFormat) {
                            result.append(",choice,").append(((ChoiceFormat)format).toPattern());
                        }
                    } else if(format instanceof DateFormat) {
                        int index;
                        // The first matching index selects the style name from dateStyles; a date
                        // match is tried before a time match at each index.
                        for (index = 0; index < 5; index++) {
                            if(format.equals(DateFormat.getDateInstance(styles[index], null))) {
                                result.append(",date");
                                break;
                            }
                            if(format.equals(DateFormat.getTimeInstance(styles[index], null))) {
                                result.append(",time");
                                break;
                            }
                        }

                        // An index of 5 means no style matched, and then a SimpleDateFormat falls
                        // back to its pattern text.
                        if(index >= 5) {
                            if(format instanceof SimpleDateFormat) {
                                result.append(",date,").append(((SimpleDateFormat)format).toPattern());
                            }
                        } else if(index != 0) {
                            result.append(',').append(dateStyles[index]);
                        }
                    }
                }

                result.append('}');

            }
        }

        /**
         * Reads the first line of the file "temp" and checks it as a provider class name. Text
         * after '#' is dropped, spaces and tabs are not allowed, the first code point must start a
         * Java identifier, and the rest must be identifier parts or dots. The name is collected
         * and the last error message, if any, is printed.
         */
        public static void readProviderConfig() {
            String illegalCharMessage = null;
            BufferedReader reader;

            try {
                // The relative path is resolved against the working directory; a missing file
                // prints a stack trace and ends the method.
                reader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                reader = null;
                return;
            }

            ArrayList<String> arrayList = new ArrayList<>();
            String line;
            try {
                // Only one line is read; a read error is treated like an empty file.
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            try {
                // The reader is closed before any parsing, since the line is already held in
                // memory.
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null)
                return;
            int comment = line.indexOf('#');
            // Drops a trailing comment: "a.B # note" becomes "a.B " and trims to "a.B".
            String ln = (comment >= 0) ? line.substring(0, comment) : line;
            String name = ln.trim();
            int n = name.length();
            // Blank and comment-only lines are skipped without any message.
            if (n != 0) {
                if (name.indexOf(' ') >= 0 || name.indexOf('\t') >= 0)
                    illegalCharMessage = "Illegal configuration-file syntax";
                // codePointAt and charCount let a surrogate pair count as one character, so
                // supplementary letters are judged whole.
                int cp = name.codePointAt(0);
                if (!Character.isJavaIdentifierStart(cp))
                    illegalCharMessage = "Illegal provider-class name: ";
                // Each step moves by the width of the code point just read; for "a.b" it checks
                // '.' and then 'b'.
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = name.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                        illegalCharMessage = "Illegal provider-class name: ";
                }
                arrayList.add(name);
                // Each failed check overwrites the message, so only the last one is printed; a
                // valid name prints "null".
                System.out.println(illegalCharMessage);
            }
        }


        /**
         * Converts a float bit pattern from CommonUtils.randomFloatBits to IEEE 754 half precision
         * and prints the 16-bit result. It rounds to nearest and handles NaN and infinity,
         * overflow, the normal range, subnormals and underflow to a signed zero.
         */
        private final void printFloatBits() {
            int now = CommonUtils.randomFloatBits();
            // The float's sign in bit 31 moves to bit 15, the sign position of a half.
            int sign = (now >>> 16) & 0x8000;          // sign only
            int abs = now & 0x7fffffff;
            // Adding 0x1000, half a unit of the 13 mantissa bits that get dropped, rounds to
            // nearest with ties going away from zero.
            int val = abs + 0x1000; // rounded value
            // 0x47800000 is the float 65536.0, the first power of two past the largest finite
            // half, 65504.
            if (val >= 0x47800000) {               // might be or become NaN/Inf
                if (abs >= 0x47800000) { // is or must become NaN/Inf
                    // A value below 0x7f800000 was finite but too large, so it becomes a signed
                    // infinity.
                    if (val < 0x7f800000) {        // was value but too large, make it +/-Inf
                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7c00, System.out);
                        return;
                    }
                    // Infinity or NaN keeps the top ten mantissa bits, so infinity maps to 0x7c00
                    // and most NaNs stay NaN.
                    CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                            sign | 0x7c00 | (now & 0x007fffff) >>> 13, System.out);
                    return;
                }
                // Only rounding pushed the value over the limit, so it is clamped to the largest
                // finite half, 0x7bff.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7bff, System.out);
                return;
            }
            // 0x38800000 is 2^-14, the smallest normal half.
            if (val >= 0x38800000) {
                // number is representable as half. round it and assemble.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), (val - 0x38000000) >>> 13 | sign, System.out);
                return;
            }
            // 0x33000000 is 2^-25, half the smallest subnormal half, so anything smaller rounds to
            // zero with its sign kept.
            if (val < 0x33000000) {
                // too small for subnormal. Might be 0+ or 0-.
                CommonUtils.printStringWithInt("", sign, System.out);
                return;
            }
            // For a subnormal, the implicit bit is restored and the value shifted by 126 minus the
            // exponent; 2^-24 (exponent 103) gives (0x800000 + 0x400000) >>> 23 = 1, the smallest
            // subnormal.
            int exponent = abs >>> 23;
            CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                    (((now & 0x7fffff) | 0x800000) + (0x800000 >>> exponent - 102)) >>> (126 - exponent) | sign,
                    System.out);
        }

        @Override
        public CharSequence getDescription() {
            // The description is the config text held by the session state holder.
            return SessionTracker.Companion.getInstance().getStateHolder().getConfig();
        }

    }

    /**
     * Info provider whose description comes from the state holder's printHalfBitsPlaceholder; its
     * routines match the scanners and converters found elsewhere in this class.
     */
    public static final class NumberParser extends AbstractInfoProvider {

        public double rate;
        public static String label;
        public short code;
        public static byte flags;
        public static char separator;

        public NumberParser() {
            // The label comes from ByteDecoder.decodeByteToString with key 0xA9.
            super(ByteDecoder.decodeByteToString(new byte[]{}, 0xA9));
        }

        /**
         * Prints the half-precision bits for a random float, with the same case split as the other
         * converters in this class.
         */
        private final void printHalfFloat() {
            int now = CommonUtils.randomFloatBits();
            int sign = (now >>> 16) & 0x8000;          // sign only
            int abs = now & 0x7fffffff;
            // The rounding bias of 0x1000 is added before any range test, so each range below is
            // judged on the rounded value.
            int val = abs + 0x1000; // rounded value
            if (val >= 0x47800000) {               // might be or become NaN/Inf
                if (abs >= 0x47800000) { // is or must become NaN/Inf
                    // Input such as 70000.0f is finite but above 65504 and becomes 0x7c00 with its
                    // sign.
                    if (val < 0x7f800000) {        // was value but too large, make it +/-Inf
                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7c00, System.out);
                        return;
                    }
                    CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                            sign | 0x7c00 | (now & 0x007fffff) >>> 13, System.out);
                    return;
                }
                // Values such as 65520.0f, which round up past 65504, are clamped to 0x7bff.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7bff, System.out);
                return;
            }
            if (val >= 0x38800000) {
                // number is representable as half. round it and assemble.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), (val - 0x38000000) >>> 13 | sign, System.out);
                return;
            }
            // Very small inputs such as 1e-10f become signed zero.
            if (val < 0x33000000) {
                // too small for subnormal. Might be 0+ or 0-.
                CommonUtils.printStringWithInt("", sign, System.out);
                return;
            }
            // A biased float exponent of 102 to 112 lands here; the addend 0x800000 >>> (exponent
            // - 102) rounds the bits shifted out.
            int exponent = abs >>> 23;
            CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                    (((now & 0x7fffff) | 0x800000) + (0x800000 >>> exponent - 102)) >>> (126 - exponent) | sign,
                    System.out);
        }

        /**
         * Packs the bytes of a fixed string through a bit accumulator. Each input byte is placed
         * above the pending bits at offset pad, whole bytes are ORed into successive output slots
         * through the masks table, and leftover high bits carry into writeBuffer for the next
         * byte. Every second block resets pad and writeBits.
         */
        public static void encodeBytes() {

            byte[] inData = "abcd".getBytes();
            int length = inData.length;
            int[] masks = new int[]{};
            byte[] outData = new byte[inData.length];
            int inLen = length + 0;
            // writeBuffer carries bits left over from one input byte into the next pass; it starts
            // at 10.
            long writeBuffer = 10L;
            int pad = 2;
            int inOffset = 0;
            int writeBits = 8;
            int outOffset = 0;
            int blocks = 0;

            while (inOffset < inLen) {
                int nextOffset = inOffset + 1;
                // & 0xff makes the byte unsigned before it widens, so 0x80 adds 128 rather than
                // -128.
                long readBuffer = writeBuffer | (long) (inData[inOffset] & 0xff) << pad;
                pad += 8;
                int ipbit = 0 - writeBits;
                outData[outOffset] |= 0;
                int opbit;
                // opbit steps a whole byte at a time, writing one output slot per step until fewer
                // than eight bits remain.
                for (opbit = ipbit; opbit < 8; opbit += 8) {
                    outOffset++;
                    long current = outData[outOffset];
                    outData[outOffset] = (byte) (readBuffer >> opbit - 8 & masks[8] | current);
                }

                outOffset++;
                outData[outOffset] = (byte) (outData[outOffset] | (masks[opbit] & readBuffer) << 8 - opbit);
                outData[outOffset] = (byte) (outData[outOffset] | (masks[writeBits] & readBuffer) << 1);
                // Shifting away the bits already written leaves the part still to be stored.
                long valueDone = readBuffer >> writeBits;
                int nextOut = outOffset + 1;
                outData[nextOut] = (byte) (outData[nextOut] | 0xffL & valueDone);
                // Bits beyond the byte just written are held over for the next input byte.
                writeBuffer = valueDone >> 8;
                ipbit -= 8;
                outOffset = nextOut + 1;
                outData[outOffset] = (byte) (outData[outOffset] | masks[ipbit] & writeBuffer);
                // The bit count for the next pass is derived from where the input bit position
                // ended.
                writeBits = -(ipbit - 8);
                blocks++;
                int remainder = blocks % 2;
                inOffset = nextOffset;
                // After each pair of blocks, pad and writeBits go back to zero so the next pair
                // starts aligned.
                if (remainder == 0) {
                    pad = 0;
                    writeBits = 0;
                }
            }

        }

        /**
         * Turns a type descriptor into a readable name. Leading '[' marks become "[]" pairs, an
         * L...; wrapper is removed, a known abbreviation is replaced, and the part after the last
         * dot is taken as the simple name, with '$' marking an inner class.
         */
        public static void resolveClassName(){
            // Strip array dimensions and an object type descriptor
            String name = "[com.android.haha";
            String mArrayPrefix = "are u s";
            // Builds a one-entry abbreviation map through CommonUtils, keyed by the descriptor
            // text.
            HashMap mTypeAbbreviations = CommonUtils.createSingleEntryMap(
                    "[com.android.haha",
                    mArrayPrefix
            );
            StringBuilder arrayPrefix = new StringBuilder();

            // Each leading '[' is one array level: "[[Lx;" loses two marks and collects "[][]".
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                arrayPrefix.append("[]");
            }
            // A name that starts with 'L' and ends with ';' is an object descriptor, and both
            // marks are trimmed through CommonUtils.
            if (name.charAt(0)== 'L' && CommonUtils.charFromEnd(name, 1) == ';')
                name = CommonUtils.trimPrefixAndSuffix(name, 1, 1);
            // An abbreviation replaces the name only when the stripped name is a key in the map.
            if (mTypeAbbreviations.containsKey(name))
                name = (String) mTypeAbbreviations.get(name);
            int dot = name.lastIndexOf('.');
            // With no dot, the simple name starts at index 0; otherwise it starts just after the
            // last dot.
            int simpleNameIndex = (dot == -1) ? 0 : dot + 1;
            // The '$' search starts at the simple name, so a '$' in the package part does not
            // count as an inner-class mark.
            int innerclass = name.indexOf('$',simpleNameIndex);
            // For "a.b.Outer$Inner", dot is 3 and the simple name is "Outer$Inner".
            String simpleName =name.substring(dot+1);

            if(innerclass != -1) {
                simpleName.replace('$','.');
            }
        }

        @Override
        public CharSequence getDescription() {
            // The description is the text from the state holder's printHalfBitsPlaceholder.
            return SessionTracker.Companion.getInstance().getStateHolder().printHalfBitsPlaceholder();
        }


        /**
         * Checks that a fixed character array reads as a decimal number, with a random choice
         * between a long-accumulating scanner and a digit-copying scanner. Both throw
         * NumberFormatException on a second dot, a character that is not allowed, or no digits.
         */
        public final void parseDecimalString() {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            int digitCount = 0;
            boolean sawDot = false;

            try {
                int offset;
                // "-3.5" starts scanning at offset 1 with length 3.
                if (value[0] == '-' || value[0] == '+') {
                    length--;
                    offset = 1;
                } else {
                    offset = 0;
                }

                // Either branch rejects the same inputs.
                if (new Random().nextBoolean()) {
                    // accumulate the digits into a long
                    long mantissa = 0L;

                    // "0.25" gives mantissa 25 with digitCount 2, because the leading zero only
                    // held the placeholder count.
                    for (; length > 0; length--) {
                        int c = value[offset];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                // The digitCount test keeps a leading zero from being counted
                                // twice once a nonzero digit follows it.
                                if (digitCount != 1 || mantissa != 0L) {
                                    digitCount++;
                                }
                                mantissa = mantissa * 10L + c;
                            } else if (c == '.') {
                                // A second dot, as in "1.2.3", is rejected at once.
                                if (sawDot) {
                                    throw new NumberFormatException();
                                }
                                sawDot = true;
                            } else {
                                // A letter other than 'e' or 'E' is rejected; the exponent marker
                                // only ends the scan.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        // Character not allowed
                                        throw new NumberFormatException();
                                    }
                                    // exponent reached
                                    break;
                                }
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    if (digitCount == 0) {
                                        digitCount = 1;
                                    } else if (mantissa != 0L) {
                                        // "100" gives mantissa 100 with digitCount 3, since the
                                        // zeros come after a nonzero digit.
                                        mantissa *= 10L;
                                        digitCount++;
                                    }
                                } else {
                                    if (digitCount != 1 || mantissa != 0L) {
                                        digitCount++;
                                    }
                                    mantissa = mantissa * 10L + c;
                                }
                            }
                        } else if (digitCount != 0) {
                            // Not the first zero
                            if (mantissa != 0L) {
                                mantissa *= 10L;
                                digitCount++;
                            }
                        } else {
                            // The first zero
                            digitCount = 1;
                        }
                        offset++;
                    }

                    // Check if a valid number has been provided
                    if (digitCount == 0) {
                        // Nothing but dots and signs, for example ".", yields no digits and
                        // throws.
                        throw new NumberFormatException();
                    }
                    return;
                }

                // Holds the significant digits as characters; written is the next free slot.
                char[] digits = new char[length];
                int count = 0;
                int written = 0;
                while (true) {
                    if (length > 0) {
                        char c = value[offset];
                        if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (count != 1 || written != 0) {
                                    count++;
                                }
                                digits[written++] = c;
                            } else if (count == 0) {
                                digits[written] = c;
                                count = 1;
                            } else if (written != 0) {
                                // "1007" stores all four characters, since the zeros follow a
                                // stored digit.
                                digits[written++] = c;
                                count++;
                            }
                            offset++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (sawDot) {
                                throw new NumberFormatException();
                            }
                            sawDot = true;
                            offset++;
                            length--;
                            continue;
                        }
                        // Exponent markers end the scan; other characters throw.
                        if (c != 'e' && c != 'E') {
                            // Character not allowed
                            throw new NumberFormatException();
                        }
                    }
                    // Check if a valid number has been provided
                    if (count == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored) {
                // Index errors from short or empty input become NumberFormatException.
                throw new NumberFormatException();
            }
        }

    }

    /**
     * Info provider whose description is the app version name followed by the version code in
     * brackets, read from the platform package manager.
     */
    public static final class NetworkInfoCollector extends AbstractInfoProvider {

        private int cursor;
        public static int[] buffer;
        public static byte mode;

        public int[] indices;

        public static float threshold;

        public static int counter;

        public NetworkInfoCollector() {
            // The label comes from StringDecoder.decode with key 0x92.
            super(StringDecoder.decode(new byte[]{}, 0x92));
        }

        /**
         * Parses a choice pattern such as "0#none|1#one". Text before '#', '<' or '≤' is a limit,
         * text after it is the format for that limit, and '|' closes a pair. Limits must rise
         * strictly, quotes protect special characters, and a bad limit throws
         * IllegalArgumentException. For that example, bounds becomes [0, 1] and formats becomes
         * ["none", "one"].
         */
        public static void parseChoicePattern() {
            // segments[0] collects the limit text and segments[1] the format text; part says which
            // one is filling.
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            // Room for 30 limit and format pairs.
            double[] bounds = new double[30];
            String[] formats = new String[30];
            double bound = 0.0;
            // NaN as the previous limit makes the first comparison false, so any first limit is
            // accepted.
            double last = Double.NaN;
            int part = 0;
            int formatNumber = 0;
            // Each lone quote flips this flag, and while it is set every character is copied as
            // is.
            int inQuote = 0;

            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    // a doubled quote stands for a single quote
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        // "it''s" is stored as "it's", and i jumps past the second quote.
                        segments[part].append(ch);
                        i = next;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        // Store the lower bound of the next range.
                        bounds[formatNumber] = bound;
                        // Stores the pair just finished, and the new limit is remembered as the
                        // one the next limit must exceed.
                        formats[formatNumber] = segments[1].toString();
                        formatNumber++;
                        segments[1].setLength(0);
                        last = bound;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    // A separator with no limit text before it, as in "#a", throws.
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }

                    try {
                        String bd = segments[0].toString();
                        if (bd.equals("")) {
                            bound = Double.POSITIVE_INFINITY;
                        } else if (bd.equals("")) {
                            bound = Double.NEGATIVE_INFINITY;
                        } else {
                            // parseDouble failures are caught below and rethrown as
                            // IllegalArgumentException.
                            bound = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }

                    if (ch == '<' && bound != Double.POSITIVE_INFINITY) {
                        int comparison = bound > Double.NEGATIVE_INFINITY ? 1
                                : bound == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }

                    // Should be larger than the last lower bound.
                    if (bound <= last) {
                        // "1#a|1#b" throws at the second '#', because 1 is not above the previous
                        // limit.
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    // Switches collection to the format text for this limit.
                    part = 1;
                }
            }

            // The last pair is stored only if the pattern ended while reading format text; "0#a|"
            // stops with part 0 and adds nothing more.
            if (part == 1) {
                bounds[formatNumber] = bound;
                formats[formatNumber] = segments[1].toString();
            }
        }

        /**
         * Opens a fixed file and loops, moving offset toward 5. It stops early when a random value
         * is below 5 or when the stream reports no bytes available. The stream is closed on every
         * exit. With the target of 5, offset reaches it on the first pass, so the loop runs at
         * most two passes.
         */
        public static void waitForStream() {

            InputStream stream;
            try {
                // A missing file prints a trace and leaves the stream null, so the loop runs
                // without the availability check.
                stream = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stream = null;
            }
            int offset = 0;

            try {
            while (true) {
                int remaining = 5 - offset;
                if (remaining <= 0) {
                    return;
                }
                // Math.min keeps each step within what remains; here one step covers all 5.
                offset += Math.min(remaining, 5);
                if (CommonUtils.randomInt() < 5) {
                    return;
                }
                if (stream != null) {
                    try {
                        // available() estimates what can be read without blocking; zero or less
                        // ends the loop.
                        if (stream.available() <= 0) {
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            } finally {
                // The finally closes the stream on each early return as well.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Bit-packs the bytes of a fixed string through an accumulator, following the same steps
         * as encodeBytes. Input bytes join the pending bits at offset pad, whole output bytes are
         * ORed in through masks, and the high bits carry over.
         */
        public static void packBits() {

            byte[] inData = "abcd".getBytes();
            int length = inData.length;
            int[] masks = new int[]{};
            byte[] outData = new byte[inData.length];
            int inLen = length + 0;
            long writeBuffer = 10L;
            int pad = 2;
            int inOffset = 0;
            int writeBits = 8;
            int outOffset = 0;
            int blocks = 0;

            while (inOffset < inLen) {
                int nextOffset = inOffset + 1;
                // The byte is masked to 0 to 255 before shifting, so its sign bit does not smear
                // into the accumulator.
                long readBuffer = writeBuffer | (long) (inData[inOffset] & 0xff) << pad;
                pad += 8;
                int ipbit = 0 - writeBits;
                outData[outOffset] |= 0;
                int opbit;
                for (opbit = ipbit; opbit < 8; opbit += 8) {
                    outOffset++;
                    long current = outData[outOffset];
                    // ORing with the current slot keeps bits already placed there by an earlier
                    // pass.
                    outData[outOffset] = (byte) (readBuffer >> opbit - 8 & masks[8] | current);
                }

                outOffset++;
                outData[outOffset] = (byte) (outData[outOffset] | (masks[opbit] & readBuffer) << 8 - opbit);
                outData[outOffset] = (byte) (outData[outOffset] | (masks[writeBits] & readBuffer) << 1);
                long valueDone = readBuffer >> writeBits;
                int nextOut = outOffset + 1;
                // The low eight bits of what remains go into the next output slot.
                outData[nextOut] = (byte) (outData[nextOut] | 0xffL & valueDone);
                writeBuffer = valueDone >> 8;
                ipbit -= 8;
                outOffset = nextOut + 1;
                outData[outOffset] = (byte) (outData[outOffset] | masks[ipbit] & writeBuffer);
                writeBits = -(ipbit - 8);
                blocks++;
                int remainder = blocks % 2;
                inOffset = nextOffset;
                // Every second block resets the offsets, so blocks are handled in aligned pairs.
                if (remainder == 0) {
                    pad = 0;
                    writeBits = 0;
                }
            }
        }

        /**
         * Works through pending removals, moves and changes for RecyclerView items. It records
         * which lists are non-empty, flips a toggle once per removal and clears the removals. If
         * moves are pending, it merges moves and changes through CommonUtils and posts onto the
         * first merged holder's view on the animation timeline.
         */
        public static void scheduleDelayedCallback() {
            ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<RecyclerView.ViewHolder>();
            ArrayList pendingMoves = new ArrayList<>();
            ArrayList pendingChanges = new ArrayList<>();

            // The flags are taken before the removals list is cleared, so the steps below see the
            // state from the start.
            boolean removalsEmpty = pendingRemovals.isEmpty();
            int toggle = 1;
            boolean removalsPending = !removalsEmpty;
            boolean movesPending = !pendingMoves.isEmpty();
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                // The toggle ends at 1 after an even number of removals and at 0 after an odd
                // number.
                toggle ^= 1;
            }
            pendingRemovals.clear();
            if (movesPending) {
                // The merged list comes from CommonUtils and supplies the holder whose view is
                // posted to.
                ArrayList moves = CommonUtils.mergeLists(pendingMoves, pendingChanges);
                if (!removalsPending && toggle == 0) {
                    throw null;
                }
                // The delay works out to 0 ms, so the post runs on the next animation frame.
                long delay = Math.max(0L, 0L) + 0L;
                // ViewCompat posts onto the view's animation timeline after the delay, giving the
                // same behaviour on older API levels.
                ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) moves.get(0)).itemView, null, delay);
            }
        }

        @Override
        public CharSequence getDescription() {
            // Result has the form name[code], for example "1.2.0[42]".
            StringBuilder builder = new StringBuilder();
            AppUtils appUtils = AppUtils.INSTANCE;
            AppContextHolder contextHolder = AppContextHolder.INSTANCE;
            StringBuilder versionBuilder = builder.append(appUtils.getVersionName(contextHolder.getContext())).append('[');
            Context context = contextHolder.getContext();

            // Each check passes a decoded message that is used when the value is null.
            ObjectChecks.checkParameterNotNull(context, ByteDecoder.decodeByteToString(new byte[]{}, 0x88));
            String packageName = context.getPackageName();
            ObjectChecks.checkValueNotNull(packageName, ByteDecoder.decodeByteToString(new byte[]{}, 0xE9));

            ObjectChecks.checkParameterNotNull(context, ByteDecoder.decodeByteToString(new byte[]{}, 0x12));
            ObjectChecks.checkParameterNotNull(packageName, StringDecoder.decode(new byte[]{}, 0x3C));

            long versionCode;
            try {
                PackageManager packageManager = context.getPackageManager();
                ObjectChecks.checkValueNotNull(packageManager, StringDecoder.decode(new byte[]{}, 0x4D));
                // Flags 0 requests basic package info only; an unknown package throws
                // NameNotFoundException, which is handled below.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                ObjectChecks.checkValueNotNull(packageInfo, ByteDecoder.decodeByteToString(new byte[]{}, 0x1A));

                ObjectChecks.checkParameterNotNull(context, StringDecoder.decode(new byte[]{}, 0xD0));
                ObjectChecks.checkParameterNotNull(packageInfo, ByteDecoder.decodeByteToString(new byte[]{}, 0xBD));

                // From API 28 the long version code is used, which also carries the major version
                // in its high 32 bits; older releases only have the int field.
                if (Build.VERSION.SDK_INT >= 28) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A package that cannot be found reports version code 0.
                versionCode = 0L;
            }

            // CommonUtils appends the code and the closing bracket to the builder that already
            // holds the name and '['.
            return CommonUtils.appendLongCharBuild(versionBuilder, versionCode, ']');
        }

        /**
         * Opens the kernel's ARP table text at /proc/net/arp and reads from it, closing the reader
         * in finally whatever happens.
         */
        public final void readArpTable() {
            BufferedReader bufferedReader = null;
            try {
                // Any error opening or reading the file prints a trace and goes straight to the
                // close in finally.
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                // the length check never holds, so only the first line is read
                do {
                    line = bufferedReader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The reader is null if the file could not be opened, so the close is skipped
                    // then.
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Info provider whose description joins the build label and build suffix from the session
     * state holder, ending with ']'.
     */
    public static final class VersionInfoProvider extends AbstractInfoProvider {

        public static short level;
        public static float gain;
        public static double delay;

        public VersionInfoProvider() {
            // The label comes from ByteDecoder.decodeByteToString with key 0xE6.
            super(ByteDecoder.decodeByteToString(new byte[]{}, 0xE6));
        }

        /**
         * Checks that a fixed character array has decimal-number shape, with one of two scanners
         * picked at random. Both reject a second dot, characters other than digits, the dot and an
         * exponent marker, or input with no digits.
         */
        public static void parseFloatString() {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            int digitCount = 0;
            boolean sawDot = false;

            try {
                int offset;
                // "+0.5" drops the sign, leaving length 3 from offset 1.
                if (value[0] == '-' || value[0] == '+') {
                    length--;
                    offset = 1;
                } else {
                    offset = 0;
                }

                if (new Random().nextBoolean()) {
                    // accumulate the digits into a long
                    long mantissa = 0L;

                    for (; length > 0; length--) {
                        int c = value[offset];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                // For "7", digitCount goes from 0 to 1; for "07", the zero already
                                // set 1 and the 7 keeps it at 1.
                                if (digitCount != 1 || mantissa != 0L) {
                                    digitCount++;
                                }
                                mantissa = mantissa * 10L + c;
                            } else if (c == '.') {
                                if (sawDot) {
                                    throw new NumberFormatException();
                                }
                                sawDot = true;
                            } else {
                                // 'e' or 'E' ends the scan and leaves the exponent unchecked; any
                                // other non-digit throws.
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        // Character not allowed
                                        throw new NumberFormatException();
                                    }
                                    // exponent reached
                                    break;
                                }
                                // Unicode digits outside ASCII are turned into their values here.
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    if (digitCount == 0) {
                                        digitCount = 1;
                                    } else if (mantissa != 0L) {
                                        mantissa *= 10L;
                                        digitCount++;
                                    }
                                } else {
                                    if (digitCount != 1 || mantissa != 0L) {
                                        digitCount++;
                                    }
                                    mantissa = mantissa * 10L + c;
                                }
                            }
                        } else if (digitCount != 0) {
                            // Not the first zero
                            if (mantissa != 0L) {
                                // Trailing zeros, as in "120", multiply the mantissa, giving 120
                                // with digitCount 3.
                                mantissa *= 10L;
                                digitCount++;
                            }
                        } else {
                            // The first zero
                            digitCount = 1;
                        }
                        offset++;
                    }

                    // Check if a valid number has been provided
                    if (digitCount == 0) {
                        // A scan that ends without digits, such as "-", throws.
                        throw new NumberFormatException();
                    }
                    return;
                }

                // The copy branch stores significant digits as characters instead of adding them
                // up.
                char[] digits = new char[length];
                int count = 0;
                int written = 0;
                while (true) {
                    if (length > 0) {
                        char c = value[offset];
                        if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (count != 1 || written != 0) {
                                    count++;
                                }
                                digits[written++] = c;
                            } else if (count == 0) {
                                // The leading-zero placeholder is written at slot 0 but not
                                // counted as written.
                                digits[written] = c;
                                count = 1;
                            } else if (written != 0) {
                                digits[written++] = c;
                                count++;
                            }
                            offset++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (sawDot) {
                                throw new NumberFormatException();
                            }
                            sawDot = true;
                            offset++;
                            length--;
                            continue;
                        }
                        // Only the exponent markers stop the scan without an error.
                        if (c != 'e' && c != 'E') {
                            // Character not allowed
                            throw new NumberFormatException();
                        }
                    }
                    // Check if a valid number has been provided
                    if (count == 0) {
                        throw new NumberFormatException();
                    }
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored) {
                // Array errors caused by an empty or too-short input are reported as
                // NumberFormatException.
                throw new NumberFormatException();
            }
        }


        @Override
        public CharSequence getDescription() {
            StateHolder stateHolder = SessionTracker.Companion.getInstance().getStateHolder();
            String buildLabel = stateHolder.getBuildLabel();
            String buildSuffix = stateHolder.getBuildSuffix();
            StringBuilder builder = new StringBuilder();
            // CommonUtils.appendDecoded puts the decoded prefix and the build label into the
            // builder.
            CommonUtils.appendDecoded(new byte[]{}, 0x21, builder, buildLabel);
            // A decoded separator, the build suffix and a closing bracket complete the text.
            return builder.append(StringDecoder.decode(new byte[]{}, 0x46)).append(buildSuffix).append(']').toString();
        }

    }

    /**
     * Info provider whose description comes from the state holder's
     * validateDatePatternPlaceholder; its routines repeat the command dispatch, format-pattern,
     * number-scan and half-precision steps found elsewhere in this class.
     */
    public static final class CliCommandHandler extends AbstractInfoProvider {

        private short shortCode;
        private int[] values;
        private byte kind;
        public boolean verbose;

        public static boolean enabled;

        public CliCommandHandler() {
            // The label comes from StringDecoder.decode with key 0x84.
            super(StringDecoder.decode(new byte[]{}, 0x84));
        }

        /**
         * Dispatches on the first entry of a fixed argument array. Help and version words print
         * fixed text, "sign" and "verify" keep only the argument after the command, and any other
         * word goes through an exception to CommonUtils.printAndExit with status 1.
         */
        public static void handleCommand() {
            String[] runcmd = {"--help", ""};
            // An empty first entry gets the same help text as "--help".
            if ("--help".equals(runcmd[0]) || "".equals(runcmd[0])) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if("--version".equals(runcmd[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = runcmd[0];
                    try {
                        if ( "sign".equals(command)) {
                            // The copied array of length 1 holds the single argument that follows
                            // the command.
                            runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                            System.out.println(runcmd);

                        } else if ("verify".equals(command)) {
                            runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                            System.out.println(runcmd);

                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else if ("version".equals(command)) {
                            System.out.println("VERSION");
                        } else {
                            // Unknown commands land in the catch directly below.
                            throw new Exception("Unsupported command: " + command
                                    + ". See --help for supported commands");
                        }

                    } catch (Exception e) {
                        CommonUtils.printAndExit(e, System.err, 1);
                    }
                }
        }
        /**
         * Appends a pattern fragment for each of ten Format slots, turning stock number formats
         * into keywords, other decimal or choice formats into their patterns, and date formats
         * into a style name or pattern, with a brace closing each slot.
         */
        public final void formatDatePatterns() {
            String[] dateStyles = {
                    "", "short", "medium", "long", "full"
            };
            int[] styles = {
            };

            // Unset slots add only the closing brace.
            Format[] formats = new Format[10];
            StringBuilder result = new StringBuilder();

            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];

                if(format != null) {
                    if(format instanceof NumberFormat) {
                        // Stock instances are compared first, since a stock number instance would
                        // otherwise be caught by the DecimalFormat branch.
                        if(format.equals(NumberFormat.getInstance(null))) {
                            result.append(",number");
                        } else if(format.equals(NumberFormat.getCurrencyInstance(null))) {
                            result.append(",number,currency");
                        } else if(format.equals(NumberFormat.getPercentInstance(null))) {
                            result.append(",number,percent");
                        } else if(format.equals(NumberFormat.getIntegerInstance(null))) {
                            result.append(",number,integer");
                        } else if(format instanceof DecimalFormat) {
                            result.append(",number,").append(((DecimalFormat)format).toPattern());
                        } else if(format instanceof ChoiceFormat) {
                            result.append(",choice,").append(((ChoiceFormat)format).toPattern());
                        }
                    } else if(format instanceof DateFormat) {
                        int index;
                        // Scans the styles in order and stops at the first date or time match.
                        for (index = 0; index < 5; index++) {
                            if(format.equals(DateFormat.getDateInstance(styles[index], null))) {
                                result.append(",date");
                                break;
                            }
                            if(format.equals(DateFormat.getTimeInstance(styles[index], null))) {
                                result.append(",time");
                                break;
                            }
                        }

                        // Without a style match, only a SimpleDateFormat adds its pattern text.
                        if(index >= 5) {
                            if(format instanceof SimpleDateFormat) {
                                result.append(",date,").append(((SimpleDateFormat)format).toPattern());
                            }
                        } else if(index != 0) {
                            result.append(',').append(dateStyles[index]);
                        }
                    }
                }

                result.append('}');

            }
        }

        @Override
        public CharSequence getDescription() {
            // The description is the text from the state holder's validateDatePatternPlaceholder.
            return SessionTracker.Companion.getInstance().getStateHolder().validateDatePatternPlaceholder();
        }

        /**
         * Scans a fixed character array as a decimal number, choosing at random between adding
         * digits into a long and copying them as characters. Either path throws
         * NumberFormatException for a malformed number.
         */
        public final void parseDoubleString() {
            char[] value = "abcdefthijklmnopqrstuvwxyz".toCharArray();
            int length = value.length;
            int digitCount = 0;
            boolean sawDot = false;

            try {
                int offset;
                // The sign check reads the first element, so empty input jumps to the catch at the
                // end.
                if (value[0] == '-' || value[0] == '+') {
                    length--;
                    offset = 1;
                } else {
                    offset = 0;
                }

                if (new Random().nextBoolean()) {
                    // accumulate the digits into a long
                    long mantissa = 0L;

                    for (; length > 0; length--) {
                        int c = value[offset];
                        if (c != '0') {
                            if (c >= '1' && c <= '9') {
                                c -= '0';
                                // "30" ends with digitCount 2: the 3 counts 1 and the trailing
                                // zero adds one by scaling the mantissa.
                                if (digitCount != 1 || mantissa != 0L) {
                                    digitCount++;
                                }
                                mantissa = mantissa * 10L + c;
                            } else if (c == '.') {
                                // Only one dot is allowed anywhere in the digits.
                                if (sawDot) {
                                    throw new NumberFormatException();
                                }
                                sawDot = true;
                            } else {
                                if (!Character.isDigit((char) c)) {
                                    if (c != 'e' && c != 'E') {
                                        // Character not allowed
                                        throw new NumberFormatException();
                                    }
                                    // exponent reached
                                    break;
                                }
                                c = Character.digit((char) c, 10);
                                if (c == 0) {
                                    // A non-ASCII zero with no earlier digit sets the placeholder
                                    // count, just as '0' does.
                                    if (digitCount == 0) {
                                        digitCount = 1;
                                    } else if (mantissa != 0L) {
                                        mantissa *= 10L;
                                        digitCount++;
                                    }
                                } else {
                                    if (digitCount != 1 || mantissa != 0L) {
                                        digitCount++;
                                    }
                                    mantissa = mantissa * 10L + c;
                                }
                            }
                        } else if (digitCount != 0) {
                            // Not the first zero
                            if (mantissa != 0L) {
                                mantissa *= 10L;
                                digitCount++;
                            }
                        } else {
                            // The first zero
                            digitCount = 1;
                        }
                        offset++;
                    }

                    // Check if a valid number has been provided
                    if (digitCount == 0) {
                        // A valid number needs at least one digit.
                        throw new NumberFormatException();
                    }
                    return;
                }

                char[] digits = new char[length];
                int count = 0;
                int written = 0;
                while (true) {
                    if (length > 0) {
                        char c = value[offset];
                        if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                            // Nonzero digits are stored, and they replace a leading zero held at
                            // slot 0.
                            if (c != '0' && Character.digit(c, 10) != 0) {
                                if (count != 1 || written != 0) {
                                    count++;
                                }
                                digits[written++] = c;
                            } else if (count == 0) {
                                digits[written] = c;
                                count = 1;
                            } else if (written != 0) {
                                // A zero is appended only after a significant digit has been
                                // written.
                                digits[written++] = c;
                                count++;
                            }
                            offset++;
                            length--;
                            continue;
                        }
                        if (c == '.') {
                            if (sawDot) {
                                throw new NumberFormatException();
                            }
                            sawDot = true;
                            offset++;
                            length--;
                            continue;
                        }
                        if (c != 'e' && c != 'E') {
                            // Character not allowed
                            throw new NumberFormatException();
                        }
                    }
                    // Check if a valid number has been provided
                    if (count == 0) {
                        // An input with only a sign or a dot reaches this check with count 0.
                        throw new NumberFormatException();
                    }
                    break;
                }
            } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException ignored) {
                throw new NumberFormatException();
            }
        }

        /**
         * Prints the half-precision bits for a random float, choosing between infinity or NaN,
         * clamped maximum, normal, signed zero and subnormal results from the rounded magnitude.
         */
        public final void printHalfBits() {
            int now = CommonUtils.randomFloatBits();
            int sign = (now >>> 16) & 0x8000;          // sign only
            int abs = now & 0x7fffffff;
            // The magnitude is rounded before it is compared with the range limits.
            int val = abs + 0x1000; // rounded value
            if (val >= 0x47800000) {               // might be or become NaN/Inf
                if (abs >= 0x47800000) { // is or must become NaN/Inf
                    if (val < 0x7f800000) {        // was value but too large, make it +/-Inf
                        // Finite inputs at or above 65536 once rounded, for example 1e6f, give a
                        // signed infinity.
                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7c00, System.out);
                        return;
                    }
                    CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                            sign | 0x7c00 | (now & 0x007fffff) >>> 13, System.out);
                    return;
                }
                // Inputs just under 65536 that only round over the limit are held at 65504
                // (0x7bff).
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7bff, System.out);
                return;
            }
            if (val >= 0x38800000) {
                // number is representable as half. round it and assemble.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), (val - 0x38000000) >>> 13 | sign, System.out);
                return;
            }
            if (val < 0x33000000) {
                // too small for subnormal. Might be 0+ or 0-.
                CommonUtils.printStringWithInt("", sign, System.out);
                return;
            }
            // Only exponents 102 to 112 reach here; smaller values went to zero and larger ones to
            // the normal branch.
            int exponent = abs >>> 23;
            CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                    (((now & 0x7fffff) | 0x800000) + (0x800000 >>> exponent - 102)) >>> (126 - exponent) | sign,
                    System.out);
        }

    }

    /**
     * Info provider whose description is the signature state from the session state holder, turned
     * into text; its routines read a file into a cipher, parse choice patterns, read a provider
     * name and resolve type names.
     */
    public static final class EncryptedFileReader extends AbstractInfoProvider {

        public float progress;
        private static long lastModified;
        public static char marker;
        private static boolean ready;

        public EncryptedFileReader() {
            // The label comes from StringDecoder.decode with key 0xF3.
            super(StringDecoder.decode(new byte[]{}, 0xF3));
        }

        /**
         * Opens a fixed file, gets a Cipher for a named transformation, and feeds the file to it
         * in 512-byte chunks. It stops once an update returns output, at end of stream, or on any
         * error, and closes the file in finally.
         */
        private final void decryptFile() {
            Cipher cipher = null;
            InputStream fis;
            try {
                fis = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fis = null;
                // A file that fails to open returns before the try block, so there is nothing to
                // close.
                return;
            }
            try {
            byte[] dencrypt = new byte[0];
            try {
                // A transformation that cannot be found or padded prints a trace and returns; the
                // finally still closes the file.
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] buffer = new byte[512];
            int nwrite = 0;
            // The loop runs while no output has been produced, because a block cipher holds back
            // partial blocks and its update can return null or an empty array.
            while (nwrite == 0) {
                int nread;
                try {
                    nread = fis.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    nread = 0;
                    return;
                }

                // -1 marks end of stream, and the method returns with whatever output the last
                // update gave.
                if (nread == -1) {
                    if (dencrypt != null && dencrypt.length == 0) {
                    }
                    return;
                }

                // update handles only the nread bytes actually filled in this pass, not the whole
                // buffer.
                dencrypt = cipher.update(buffer, 0, nread);

                if (dencrypt != null) {
                    nwrite = dencrypt.length;
                }
            }
            } finally {
                try {
                    // Closing here runs on each exit path after the file was opened, including the
                    // early returns.
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Reads a choice pattern into limit and format pairs. Limits end at '#', '<' or '≤',
         * formats end at '|', limits must rise strictly, and quotes escape special characters; bad
         * input throws IllegalArgumentException.
         */
        public static void parseDoublePattern() {
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            double[] bounds = new double[30];
            String[] formats = new String[30];
            double bound = 0.0;
            // Starting with NaN lets the first limit pass the rising-order check.
            double last = Double.NaN;
            int part = 0;
            int formatNumber = 0;
            int inQuote = 0;

            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    // a doubled quote stands for a single quote
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        // A doubled quote adds one quote character to the segment being filled and
                        // does not change the quoting state.
                        segments[part].append(ch);
                        i = next;
                    } else {
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    // Inside quotes, separators are copied like ordinary text.
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        // Store the lower bound of the next range.
                        bounds[formatNumber] = bound;
                        formats[formatNumber] = segments[1].toString();
                        formatNumber++;
                        segments[1].setLength(0);
                        last = bound;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    // A limit must have text before its separator.
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }

                    try {
                        String bd = segments[0].toString();
                        if (bd.equals("")) {
                            bound = Double.POSITIVE_INFINITY;
                        } else if (bd.equals("")) {
                            bound = Double.NEGATIVE_INFINITY;
                        } else {
                            // "2.5#x" sets the limit to 2.5 before the format text is read.
                            bound = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }

                    if (ch == '<' && bound != Double.POSITIVE_INFINITY) {
                        int comparison = bound > Double.NEGATIVE_INFINITY ? 1
                                : bound == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }

                    // Should be larger than the last lower bound.
                    if (bound <= last) {
                        // Limits must rise strictly: "2#a|1#b" throws at the second separator.
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    part = 1;
                }
            }

            // A pattern that ends inside format text stores its last pair here.
            if (part == 1) {
                bounds[formatNumber] = bound;
                formats[formatNumber] = segments[1].toString();
            }
        }

        /**
         * Reads the first line of the file "temp", removes a '#' comment and surrounding space,
         * and checks the rest as a dotted Java class name. The name is collected and the last
         * error message, or "null" when the name is valid, is printed.
         */
        private static void readProviderFile() {
            String illegalCharMessage = null;
            BufferedReader reader;

            try {
                // A missing file ends the method after printing a trace.
                reader = new BufferedReader(new FileReader("temp"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                reader = null;
                return;
            }

            ArrayList<String> arrayList = new ArrayList<>();
            String line;
            try {
                // A read error leaves line null, which ends the method after the reader is closed.
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
                line = null;
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (line == null)
                return;
            int comment = line.indexOf('#');
            // Only the text before the first '#' is kept.
            String ln = (comment >= 0) ? line.substring(0, comment) : line;
            String name = ln.trim();
            int n = name.length();
            if (n != 0) {
                // Spaces or tabs left after trimming mean more than one token on the line.
                if (name.indexOf(' ') >= 0 || name.indexOf('\t') >= 0)
                    illegalCharMessage = "Illegal configuration-file syntax";
                int cp = name.codePointAt(0);
                // The first code point must be able to start a Java identifier, so "1abc" is
                // flagged.
                if (!Character.isJavaIdentifierStart(cp))
                    illegalCharMessage = "Illegal provider-class name: ";
                // Later code points may be identifier parts or dots, so "a.b$C" passes.
                for (int i = Character.charCount(cp); i < n; i += Character.charCount(cp)) {
                    cp = name.codePointAt(i);
                    if (!Character.isJavaIdentifierPart(cp) && (cp != '.'))
                        illegalCharMessage = "Illegal provider-class name: ";
                }
                arrayList.add(name);
                System.out.println(illegalCharMessage);
            }
        }

        @Override
        public CharSequence getDescription() {
            // String.valueOf turns the state holder's signature state into text.
            return String.valueOf(SessionTracker.Companion.getInstance().getStateHolder()
                    .getSignatureState());
        }


        /**
         * Strips array marks and an object descriptor from a type name, applies an abbreviation if
         * one matches, and takes the simple name after the last dot, checking for an inner-class
         * '$'.
         */
        public final void resolveClassNameAlias() {
            String name = "[com.android.haha";
            String mArrayPrefix = "are u s";
            HashMap mTypeAbbreviations = CommonUtils.createSingleEntryMap(
                    "[com.android.haha",
                    mArrayPrefix
            );
            StringBuilder arrayPrefix = new StringBuilder();

            // Each leading '[' adds one "[]" and is removed from the name.
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                arrayPrefix.append("[]");
            }
            // CommonUtils trims the first and last characters only when the name looks like L...;
            // in form.
            if (name.charAt(0)== 'L' && CommonUtils.charFromEnd(name, 1) == ';')
                name = CommonUtils.trimPrefixAndSuffix(name, 1, 1);
            if (mTypeAbbreviations.containsKey(name))
                name = (String) mTypeAbbreviations.get(name);
            int dot = name.lastIndexOf('.');
            // The '$' search starts after the last dot, or at 0 when there is no dot.
            int simpleNameIndex = (dot == -1) ? 0 : dot + 1;
            int innerclass = name.indexOf('$',simpleNameIndex);
            // "x.Y$Z" gives dot 1 and the simple name "Y$Z".
            String simpleName =name.substring(dot+1);

            if(innerclass != -1) {
                simpleName.replace('$','.');
            }
        }

    }

    /**
     * Info provider whose description is the OAID text from the session state holder; its routines
     * cover lock waiting, interface checks, keystore listing, reading the ARP table and
     * choice-pattern parsing.
     */
    public static final class SystemInfoProvider extends AbstractInfoProvider {


        public byte flag;
        public static int[] bitmap;
        public static double maxValue;

        public SystemInfoProvider() {
            // The label comes from ByteDecoder.decodeByteToString with key 0xEB.
            super(ByteDecoder.decodeByteToString(new byte[]{}, 0xEB));
        }

        /**
         * Waits on a lock condition in leader/follower style for a priority queue. When the queue
         * has a head, one thread becomes leader and waits briefly while the others wait until
         * signalled. On leaving, a follower is woken if no leader remains and items are still
         * queued. The queue is created empty here, so the first peek ends the loop.
         */
        public static void awaitSignal() {
            ReentrantLock lock = new ReentrantLock();
            Condition available = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                // If the thread is interrupted while getting the lock, a trace is printed and the
                // method returns without holding the lock, so there is nothing to unlock.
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
                        // The current thread becomes leader and waits one nanosecond before
                        // checking again.
                        leader = Thread.currentThread();
                        Thread current = leader;
                        try {
                            available.awaitNanos(1L);
                        } finally {
                            // Leadership is cleared only if this thread still holds it.
                            if (leader == current) {
                                leader = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Signals a follower so someone takes over waiting when items remain and no leader
                // is set.
                if (leader == null && queue.peek() != null) {
                    available.signal();
                }
                // The unlock in finally matches the successful lockInterruptibly above.
                lock.unlock();
            }
        }

        /**
         * Checks that five listed classes each resolve by name to the same Class object, are
         * interfaces and appear once, then derives access flags and a package prefix from any
         * non-public entry.
         */
        private final void checkInterfaceSet() {
            Class<?>[] interfaces = new Class[] {
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class
            };

            // Reference-based duplicate tracking, sized to the five entries.
            IdentityHashMap<Object, Boolean> set = new IdentityHashMap<Object, Boolean>(5);

            Object found;
            int i = 0;
            while (true) {
                Class<?> result = null;
                found = null;
                if (i >= 5) {
                    break;
                }
                Class<?> intf = interfaces[i];
                try {
                    // Lookup goes through the bootstrap loader without initializing the class.
                    result = Class.forName(intf.getName(), false, null);
                    found = result;
                } catch (ClassNotFoundException e) {
                    // an unresolved class is rejected below
                }

                // A null or different Class object from the lookup is reported as not visible.
                if (found != intf) {
                    throw new IllegalArgumentException(CommonUtils.classWithSuffix(intf, " is not visible from class loader"));
                }

                if (!result.isInterface()) {
                    throw new IllegalArgumentException(CommonUtils.appendClassWithSuffix(result, new StringBuilder(),
                            " is not an interface"));
                }

                // A second put for the same Class returns TRUE, which marks a repeat.
                if (set.put(found, Boolean.TRUE) != null) {
                    throw new IllegalArgumentException(CommonUtils.appendClassToBuilder(result,
                            CommonUtils.newBuilder("repeated interface: ")));
                }
                i++;
            }

            // The flags fall to final only, without public, when a non-public entry is found.
            int accessFlags = Modifier.PUBLIC | Modifier.FINAL;

            for (int j = 0; j < 5; j++) {
                String pkg = "";
                Class<?> intf = interfaces[j];
                if (!Modifier.isPublic(intf.getModifiers())) {
                    accessFlags = Modifier.FINAL;
                    String name = intf.getName();
                    int dot = name.lastIndexOf('.');
                    if (dot != -1) {
                        // "p.q.R" gives the prefix "p.q.".
                        pkg = name.substring(0, dot + 1);
                    }

                    if (found == null) {
                        found = pkg;
                    }
                }
            }

            // Flags are printed only if found was never set to a package prefix.
            if (found == null) {
                CommonUtils.printInt(accessFlags, "", System.out);
            }
        }
        /**
         * Lists key entries of a default-type keystore through CommonUtils, printing a message for
         * each with its certificate-chain length.
         */
        public final void verifyKeyStore() throws KeyStoreException, NoSuchProviderException {
            String type = KeyStore.getDefaultType();

            String type1 = null;
            // With no provider name, the default provider search is used.
            KeyStore ks = (type1 != null)
                    ? KeyStore.getInstance(type, type1)
                    : KeyStore.getInstance(type);

            Charset charset = Charset.defaultCharset();
            // Holds the default charset when one exists; the count goes into a printed message.
            Charset[] keyStorePasswordCharsets = (charset != null) ? new Charset[]{charset} : new Charset[0];

            // A null enumeration skips the listing.
            Enumeration<String> exp = CommonUtils.getKeyStoreAliases("  for ", new ArrayList<>(), ks);
            if (exp != null) {
                while (exp.hasMoreElements()) {
                    String nextElement = exp.nextElement();
                    if (ks.isKeyEntry(nextElement)) {
                        if (!ks.isKeyEntry(nextElement)) {
                            CommonUtils.printBuilderWithInt(CommonUtils.newBuilderFourStrings(" entry \"", null,
                                    "\" does not contain a ", nextElement), keyStorePasswordCharsets.length, System.out);
                        }

                        // Chains are ordered from the entry's own certificate up to its root.
                        Certificate[] certificateChain = ks.getCertificateChain(nextElement);

                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilderThreeStrings(" entry \"", null,
                                "\" does not contain a "), certificateChain.length, System.out);
                    }
                }
            }
        }

        /**
         * Opens /proc/net/arp, the kernel's text table of ARP entries, reads from it, and closes
         * the reader in finally.
         */
        public static void readArpTableStatic() {
            BufferedReader bufferedReader = null;
            try {
                // A failure to open or read is printed as a trace, and the finally still runs.
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                // the length check never holds, so only the first line is read
                do {
                    line = bufferedReader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The reader is closed only if it was created.
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public CharSequence getDescription() {
            // The description is the OAID value held by the session state holder.
            return SessionTracker.Companion.getInstance().getStateHolder().getOaid();
        }


        /**
         * Splits a choice pattern into rising numeric limits and their format texts, as
         * parseChoicePattern does. "1#a|2#b" gives limits 1 and 2 with formats "a" and "b".
         */
        public final void parseChoicePatternAlt() {
            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                segments[i] = new StringBuffer();
            }
            double[] bounds = new double[30];
            String[] formats = new String[30];
            double bound = 0.0;
            // NaN makes the first rising-order check pass for any limit.
            double last = Double.NaN;
            int part = 0;
            int formatNumber = 0;
            int inQuote = 0;

            for (int i = 0; i < 11; i++) {
                char ch = "abcdefghijk".charAt(i);
                if (ch == '\'') {
                    int next = i + 1;
                    // a doubled quote stands for a single quote
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        // Two quotes in a row add a single quote to the current segment.
                        segments[part].append(ch);
                        i = next;
                    } else {
                        // A lone quote opens or closes a quoted run.
                        inQuote ^= 1;
                    }
                } else if (inQuote != 0) {
                    segments[part].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        // Store the lower bound of the next range.
                        bounds[formatNumber] = bound;
                        // Closing a pair saves the format text and clears it for the next one.
                        formats[formatNumber] = segments[1].toString();
                        formatNumber++;
                        segments[1].setLength(0);
                        last = bound;
                        part = 0;
                    } else {
                        segments[part].append(ch);
                    }
                } else {
                    // An empty limit before a separator is rejected.
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }

                    try {
                        String bd = segments[0].toString();
                        if (bd.equals("")) {
                            bound = Double.POSITIVE_INFINITY;
                        } else if (bd.equals("")) {
                            bound = Double.NEGATIVE_INFINITY;
                        } else {
                            // The limit text is parsed as a double; a failure becomes
                            // IllegalArgumentException.
                            bound = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }

                    if (ch == '<' && bound != Double.POSITIVE_INFINITY) {
                        int comparison = bound > Double.NEGATIVE_INFINITY ? 1
                                : bound == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }

                    // Should be larger than the last lower bound.
                    if (bound <= last) {
                        // A limit equal to or below the previous one throws.
                        throw new IllegalArgumentException();
                    }
                    segments[0].setLength(0);
                    part = 1;
                }
            }

            // The final pair is kept only when the pattern ended inside format text.
            if (part == 1) {
                bounds[formatNumber] = bound;
                formats[formatNumber] = segments[1].toString();
            }
        }

    }

    /**
     * Info provider whose description reports the certificate status from the certificate
     * repository: the certificate count on success, the error code and message on failure, or
     * decoded text when there is no status.
     */
    public static final class SignatureDescriptor extends AbstractInfoProvider {

        public static int[] signerIds;
        private short sizeHint;
        public char tag;
        private long timestamp;

        public static int[] hashes;

        public SignatureDescriptor() {
            // The label comes from ByteDecoder.decodeByteToString with key 0x8F.
            super(ByteDecoder.decodeByteToString(new byte[]{}, 0x8F));
        }

        /**
         * Dispatches on the first entry of a fixed argument array. Help and version words print
         * fixed text, "sign" and "verify" keep only the following argument, and any other word
         * goes through an exception to CommonUtils.printAndExit with status 1.
         */
        public static void  printCommandHelp() {
            String[] runcmd = {"--help", ""};
                // The first entry as built is "--help", so the help text prints and the other
                // branches are skipped.
                if ("--help".equals(runcmd[0]) || "".equals(runcmd[0])) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if("--version".equals(runcmd[0])) {
                    System.out.println("VERSION");
                } else {
                    String command = runcmd[0];
                    try {
                        if ( "sign".equals(command)) {
                            // Keeps just the argument after the command word.
                            runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                            System.out.println(runcmd);

                        } else if ("verify".equals(command)) {
                            runcmd = Arrays.copyOfRange(runcmd, 1, 2);
                            System.out.println(runcmd);

                        } else if ("help".equals(command)) {
                            System.out.println("HELP_PAGE_GENERAL");
                        } else if ("version".equals(command)) {
                            System.out.println("VERSION");
                        } else {
                            throw new Exception("Unsupported command: " + command
                                    + ". See --help for supported commands");
                        }

                    } catch (Exception e) {
                        // The error and status 1 are handed to CommonUtils together with the error
                        // stream.
                        CommonUtils.printAndExit(e, System.err, 1);
                    }
                }
        }

        /**
         * Feeds a fixed file to a Cipher in 512-byte chunks until an update returns output or the
         * stream ends. Open, lookup and read failures print a trace and return, and the file is
         * closed in finally.
         */
        private static void readCipherChunks() {
            Cipher cipher = null;
            InputStream fis;
            try {
                fis = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fis = null;
                return;
            }
            try {
            byte[] dencrypt = new byte[0];
            try {
                // A transformation that cannot be found or padded ends the method, and the finally
                // closes the file.
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] buffer = new byte[512];
            int nwrite = 0;
            // A block cipher buffers partial input, so several reads may pass before update
            // returns bytes.
            while (nwrite == 0) {
                int nread;
                try {
                    nread = fis.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    nread = 0;
                    return;
                }

                // End of stream ends the method.
                if (nread == -1) {
                    if (dencrypt != null && dencrypt.length == 0) {
                    }
                    return;
                }

                // Only the bytes actually read in this pass are passed to the cipher.
                dencrypt = cipher.update(buffer, 0, nread);

                if (dencrypt != null) {
                    nwrite = dencrypt.length;
                }
            }
            } finally {
                try {
                    // The close runs on every exit after a successful open.
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public CharSequence getDescription() {
            // A null status means nothing has been recorded, and the decoded fallback text is
            // returned.
            CertificateStatus it = CertificateRepository.Companion.getInstance().getCertificateStatus();
            String description;
            if (it != null) {

                if (it.isSuccess()) {
                    StringBuilder builder = new StringBuilder()
                            .append(ByteDecoder.decodeByteToString(new byte[]{}, 0x06));
                    CertificateChainInfo chainInfo = (CertificateChainInfo) it.getData();
                    List<String> certificates;
                    Integer count;
                    // The count is null when the chain info or its list is missing, and append
                    // then writes "null".
                    if (chainInfo != null && (certificates = chainInfo.getCertificates()) != null) {
                        count = certificates.size();
                    } else {
                        count = null;
                    }
                    // Result has the form prefix, count, ']', for example a count of 3 ends in
                    // "3]".
                    description = builder.append(count).append(']').toString();
                } else {
                    // A failure joins a decoded prefix, the error code, a decoded separator and
                    // the error message, closed with ']'.
                    description = StringDecoder.decode(new byte[]{}, 0xC3)
                            + it.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, 0x72)
                            + it.getErrorMessage() + "]";
                }
            } else {
                description = StringDecoder.decode(new byte[]{}, 0x18);
            }

            return description;
        }

    }

    /**
     * Info provider whose description reports the primary HTTP response from
     * ApkSignerTool3.HELPER: presence flags for four data parts on success, the code and message
     * otherwise, or decoded text when there is no response.
     */
    public static final class ProviderFactory extends AbstractInfoProvider {

        public long nanos;
        public static int[] bounds;
        public static char symbol;

        public ProviderFactory() {
            // The label comes from StringDecoder.decode with key 0x17.
            super(StringDecoder.decode(new byte[]{}, 0x17));
        }

        /**
         * Reads a fixed file in 512-byte chunks into a Cipher.update call, stopping at the first
         * update that produces bytes, at end of stream, or on any error, and closes the file in
         * finally.
         */
        public static void decryptFileStream() {
            Cipher cipher = null;
            InputStream fis;
            try {
                fis = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                fis = null;
                return;
            }
            try {
            byte[] dencrypt = new byte[0];
            try {
                // A transformation that cannot be found or padded prints a trace and returns, and
                // the file is closed on the way out.
                cipher = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }

            byte[] buffer = new byte[512];
            int nwrite = 0;
            // nwrite stays 0 while the cipher is still buffering input, so reading continues.
            while (nwrite == 0) {
                int nread;
                try {
                    nread = fis.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    nread = 0;
                    return;
                }

                // The stream is finished and the method returns.
                if (nread == -1) {
                    if (dencrypt != null && dencrypt.length == 0) {
                    }
                    return;
                }

                dencrypt = cipher.update(buffer, 0, nread);

                if (dencrypt != null) {
                    nwrite = dencrypt.length;
                }
            }
            } finally {
                try {
                    // Closing in finally covers the early returns inside the try.
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Leader/follower wait on a lock condition over a priority queue: the leader waits one
         * nanosecond, followers wait until signalled, and a follower is woken on exit when items
         * remain with no leader. The freshly created queue is empty, so the loop ends at the first
         * peek.
         */
        public static void awaitNotification() {
            ReentrantLock lock = new ReentrantLock();
            Condition available = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
                // An interrupt while getting the lock returns before anything needs unlocking.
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
                        // Followers wait until they are signalled.
                        available.await();
                    } else {
                        leader = Thread.currentThread();
                        Thread current = leader;
                        try {
                            // The leader's timed wait lasts one nanosecond before it checks the
                            // queue again.
                            available.awaitNanos(1L);
                        } finally {
                            // Leadership is given up only if no other thread has taken it.
                            if (leader == current) {
                                leader = null;
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Passes the waiting role on when work remains and no leader is set.
                if (leader == null && queue.peek() != null) {
                    available.signal();
                }
                // Unlock is paired with the lock taken at the top.
                lock.unlock();
            }
        }

        /**
         * Checks five listed classes for visibility through the bootstrap loader, interface kind
         * and uniqueness, throwing IllegalArgumentException on the first failure, then works out
         * access flags and a package prefix from any non-public entry.
         */
        public static void validateInterfaces() {
            Class<?>[] interfaces = new Class[] {
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class
            };

            // Duplicates are found by object identity, not by equals.
            IdentityHashMap<Object, Boolean> set = new IdentityHashMap<Object, Boolean>(5);

            Object found;
            int i = 0;
            while (true) {
                Class<?> result = null;
                found = null;
                if (i >= 5) {
                    break;
                }
                Class<?> intf = interfaces[i];
                try {
                    // Resolves by name without initializing, through the bootstrap loader.
                    result = Class.forName(intf.getName(), false, null);
                    found = result;
                } catch (ClassNotFoundException e) {
                    // an unresolved class is rejected below
                }

                // Requires the resolved Class to be the same object listed in the array.
                if (found != intf) {
                    throw new IllegalArgumentException(CommonUtils.classWithSuffix(intf, " is not visible from class loader"));
                }

                // Non-interfaces are rejected with a message naming the class.
                if (!result.isInterface()) {
                    throw new IllegalArgumentException(CommonUtils.appendClassWithSuffix(result, new StringBuilder(),
                            " is not an interface"));
                }

                // A non-null previous value means this Class was listed twice.
                if (set.put(found, Boolean.TRUE) != null) {
                    throw new IllegalArgumentException(CommonUtils.appendClassToBuilder(result,
                            CommonUtils.newBuilder("repeated interface: ")));
                }
                i++;
            }

            int accessFlags = Modifier.PUBLIC | Modifier.FINAL;

            for (int j = 0; j < 5; j++) {
                String pkg = "";
                Class<?> intf = interfaces[j];
                if (!Modifier.isPublic(intf.getModifiers())) {
                    // Any non-public entry removes public from the flags.
                    accessFlags = Modifier.FINAL;
                    String name = intf.getName();
                    int dot = name.lastIndexOf('.');
                    if (dot != -1) {
                        pkg = name.substring(0, dot + 1);
                    }

                    // The prefix of the first non-public entry is kept, since found begins this
                    // loop as null.
                    if (found == null) {
                        found = pkg;
                    }
                }
            }

            // Prints the flags when no prefix was recorded.
            if (found == null) {
                CommonUtils.printInt(accessFlags, "", System.out);
            }
        }
        /**
         * Strips array marks and an L...; wrapper from a type name, applies an abbreviation if one
         * matches, then takes the simple name after the last dot and checks for an inner-class
         * '$'.
         */
        private final void resolveClassName() {
            String name = "[com.android.haha";
            String mArrayPrefix = "are u s";
            HashMap mTypeAbbreviations = CommonUtils.createSingleEntryMap(
                    "[com.android.haha",
                    mArrayPrefix
            );
            StringBuilder arrayPrefix = new StringBuilder();

            // "[[x.Y" drops two marks and collects "[][]".
            while (name.charAt(0) == '[') {
                name = name.substring(1);
                arrayPrefix.append("[]");
            }
            // The object-descriptor wrapper is trimmed only when both end marks are present.
            if (name.charAt(0)== 'L' && CommonUtils.charFromEnd(name, 1) == ';')
                name = CommonUtils.trimPrefixAndSuffix(name, 1, 1);
            if (mTypeAbbreviations.containsKey(name))
                name = (String) mTypeAbbreviations.get(name);
            int dot = name.lastIndexOf('.');
            int simpleNameIndex = (dot == -1) ? 0 : dot + 1;
            // A '$' after the last dot marks an inner class.
            int innerclass = name.indexOf('$',simpleNameIndex);
            // The simple name is everything after the last dot, or the whole name when there is
            // none.
            String simpleName =name.substring(dot+1);

            if(innerclass != -1) {
               simpleName.replace('$','.');
            }
        }

        @Override
        public CharSequence getDescription() {
            // A null response means none was recorded, and the decoded fallback text is returned.
            HttpResponse it = ApkSignerTool3.HELPER.getInstance().getPrimaryResponse();
            String description;
            if (it != null) {

                if (it.isOk()) {
                    ConfigData data = (ConfigData) it.getData();
                    // Each flag is true when the matching part of the data is present and false
                    // when the data or that part is null; CommonUtils appends the last flag and
                    // ']'.
                    description = CommonUtils.appendBooleanChar(new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, 0x3A))
                            .append((data != null ? data.getHeader() : null) != null)
                            .append(StringDecoder.decode(new byte[]{}, 0x11))
                            .append((data != null ? data.getBody() : null) != null)
                            .append(ByteDecoder.decodeByteToString(new byte[]{}, 0xD9))
                            .append((data != null ? data.getExtras() : null) != null)
                            .append(ByteDecoder.decodeByteToString(new byte[]{}, 0xA1)),
                            (data != null ? data.getMetadata() : null) != null, ']');
                } else {
                    // A failed response joins a decoded prefix, the code, a decoded separator and
                    // the message, closed with ']'.
                    description = StringDecoder.decode(new byte[]{}, 0xDB)
                            + it.getCode() + ByteDecoder.decodeByteToString(new byte[]{}, 0x6D)
                            + it.getMessage() + "]";
                }
            } else {
                description = ByteDecoder.decodeByteToString(new byte[]{}, 0xF8);
            }

            return description;
        }
        /**
         * Converts a random float bit pattern to half precision with round-to-nearest and prints
         * it, covering infinity and NaN, clamping, normal, zero and subnormal results.
         */
        public final void printHalfPrecision() {
            int now = CommonUtils.randomFloatBits();
            int sign = (now >>> 16) & 0x8000;          // sign only
            int abs = now & 0x7fffffff;
            // Rounding first means a value just under a range limit can move into the next range.
            int val = abs + 0x1000; // rounded value
            if (val >= 0x47800000) {               // might be or become NaN/Inf
                if (abs >= 0x47800000) { // is or must become NaN/Inf
                    // Finite values too large for a half, for example 1e5f, become signed infinity
                    // 0x7c00.
                    if (val < 0x7f800000) {        // was value but too large, make it +/-Inf
                        CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7c00, System.out);
                        return;
                    }
                    CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                            sign | 0x7c00 | (now & 0x007fffff) >>> 13, System.out);
                    return;
                }
                // Clamping to 0x7bff handles values that only rounding pushed past 65504.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), sign | 0x7bff, System.out);
                return;
            }
            if (val >= 0x38800000) {
                // number is representable as half. round it and assemble.
                CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""), (val - 0x38000000) >>> 13 | sign, System.out);
                return;
            }
            // Inputs below 2^-25 have no nonzero half and keep only their sign.
            if (val < 0x33000000) {
                // too small for subnormal. Might be 0+ or 0-.
                CommonUtils.printStringWithInt("", sign, System.out);
                return;
            }
            // The shift 126 minus the exponent lines the restored mantissa up with the ten
            // subnormal bits.
            int exponent = abs >>> 23;
            CommonUtils.printBuilderWithInt(CommonUtils.newBuilder(""),
                    (((now & 0x7fffff) | 0x800000) + (0x800000 >>> exponent - 102)) >>> (126 - exponent) | sign,
                    System.out);
        }


    }

}
