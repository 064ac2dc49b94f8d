/*
 * Builds image-loading option sets on top of BaseOptions, plus several static helpers that work
 * only on local, hard-coded data. Static factories either start from a new ImageOptions and apply
 * one setting, or create a shared instance for a common setting on first call and return that same
 * instance afterwards. The helpers are independent of the options and of each other. They turn a
 * JVM type descriptor into a short class name, step through an APK stream in fixed-size steps,
 * verify an APK with apksig and print each signer's certificate and key details, run a
 * lock-and-condition wait loop over a priority queue, and scan a character array as a signed
 * decimal number.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The self-typed generic parameter lets chained setters inherited from BaseOptions be typed as
 * ImageOptions.
 */
public class ImageOptions extends BaseOptions<ImageOptions> {

    private static boolean verboseLogging;
    /**
     * Shared instance returned by withAnimation(true), created on its first such call.
     */
    private static ImageOptions animatedOptions;
    private double scale;

    public static void simpleNameOf() {
        String className = "[com.android.haha";
        // The alias lookup below runs after array and object markers are stripped, so keys are
        // compared against the bare name rather than the raw descriptor.
        HashMap aliases = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha","are u s");
        StringBuilder arrayPrefix = new StringBuilder();

        // Handle arrays
        while (className.charAt(0) == '[') {
            className = className.substring(1);
            arrayPrefix.append("[]");
        }

        // Remove object prefixes.
        if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className,1) == ';') {
            // Strips the leading 'L' and trailing ';' of an object descriptor, so
            // "Lcom.example.Foo;" becomes "com.example.Foo".
            className = SdkUtilityHelpers.trimPrefixAndSuffix(className, 1, 1);
        }

        // Look for known aliases.
        if (aliases.containsKey(className)) {
            className = (String) aliases.get(className);
        }

        // Remove package name.
        int packageEnd = className.lastIndexOf('.');
        // The '$' search starts just past the last '.', so a '$' inside the package part is
        // ignored; with no '.', packageEnd is -1 and the search starts at 0.
        int nestedClassStart = className.indexOf('$', packageEnd != -1 ? packageEnd + 1 : 0);
        // For "com.example.Outer$Inner", packageEnd is 11, so the substring is "Outer$Inner",
        // which the next step turns into "Outer.Inner".
        String result = className.substring(packageEnd + 1);

        // Translate $ to . for nested classes
        if (nestedClassStart != -1) {
            result = result.replace('$', '.');
        }
    }

    public static void readTempApkInChunks() {
        InputStream tempApkInputStream = null;
        try {
            // A relative path, resolved against the process working directory; if the file is
            // missing the stream stays null and the loop below still runs.
            tempApkInputStream = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        int bytesRead = 0;
        try {
        while (true) {
            // Trace: the first pass sees 5, adds 5 to bytesRead, and the second pass sees 0 and
            // returns, so at most one full step is taken.
            int bytesToRead = 5 - bytesRead;
            if (bytesToRead <= 0) {
                if (bytesToRead <= 0) {
                    return;
                }
            }

            // The step is capped at 5, so the narrowing cast to byte cannot overflow.
            byte b = (byte) Math.min(bytesToRead, 5);
            bytesRead += b ;

            // An early exit decided by a random value, taken before the stream is checked.
            if (SdkUtilityHelpers.randomInt() < 5) return;

            if (tempApkInputStream != null) {
                try {
                    // A stream that reports nothing available ends the loop; an IOException here
                    // is only printed and the loop goes on.
                    if (tempApkInputStream.available() <= 0) return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        } finally {
            if (tempApkInputStream != null) {
                try {
                    tempApkInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void printSigners() {

        // A random choice that decides whether signer details are printed after a successful
        // verification.
        boolean isApkFileNameValid = SdkUtilityHelpers.randomBoolean();
        File apkFile = new File("/temp/apk");

        try {
            // apksig's verify() checks the signatures of the APK file; I/O or format errors
            // surface as exceptions caught by the block at the end.
            com.android.apksig.ApkVerifier.Result result = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
            boolean isVerified = result.isVerified();
            if (isVerified) {

                // Copies the signer certificates into a local list that the numbered loop below
                // walks.
                ArrayList <X509Certificate> verifiedSignerCerts = new ArrayList<>(result.getSignerCertificates());

                if (isApkFileNameValid) {
                    System.out.println("using");

                    System.out.println(" using v1 scheme (JAR signing): ");

                    System.out.println(" using v2 scheme (APK Signature Scheme v2): ");

                    System.out.println("Number of signers: " + verifiedSignerCerts.size());


                    // Signer labels are 1-based because the counter is incremented before each
                    // line is printed.
                    int signerNumber = 0;
                    for (X509Certificate signerCert : verifiedSignerCerts) {
                        signerNumber++;
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " certificate DN: "
                                                + signerCert.getSubjectDN());
                        byte[] encodedCert = signerCert.getEncoded();
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " certificate SHA-256 digest: "
                                                );
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " certificate SHA-1 digest: "
                                                );
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " certificate MD5 digest: "
                                                );
                        PublicKey publicKey = signerCert.getPublicKey();
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " key algorithm: "
                                                + publicKey.getAlgorithm());
                        // -1 marks a key type whose size is not derived here; it is printed as
                        // "n/a".
                        int keySize = -1;
                        if (publicKey instanceof RSAKey) {
                            // RSA size is the modulus bit length, e.g. a 2048-bit modulus prints
                            // "2048".
                            keySize = ((RSAKey) publicKey).getModulus().bitLength();
                        } else if (publicKey instanceof ECKey) {
                            // For EC keys the size is the bit length of the curve's group order.
                            keySize = ((ECKey) publicKey).getParams().getOrder().bitLength();
                        } else if (publicKey instanceof DSAKey) {
                            DSAParams dsaParams = ((DSAKey) publicKey).getParams();
                            // DSA parameters can be absent, in which case the size stays -1.
                            if (dsaParams != null) {
                                keySize = dsaParams.getP().bitLength();
                            }
                        }
                        String keySizeDescription = (keySize != -1) ? String.valueOf(keySize) : "n/a";
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " key size (bits): "
                                                + keySizeDescription);
                        byte[] encodedKey = publicKey.getEncoded();
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " public key SHA-256 digest: "
                                                );
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " public key SHA-1 digest: "
                                                );
                        System.out
                                .println(
                                        "Signer #" + signerNumber
                                                + " public key MD5 digest: "
                                                );
                    }
                }
            } else {
                System.err.println("DOES NOT VERIFY");
            }

            if (!isVerified) {
                // A failed verification returns from the method.
                return;
            }
        } catch (Exception e) {
            // Exceptions from verification, certificate encoding or printing all land here and are
            // not rethrown.
            String msg = e.getMessage();
            msg.endsWith(".");
        }
    }

    private static void waitForNextTask() {
        ReentrantLock lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        PriorityQueue queue = new PriorityQueue<>();
        Thread thread = null;

        try {
            // The lock is taken before the try so that the finally's unlock runs only after the
            // lock is actually held; an interrupt here returns without it.
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }

        try {
            while (true) {
                thread = null;
                do {
                    // With a freshly created queue, peek() returns null on the first pass, so the
                    // method returns here and the finally block unlocks.
                    if (queue.peek() == null) {
                        return;
                    }

                    // The first thread to reach this point claims the waiting role and leaves the
                    // inner loop; a thread finding the role taken waits on the condition instead.
                    if (thread == null) {
                        thread = Thread.currentThread();
                        break;
                    }

                    condition.await();
                } while (true);

                try {
                    // Waits at most one nanosecond, releasing the lock meanwhile and holding it
                    // again on return.
                    condition.awaitNanos(1L);
                } finally {
                    // The current thread gives up its turn after the short wait
                    thread = null;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // When no thread holds the waiting role and work remains, one waiter is woken so the
            // queue keeps being served; the signal must come before unlock because signal() needs
            // the lock held.
            if (thread == null && queue.peek() != null) {
                condition.signal();
            }

            lock.unlock();
        }
    }

    /**
     * Created on the first call and cached; later calls return the same instance.
     */
    public static ImageOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions =
                    new ImageOptions().applyCenterCrop().autoClone();
        }
        return centerCropOptions;
    }

    private static ImageOptions centerCropOptions;
    private static ImageOptions fitCenterOptions;

    /**
     * Cached the same way as centerCrop(), in its own field.
     */
    public static ImageOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions =
                    new ImageOptions().applyFitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    private static ImageOptions centerInsideOptions;

    /**
     * Cached the same way as centerCrop(), in its own field.
     */
    public static ImageOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions =
                    new ImageOptions().applyCircleCrop().autoClone();
        }
        return circleCropOptions;
    }

    private static ImageOptions circleCropOptions;
    private static ImageOptions noTransformOptions;

    /**
     * Cached the same way as centerCrop(), in its own field.
     */
    public static ImageOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions =
                    new ImageOptions().applyCenterInside().autoClone();
        }
        return centerInsideOptions;
    }

    /**
     * Cached the same way as centerCrop(), in its own field.
     */
    public static ImageOptions dontTransform() {
        if (noTransformOptions == null) {
            noTransformOptions =
                    new ImageOptions().applyDontTransform().autoClone();
        }
        return noTransformOptions;
    }

    /**
     * Uses nonAnimatedOptions, a different field from the one withAnimation(false) fills, so the
     * two calls keep separate instances.
     */
    public static ImageOptions dontAnimate() {
        if (nonAnimatedOptions == null) {
            nonAnimatedOptions =
                    new ImageOptions().applyDontAnimate().autoClone();
        }
        return nonAnimatedOptions;
    }

    /**
     * A square override: withSize(100) calls override(100, 100).
     */
    public static ImageOptions withSize(int size) {
        return withOverrideSize(size, size);
    }

    /**
     * Unlike the cached factories above, this and the factories below start from a new
     * ImageOptions on each call.
     */
    public static ImageOptions withOverrideSize(int width, int height) {
        return new ImageOptions().override(width, height);
    }

    /**
     * Each boolean value has its own lazily filled cache field, so true and false return two
     * distinct shared instances.
     */
    public static ImageOptions withAnimation(boolean isAnimationEnabled) {
        if (isAnimationEnabled) {
            if (animatedOptions == null) {
                animatedOptions =
                        new ImageOptions().applyAnimation(true).autoClone();
            }
            return animatedOptions;
        } else {
            if (dontAnimateOptions == null) {
                dontAnimateOptions =
                        new ImageOptions().applyAnimation(false).autoClone();
            }
            return dontAnimateOptions;
        }
    }

    private static ImageOptions nonAnimatedOptions;

    private static ImageOptions dontAnimateOptions;

    public static ImageOptions withResourceLoader(ResourceLoader resourceLoader) {
        return new ImageOptions().resourceLoader(resourceLoader);
    }

    public static <T> ImageOptions withOption(DigestKey<T> option, T value) {
        return new ImageOptions().set(option, value);
    }

    public static ImageOptions withSignature(Key signatureKey) {
        return new ImageOptions().signature(signatureKey);
    }

    public static ImageOptions withFrame(long frame) {
        return new ImageOptions().frame(frame);
    }

    public static ImageOptions withCacheStrategy(AccessPolicy cacheStrategy) {
        return new ImageOptions().cacheStrategy(cacheStrategy);
    }

    public static ImageOptions withPriority(Priority priority) {
        return new ImageOptions().priority(priority);
    }

    public static ImageOptions withTransformation(BitmapTransformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    public static ImageOptions withError(int resourceId) {
        return new ImageOptions().error(resourceId);
    }

    public static ImageOptions withScaleStrategy(DownsampleStrategy scaleStrategy) {
        return new ImageOptions().scaleStrategy(scaleStrategy);
    }

    public static ImageOptions withPlaceholder(int resourceId) {
        return new ImageOptions().placeholder(resourceId);
    }

    public static ImageOptions withDecodeClass(Class<?> decodeClass) {
        return new ImageOptions().decode(decodeClass);
    }

    public static ImageOptions withPlaceholder(Drawable drawable) {
        return new ImageOptions().placeholder(drawable);
    }

    public static ImageOptions withTimeout(int timeout) {
        return new ImageOptions().timeout(timeout);
    }

    public static ImageOptions withError(Drawable drawable) {
        return new ImageOptions().error(drawable);
    }

    public static ImageOptions withEncodeFormat(Bitmap.CompressFormat format) {
        return new ImageOptions().encodeFormat(format);
    }

    public static ImageOptions withSizeMultiplier(float multiplier) {
        return new ImageOptions().sizeMultiplier(multiplier);
    }

    public static ImageOptions withEncodeQuality(int quality) {
        return new ImageOptions().encodeQuality(quality);
    }

    public final void validateNumber() {

        char strChar;
        boolean hasDecimalPoint = false;
        long accumulatedValue = 0L;

        int leadingCharIsDigitFlag = 0;
        // The characters scanned are fixed here; the first, 'a', is not a digit, '.', 'e' or 'E',
        // so either branch throws NumberFormatException on its first step.
        char[] characterArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int charArrayLength = characterArray.length;

        try {
            int index = 0;
            // An empty array fails at index 0 with ArrayIndexOutOfBoundsException, which the catch
            // at the end turns into NumberFormatException.
            if (characterArray[0] == '-' || characterArray[0] == '+') {
                // A leading sign is skipped and not counted; "+" alone leaves nothing to scan and
                // fails the digit-count check.
                index = 1;
                charArrayLength--;
            }

            // A random choice between accumulating a long value and copying digit characters into
            // a buffer.
            boolean willReturnWithoutResult = new Random().nextBoolean();
            if (willReturnWithoutResult) {

                while (charArrayLength > 0) {
                    strChar = characterArray[index];
                    if (strChar != '0') {
                        if (strChar >= '1' && strChar <= '9') {
                            strChar -= '0';
                            // The count is not advanced when it is 1 and nothing nonzero has been
                            // accumulated, so leading zeros collapse: "007" ends with a count of 1
                            // and a value of 7.
                            if (leadingCharIsDigitFlag == 1 && accumulatedValue == 0L) {
                                // Ignore leading zeroes
                            } else {
                                leadingCharIsDigitFlag++;
                            }
                            // The decimal point is not stored in the value, so "12.5" accumulates
                            // 125 with a count of 3.
                            accumulatedValue = (accumulatedValue * 10L) + (long) strChar;
                        } else if (strChar == '.') {
                            if (hasDecimalPoint) {
                                throw new NumberFormatException();
                            }
                            hasDecimalPoint = true;
                        } else if (Character.isDigit(strChar)) {
                            strChar = (char) Character.digit(strChar, 10);
                            if (strChar == 0) {
                                if (leadingCharIsDigitFlag == 0) {
                                    leadingCharIsDigitFlag = 1;
                                } else if (accumulatedValue != 0L) {
                                    accumulatedValue *= 10L;
                                    leadingCharIsDigitFlag++;
                                }
                            } else {
                                if (leadingCharIsDigitFlag == 1 && accumulatedValue == 0L) {
                                    // Ignore leading zeroes
                                } else {
                                    leadingCharIsDigitFlag++;
                                }
                                accumulatedValue = (accumulatedValue * 10L) + (long) strChar;
                            }
                        } else {
                            if (strChar == 'e' || strChar == 'E') {
                                // Scanning stops at an exponent marker, keeping the digits before
                                // it, so "5e3" ends with a value of 5.
                                break;
                            }
                            throw new NumberFormatException();
                        }
                    } else if (leadingCharIsDigitFlag == 0) {
                        leadingCharIsDigitFlag = 1;
                    } else if (accumulatedValue != 0L) // Insert zeroes
                    {
                        accumulatedValue *= 10L;
                        leadingCharIsDigitFlag++;
                    }
                    index++;
                    charArrayLength--;
                }


                // Reached when no digit was counted, as for "." or a bare sign.
                if (leadingCharIsDigitFlag == 0) {
                    throw new NumberFormatException();
                }
            } else {
                // Sized to the characters left after the sign, which bounds how many digits can be
                // stored.
                char[] numberArray = new char[charArrayLength];
                int numberLength = 0;

                while (charArrayLength > 0) {
                    char numberChar = characterArray[index];
                    if ((numberChar >= '0' && numberChar <= '9') || Character.isDigit(numberChar)) {
                        if (numberChar != '0' && Character.digit(numberChar, 10) != 0) {
                            if (leadingCharIsDigitFlag == 1 && numberLength == 0) {
                                // Ignore leading zeroes
                            } else {
                                leadingCharIsDigitFlag++;
                            }
                            numberArray[numberLength++] = numberChar;
                        } else if (leadingCharIsDigitFlag == 0) {
                            // A leading zero is written without advancing numberLength, so the
                            // next stored digit overwrites it.
                            numberArray[numberLength] = numberChar;
                            leadingCharIsDigitFlag = 1;
                        } else if (numberLength != 0) // Insert zeroes
                        {
                            // Zeros are kept only once a nonzero digit has been stored, as in
                            // "100".
                            numberArray[numberLength++] = numberChar;
                            leadingCharIsDigitFlag++;
                        }
                    } else if (numberChar == '.') {

                        if (hasDecimalPoint) {
                            throw new NumberFormatException();
                        }
                        hasDecimalPoint = true;
                    } else {
                        if (numberChar == 'e' || numberChar == 'E') {
                            break;
                        }
                        throw new NumberFormatException();
                    }
                    index++;
                    charArrayLength--;
                }

                if (leadingCharIsDigitFlag == 0) {
                    throw new NumberFormatException();
                }
            }

        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

}
