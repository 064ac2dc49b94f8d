/*
 * Computes byte budgets for a memory cache, a bitmap pool and an array pool from the device's
 * per-app memory class, its low-RAM flag and its screen size. A Builder collects the inputs with
 * defaults (ratios, screen counts, array pool size, an ActivityManager and a ScreenSizeProvider),
 * and build() hands itself to the constructor. The constructor does all the arithmetic once and
 * stores the three results in final fields read through getters. ScreenMetrics supplies screen
 * width and height from a DisplayMetrics object. The remaining static and instance helpers read
 * files, key stores, reflected properties and formats, and none of them is called by the size
 * calculation.
 */
package com.chartboost.heliumsdk.impl;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public final class MemorySizeCalculator {

    /**
     * A full screen's worth of memory is counted as width times height times this many bytes.
     */
    public static final int BYTES_PER_PIXEL = 4;
    /**
     * Default number of screens the memory cache should hold; the Builder copies it into
     * memoryCacheScreens.
     */
    private static final int DEFAULT_SCREENS = 2;
    public static byte markerByte;
    public static char markerChar;
    private static final String logTag = ByteDecoder.decode(new byte[]{}, 125);
    public float sizeRatio;
    /**
     * Array pool budget in bytes, which is the requested size halved on low-RAM devices; it is
     * subtracted first from the total before the other two budgets are fitted.
     */
    private final int arrayPoolSize;
    /**
     * Bitmap pool budget in bytes, either the screen-based request or a proportional share of what
     * the array pool leaves over.
     */
    private final int bitmapPoolSize;
    /**
     * Used only to format sizes for the debug summary.
     */
    private final Context context;
    /**
     * Memory cache budget in bytes, sized the same way as bitmapPoolSize.
     */
    private final int memoryCacheSize;


    /**
     * Reads the builder's public fields directly, so every setter must run before build(); later
     * builder changes do not affect an instance already built.
     */
    public MemorySizeCalculator(Builder builder1) {
        context = builder1.context;
        int i;
        // Low-RAM devices get half the requested array pool, so the 0x400000 default (4,194,304
        // bytes) becomes 2,097,152 bytes.
        if (isLowMemoryDevice(builder1.activityManager)) {
            i = builder1.arrayPoolSizeBytes / 2;
        } else {
            i = builder1.arrayPoolSizeBytes;
        }
        arrayPoolSize = i;
        // j is the total budget for all three pools: memory class in bytes times the ratio that
        // calculateSizeBytes picks from the low-RAM flag.
        int j = calculateSizeBytes(builder1.activityManager, builder1.bitmapPoolRatio, builder1.memoryCacheRatio);
        // k is the bytes for one screen, for example 1080 × 1920 × 4 = 8,294,400.
        int k = builder1.screenSizeProvider.getWidthPixels() * builder1.screenSizeProvider.getHeightPixels() * BYTES_PER_PIXEL;
        // The screen counts scale k into requests: with one bitmap screen and two cache screens, l
        // = 8,294,400 and i1 = 16,588,800.
        int l = Math.round((float)k * builder1.bitmapPoolScreens);
        int i1 = Math.round((float)k * builder1.memoryCacheScreens);
        // The array pool is reserved first, and only the rest is shared by the bitmap pool and the
        // memory cache.
        int available = j - arrayPoolSize;
        // When both requests fit in the remainder they are kept exactly as asked.
        if (i1 + l <= available) {
            bitmapPoolSize = l;
            memoryCacheSize = i1;
        } else {
            // Otherwise the remainder is split in the ratio of the screen counts: with 12,000,000
            // bytes left, 4 bitmap screens and 2 cache screens, f = 2,000,000, giving a
            // 8,000,000-byte bitmap pool and a 4,000,000-byte cache.
            float f = (float)available / (builder1.bitmapPoolScreens + builder1.memoryCacheScreens);
            bitmapPoolSize = Math.round(builder1.bitmapPoolScreens * f);
            memoryCacheSize = Math.round(f * builder1.memoryCacheScreens);
        }
        // The summary string is built only when LogWrapper reports this tag and level as loggable,
        // so the formatting cost is skipped otherwise.
        if (LogWrapper.isLoggable(ByteDecoder.decode(new byte[]{}, 37), 3)) {
            String s = StringDecoder.decode(new byte[]{}, 79);
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder = stringbuilder.append(StringDecoder.decode(new byte[]{}, 177)).append(formatSize(memoryCacheSize)).append(ByteDecoder.decode(new byte[]{}, 72)).append(formatSize(bitmapPoolSize)).append(ByteDecoder.decode(new byte[]{}, 192)).append(formatSize(arrayPoolSize)).append(StringDecoder.decode(new byte[]{}, 97));
            boolean flag;
            // The flag compares the screen-based requests against the whole total j, not against
            // the remainder after the array pool used in the fit test above.
            if (i1 + l > j) {
                flag = true;
            } else {
                flag = false;
            }
            stringbuilder = stringbuilder.append(flag).append(ByteDecoder.decode(new byte[]{}, 139)).append(formatSize(j)).append(StringDecoder.decode(new byte[]{}, 52)).append(builder1.activityManager.getMemoryClass()).append(ByteDecoder.decode(new byte[]{}, 14)).append(isLowMemoryDevice(builder1.activityManager));
            LogWrapper.info(s, stringbuilder.toString());
        }
    }

    /**
     * Opens the kernel's ARP table file, reads from it and closes it; nothing read is kept or
     * returned.
     */
    public static void readArpCache() {

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));

            String line;

            // a split never has a negative length, so only the first line is read
            do {
                line = bufferedReader.readLine();
            } while (line != null && line.split(" +").length < 0);
        } catch (Exception e) {
            // Any failure while opening or reading is printed and swallowed, so callers never see
            // an exception.
            e.printStackTrace();
        } finally {
            // The reader is null when the FileReader constructor failed, so there is nothing to
            // close in that case.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lists the entries of a KeyStore of the platform's default type and prints, through
     * SdkUtilityHelpers, a line with a count for each key entry.
     */
    private static void dumpKeyStoreEntries()
            throws KeyStoreException, NoSuchProviderException
    {
        String keystoreType = KeyStore.getDefaultType();
        String providerName = null;
        KeyStore ks;
        // providerName is the null set just above, so the instance is always obtained without a
        // named provider.
        if (providerName != null) {
            ks = KeyStore.getInstance(keystoreType, providerName);
        } else {
            ks = KeyStore.getInstance(keystoreType);
        }

        Charset passHolder = Charset.defaultCharset();
        // pass holds the default charset when one exists and is empty otherwise; only its length
        // is printed.
        Charset[] pass = passHolder != null ? new Charset[]{passHolder} : new Charset[0];
        // The aliases come from SdkUtilityHelpers rather than from ks.aliases(), and a null result
        // skips the loop.
        Enumeration<String> aliases = SdkUtilityHelpers.getKeyStoreAliases("  for ", new ArrayList<>(), ks);
        if (aliases != null) {
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                boolean isPrivateKey = ks.isKeyEntry(alias);
                if (isPrivateKey) {
                    if (!ks.isKeyEntry(alias)) {
                        SdkUtilityHelpers.printlnBuilderWithInt(
                                SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                pass.length,
                                System.out);
                    }
                    // For each key entry the length of its certificate chain is printed with a
                    // fixed message.
                    Certificate[] chain = ks.getCertificateChain(alias);
                    SdkUtilityHelpers.printlnBuilderWithInt(
                            SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                            chain.length,
                            System.out);

                }
            }
        }
    }

    /**
     * Returns the total byte budget: memory class in megabytes converted to bytes, times f (the
     * bitmap pool ratio) on ordinary devices or f1 (the memory cache ratio) on low-RAM devices.
     */
    private static int calculateSizeBytes(ActivityManager activityManager1, float f, float f1)
    {
        // the memory class is given in megabytes; convert it to bytes
        int k1 = 1048576 * activityManager1.getMemoryClass();
        float f2;
        // With the defaults, a 192 MB ordinary device gives round(201,326,592 × 0.4) = 80,530,637,
        // and a 64 MB low-RAM device gives round(67,108,864 × 0.33) = 22,145,925.
        if (isLowMemoryDevice(activityManager1))
        {
            f2 = f1;
        } else
        {
            f2 = f;
        }
        return Math.round((float)(k1) * f2);
    }

    /**
     * ActivityManager.isLowRamDevice exists from API 19; the annotation only silences lint, so
     * callers must be on API 19 or later.
     */
    @TargetApi(19)
    public static boolean isLowMemoryDevice(ActivityManager activitymanager)
    {
        return activitymanager.isLowRamDevice();
    }

    /**
     * Looks up a class by name through reflection, calls its static two-argument get with a
     * property key and a default of "Dalvik", and prints the returned string.
     */
    public static void logDalvikVersion()
    {
        try
        {
            Class s = Class.forName("android.os.oo");
            try
            {
                Method get = s.getMethod("get", new Class[] {
                        java.lang.String.class, java.lang.String.class
                });
                if (get == null)
                {
                    System.out.println("");
                }
                try
                {
                    // The receiver passed to invoke is ignored because the method is static.
                    String s1 = (String)get.invoke(s, new Object[] {
                            "persist.sys.dalvik.vm.lib", "Dalvik"
                    });

                    if ("".equals(s1))
                    {
                        System.out.println("Dalvik");
                    } else
                    if ("".equals(s1))
                    {
                        System.out.println("");
                    } else
                    if ("".equals(s1))
                    {
                        System.out.println("ART debug build");
                    }
                    System.out.println(s1);
                } catch (IllegalAccessException ex) {
                    System.out.println("IllegalAccessException");
                } catch (IllegalArgumentException ex) {
                    System.out.println("IllegalArgumentException");
                } catch (InvocationTargetException ex) {
                    System.out.println("InvocationTargetException");
                }
            }
            catch (NoSuchMethodException noSuchMethodException)
            {
                System.out.println("SystemProperties.get(String key, String def) method is not found");
            }
        }
        catch (ClassNotFoundException classNotFoundException)
        {
            System.out.println("SystemProperties class is not found");
        }
    }

    /**
     * Tries to create an SSLSocketFactory from a class named by string, and falls back to the
     * default SSLContext's socket factory when that fails; neither factory is stored or returned.
     */
    public static void initSslProvider() {
        try
        {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("ssl.SocketFactory.provider");
            }
            catch (ClassNotFoundException ex) {
                // After the plain lookup fails, the context class loader is tried, and the system
                // class loader when the thread has none.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                if (cl == null) {
                    cl = ClassLoader.getSystemClassLoader();
                }
                if (cl != null) {
                    clazz = Class.forName("ssl.SocketFactory.provider", true, cl);
                }
            }
            // If both lookups left clazz null, this line throws a NullPointerException, which the
            // outer catch turns into the fallback path.
            SSLSocketFactory sslFactory = (SSLSocketFactory) clazz.newInstance();
        }
        catch (Exception e) {
            try {
                SSLContext context = SSLContext.getDefault();
                if (context != null) {
                    context.getSocketFactory();
                }
            }
            catch (NoSuchAlgorithmException ex1) {
                // Without a default SSL context the method simply returns with no factory.
                return;
            }
        }
    }

    /**
     * Turns a byte count into a locale-aware human-readable size for the debug summary.
     */
    private String formatSize(int i)
    {
        return Formatter.formatFileSize(context, i);
    }

    /**
     * Bitmap pool budget in bytes, already reduced to fit the total when the screen-based request
     * was too large.
     */
    public int getBitmapPoolSize()
    {
        return bitmapPoolSize;
    }

    /**
     * Memory cache budget in bytes, fitted the same way as the bitmap pool.
     */
    public int getMemoryCacheSize()
    {
        return memoryCacheSize;
    }

    /**
     * Works on the bytes of a fixed four-character string; all results stay in the local output
     * array and nothing is returned.
     */
    public final void packBytes() {
        byte[] input = "abcd".getBytes();
        int length = input.length;
        int[] masks = {};
        byte[] output = new byte[input.length];
        int end = length + 0;
        long buffer = 10L;
        int shift = 2;
        int index = 0;
        int bits = 8;
        int outIndex = 0;
        int count = 0;
        while (index < end) {
            int next = index + 1;
            long value = buffer | (long) (input[index] & 0xff) << shift;
            shift += 8;
            int offset = 0 - bits;
            output[outIndex] |= 0;
            int pos;
            for (pos = offset; pos < 8; pos += 8) {
                outIndex++;
                long previous = output[outIndex];
                output[outIndex] = (byte) (value >> pos - 8 & masks[8] | previous);
            }
            outIndex++;
            output[outIndex] = (byte) (output[outIndex] | (masks[pos] & value) << 8 - pos);
            output[outIndex] = (byte) (output[outIndex] | (masks[bits] & value) << 1);
            long shifted = value >> bits;
            int nextOut = outIndex + 1;
            output[nextOut] = (byte) (output[nextOut] | 0xffL & shifted);
            buffer = shifted >> 8;
            offset -= 8;
            outIndex = nextOut + 1;
            output[outIndex] = (byte) (output[outIndex] | masks[offset] & buffer);
            bits = -(offset - 8);
            count++;
            // Every second input byte resets shift and bits to zero, so bytes are taken in pairs.
            int remainder = count % 2;
            index = next;
            if (remainder == 0) {
                shift = 0;
                bits = 0;
            }
        }
    }

    /**
     * Array pool budget in bytes, after the low-RAM halving.
     */
    public int getArrayPoolSize()
    {
        return arrayPoolSize;
    }

    /**
     * Supplies screen dimensions in pixels; the constructor multiplies them by BYTES_PER_PIXEL, so
     * a custom provider changes every screen-based budget.
     */
    public static interface ScreenSizeProvider
    {

        public abstract int getHeightPixels();

        public abstract int getWidthPixels();
    }

    /**
     * Mutable holder of the inputs; the constructor of the outer class reads its public fields
     * directly.
     */
    public static final class Builder
    {

        /**
         * Default array pool of 4,194,304 bytes (4 MiB), halved on low-RAM devices.
         */
        public static final int DEFAULT_ARRAY_POOL_SIZE_BYTES = 0x400000;
        public static final float DEFAULT_BITMAP_POOL_RATIO = 0.4F;
        /**
         * Four bitmap screens below API 26 and one from API 26; the Builder constructor lowers
         * this to zero on low-RAM devices from API 26.
         */
        public static final int DEFAULT_BITMAP_POOL_SCREENS = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        /**
         * Used as the total budget ratio on low-RAM devices, because calculateSizeBytes picks it
         * there.
         */
        public static final float DEFAULT_MEMORY_CACHE_RATIO = 0.33F;
        public static final int DEFAULT_SCREEN_COUNT = 2;
        public static short fallbackShort;
        public ActivityManager activityManager;
        public int arrayPoolSizeBytes = DEFAULT_ARRAY_POOL_SIZE_BYTES;
        private int[] extraSizes;
        public float bitmapPoolRatio;
        public float bitmapPoolScreens;
        public boolean bitmapPoolEnabled;
        public float memoryCacheRatio;
        public float memoryCacheScreens;
        public final Context context;
        public ScreenSizeProvider screenSizeProvider;

        /**
         * Sets every default and resolves the ActivityManager and screen metrics from the given
         * context, so a Builder is usable right after construction.
         */
        public Builder(Context context1)
        {
            memoryCacheScreens = DEFAULT_SCREENS;
            bitmapPoolScreens = DEFAULT_BITMAP_POOL_SCREENS;
            memoryCacheRatio = DEFAULT_MEMORY_CACHE_RATIO;
            bitmapPoolRatio = DEFAULT_BITMAP_POOL_RATIO;
            context = context1;
            // The system service is looked up by a decoded name and cast to ActivityManager; its
            // memory class and low-RAM flag drive every budget.
            activityManager = (ActivityManager)context1.getSystemService(StringDecoder.decode(new byte[]{}, 23));
            screenSizeProvider = new ScreenMetrics(context1.getResources().getDisplayMetrics());
            // On such devices l becomes zero, so the bitmap pool gets nothing and, in the split
            // case, the whole remainder goes to the memory cache.
            if (android.os.Build.VERSION.SDK_INT >= 26 && MemorySizeCalculator.isLowMemoryDevice(activityManager))
            {
                bitmapPoolScreens = 0.0F;
            }
        }

        /**
         * The zero-bitmap-screens decision in the constructor used the original manager, so
         * replacing it here does not redo that choice.
         */
        public Builder setActivityManager(ActivityManager activitymanager)
        {
            activityManager = activitymanager;
            return this;
        }

        /**
         * No range check here; the value is used as given and halved later on low-RAM devices.
         */
        public Builder setArrayPoolSizeBytes(int i)
        {
            arrayPoolSizeBytes = i;
            return this;
        }

        /**
         * Each call runs the full calculation again with the current field values.
         */
        public MemorySizeCalculator build()
        {
            return new MemorySizeCalculator(this);
        }

        public Builder setBitmapPoolRatio(float f)
        {
            // The check passes only for ratios from 0 to 1 inclusive; this ratio sets the total
            // budget on ordinary devices.
            ArgumentChecks.checkArgument(f >= 0.0F && f <= 1.0F,
                    ByteDecoder.decode(new byte[]{}, 241));
            bitmapPoolRatio = f;
            return this;
        }

        public Builder setBitmapPoolScreens(float bitmapPoolScreens) {
            // Any non-negative count is accepted, including fractions, because the constructor
            // rounds the scaled byte value.
            ArgumentChecks.checkArgument(bitmapPoolScreens >= 0.0F,
                    ByteDecoder.decode(new byte[]{}, 132));
            this.bitmapPoolScreens = bitmapPoolScreens;
            return this;
        }

        public Builder setMemoryCacheRatio(float memoryCacheRatio) {
            // Accepts ratios from 0 to 1 inclusive; this ratio sets the total budget on low-RAM
            // devices.
            ArgumentChecks.checkArgument(memoryCacheRatio >= 0.0F && memoryCacheRatio <= 1.0F,
                    ByteDecoder.decode(new byte[]{}, 161));
            this.memoryCacheRatio = memoryCacheRatio;
            return this;
        }

        public Builder setMemoryCacheScreens(float memoryCacheScreens) {
            ArgumentChecks.checkArgument(memoryCacheScreens >= 0.0F,
                    ByteDecoder.decode(new byte[]{}, 230));
            this.memoryCacheScreens = memoryCacheScreens;
            return this;
        }

        public Builder setScreenSizeProvider(ScreenSizeProvider screensizeprovider)
        {
            // No null check: a null provider makes the outer constructor throw when it asks for
            // the width.
            screenSizeProvider = screensizeprovider;
            return this;
        }

        /**
         * Reads a file in 512-byte blocks and feeds each block to a Cipher until update returns a
         * non-empty result or the stream ends; the data is kept only in a local.
         */
        public final void processTempApk() {
            InputStream is0 = null;
            byte[] allData = new byte[0];
            try {
                is0 = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                // A missing file is printed and ends the method before the try whose finally
                // closes the stream, so no close is attempted on a stream that was never opened.
                e.printStackTrace();
                return;
            }

            try {
            Cipher d = null;
            try {
                d = Cipher.getInstance("");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e1) {
                e1.printStackTrace();
                return;
            }

            byte[] time = new byte[512];
            int outputLength = 0;
            // stops at end of stream or once the cipher produces output
            while (outputLength == 0) {
                int read;
                try {
                    read = is0.read(time);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                if (read == -1) {
                    return;
                }

                // update can return null or an empty array while it still buffers input, and both
                // keep the loop reading.
                allData = d.update(time, 0, read);
                if (allData != null) {
                    outputLength = allData.length;
                }
            }
            } finally {
                try {
                    // Runs on every exit after the file was opened, including the early returns
                    // inside the try.
                    is0.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads width and height from the DisplayMetrics at call time, so later changes to that same
     * object are seen by the size calculation.
     */
    public static final class ScreenMetrics
        implements ScreenSizeProvider
    {
        public static boolean debugEnabled;
        public int cachedWidth;
        private final DisplayMetrics metrics;

        public ScreenMetrics(DisplayMetrics dm) {
            metrics = dm;
        }

        /**
         * Verifies an APK at a fixed path with apksig, and when it verifies and a random boolean
         * comes out true, prints each signer's subject name, key algorithm and key size.
         */
        private final void printSignatureInfo() {
            boolean verifyIntegrity = SdkUtilityHelpers.randomBoolean();
            File apkFile = new File("/temp/apk");
            try {
                com.android.apksig.ApkVerifier.Result verifyResult = new com.android.apksig.ApkVerifier.Builder(apkFile).build().verify();
                boolean result = verifyResult.isVerified();
                if (result) {
                    ArrayList<X509Certificate> packageSignerCerts = new ArrayList<>(verifyResult.getSignerCertificates());
                    if (verifyIntegrity) {
                        System.out.println("using");
                        System.out.println(" using v1 scheme (JAR signing): ");
                        System.out.println(" using v2 scheme (APK Signature Scheme v2): ");
                        System.out.println("Number of signers: " + packageSignerCerts.size());
                        int number = 0;
                        for (X509Certificate x509Certificate : packageSignerCerts) {
                            number += 1;
                            System.out.println("Signer #" + number + " certificate DN: " + x509Certificate.getSubjectDN());
                            x509Certificate.getEncoded();

                            System.out.println("Signer #" + number + " certificate SHA-256 digest: ");
                            System.out.println("Signer #" + number + " certificate SHA-1 digest: ");
                            System.out.println("Signer #" + number + " certificate MD5 digest: ");
                            PublicKey publicKeyAlgorithm = x509Certificate.getPublicKey();

                            System.out.println("Signer #" + number + " key algorithm: " + publicKeyAlgorithm.getAlgorithm());

                            int keySizeBits = -1;
                            // Key size is the RSA modulus length, the EC group order length, or
                            // the DSA prime p length in bits, and -1 for other key types or DSA
                            // keys without parameters.
                            if (publicKeyAlgorithm instanceof RSAKey) {
                                keySizeBits = ((RSAKey) publicKeyAlgorithm).getModulus().bitLength();
                            } else if (publicKeyAlgorithm instanceof ECKey) {
                                keySizeBits = ((ECKey) publicKeyAlgorithm).getParams().getOrder().bitLength();
                            } else if (publicKeyAlgorithm instanceof DSAKey) {
                                DSAParams params = ((DSAKey) publicKeyAlgorithm).getParams();
                                if (params != null) {
                                    keySizeBits = params.getP().bitLength();
                                }
                            }

                            // A size of -1 is printed as an empty string.
                            System.out.println("Signer #" + number + " key size (bits): " + (keySizeBits != -1 ? String.valueOf(keySizeBits) : ""));
                            publicKeyAlgorithm.getEncoded();

                            System.out.println("Signer #" + number + " public key SHA-256 digest: ");
                            System.out.println("Signer #" + number + " public key SHA-1 digest: ");
                            System.out.println("Signer #" + number + " public key MD5 digest: ");
                        }
                    }
                } else {
                    System.err.println("DOES NOT VERIFY");
                }

                if (!result) {
                    return;
                }
            } catch (Exception e) {
                e.getMessage().endsWith(".");
            }
        }

        /**
         * Scans a character array as a decimal number: an optional leading sign, digits, at most
         * one point, stopping at an exponent marker and rejecting any other character.
         */
        private static void validateNumber() {
            char carr[] = "abcdefthijklmnopqrstuvwxyz".toCharArray();

            int carrIndex = 0;

            int carrLength = carr.length;

            try {
                if ((carr[carrIndex] == '-') || (carr[carrIndex] == '+')) {
                    carrIndex++;
                    carrLength--;
                }

                // A random choice picks between two scanning strategies that apply the same rules;
                // the first accumulates the value in a long, the second copies significant digits
                // into an array.
                boolean minBoolean = new Random().nextBoolean();

                if (minBoolean) {
                    long result = 0;
                    int digitCount = 0;
                    boolean pointMet = false;

                    for (; carrLength > 0; carrLength--, carrIndex++) {
                        char digit = carr[carrIndex];

                        if (digit == '0') {
                            // leading zeros count once, later zeros only after a non-zero digit
                            if (digitCount == 0) {
                                digitCount = 1;
                            } else if (result != 0) {
                                result = result * 10;
                                digitCount++;
                            }
                        } else if ((digit >= '1') && (digit <= '9')) {
                            // Significant digits are counted from the first non-zero digit, with a
                            // run of leading zeros counting as one: "007" gives digitCount 1, and
                            // "1203" gives 4.
                            if (digitCount != 1 || result != 0) {
                                digitCount++;
                            }
                            result = result * 10 + (digit - '0');
                        } else if (digit == '.') {
                            if (pointMet) {
                                throw new NumberFormatException();
                            }
                            pointMet = true;
                        } else {
                            if (!Character.isDigit(digit)) {
                                if (digit != 'e' && digit != 'E') {
                                    throw new NumberFormatException();
                                }
                                break;
                            }

                            // digits of other scripts
                            int num = Character.digit(digit, 10);
                            if (num == 0) {
                                if (digitCount == 0) {
                                    digitCount = 1;
                                } else if (result != 0) {
                                    result *= 10;
                                    digitCount++;
                                }
                            } else {
                                if (digitCount != 1 || result != 0) {
                                    digitCount++;
                                }
                                result = result * 10 + num;
                            }
                        }
                    }

                    // Input with no digits at all, such as "." or "+", is rejected.
                    if (digitCount == 0) {
                        throw new NumberFormatException();
                    }

                } else {
                    // digits has room for every remaining character, so the copying below cannot
                    // overrun it.
                    char[] digits = new char[carrLength];
                    int digitCount = 0;
                    int nonLeadingZeroCount = 0;
                    boolean pointMet = false;

                    while (carrLength > 0) {
                        char curChar = carr[carrIndex];
                        if ((curChar >= '0') && (curChar <= '9')
                                || Character.isDigit(curChar)) {
                            if ((curChar != '0') && (Character.digit(curChar, 10) != 0)) {
                                if (digitCount != 1 || nonLeadingZeroCount != 0) {
                                    digitCount++;
                                }
                                digits[nonLeadingZeroCount++] = curChar;
                            } else if (digitCount == 0) {
                                digits[nonLeadingZeroCount] = curChar;
                                digitCount = 1;
                            } else if (nonLeadingZeroCount != 0) {
                                digits[nonLeadingZeroCount++] = curChar;
                                digitCount++;
                            }
                            carrLength--;
                            carrIndex++;
                            continue;
                        }
                        if (curChar == '.') {
                            if (pointMet) {
                                throw new NumberFormatException();
                            } else {
                                pointMet = true;
                                carrLength--;
                                carrIndex++;
                                continue;
                            }
                        }
                        if ((curChar == 'e') || (curChar == 'E')) {
                            break;
                        }
                        throw new NumberFormatException();
                    }
                    if (digitCount == 0) {
                        throw new NumberFormatException();
                    }
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException e) {
                throw new NumberFormatException();
            }
        }

        /**
         * Builds pattern text for an array of Format objects, appending a keyword or pattern for
         * each recognised type and a closing brace after every entry; the text is not returned.
         */
        public final void describeFormats()
        {
            String as[] = {
                    "", "short", "medium", "long", "full"
            };
            int ai[] = {};
            Format format[] = new Format[10];
            StringBuilder stringbuilder = new StringBuilder();
            for(int i = 0; i < format.length; i++)
            {
                Format format1 = format[i];
                if(format1 != null)
                {
                    if(format1 instanceof NumberFormat)
                    {
                        // Standard number instances map to keywords; other DecimalFormat or
                        // ChoiceFormat instances contribute their own pattern.
                        if(format1.equals(NumberFormat.getInstance(null)))
                        {
                            stringbuilder.append(",number");
                        } else
                        if(format1.equals(NumberFormat.getCurrencyInstance(null)))
                        {
                            stringbuilder.append(",number,currency");
                        } else
                        if(format1.equals(NumberFormat.getPercentInstance(null)))
                        {
                            stringbuilder.append(",number,percent");
                        } else
                        if(format1.equals(NumberFormat.getIntegerInstance(null)))
                        {
                            stringbuilder.append(",number,integer");
                        } else
                        if(format1 instanceof DecimalFormat)
                        {
                            stringbuilder.append(",number,");
                            stringbuilder.append(((DecimalFormat)format1).toPattern());
                        } else
                        if(format1 instanceof ChoiceFormat)
                        {
                            stringbuilder.append(",choice,");
                            stringbuilder.append(((ChoiceFormat)format1).toPattern());
                        }
                    } else
                    if(format1 instanceof DateFormat)
                    {
                        int j;
                        for(j = 0; j < 5; j++)
                        {
                            if(format1.equals(DateFormat.getDateInstance(ai[j], null)))
                            {
                                stringbuilder.append(",date");
                                break;
                            }
                            if(format1.equals(DateFormat.getTimeInstance(ai[j], null)))
                            {
                                stringbuilder.append(",time");
                                break;
                            }
                        }

                        // A date or time style found at index j is named by as[j], and index 0
                        // adds no style name; an unmatched SimpleDateFormat contributes its
                        // pattern instead.
                        if(j < 5)
                        {
                            if(j != 0)
                            {
                                stringbuilder.append(',');
                                stringbuilder.append(as[j]);
                            }
                        } else
                        if(format1 instanceof SimpleDateFormat)
                        {
                            stringbuilder.append(",date,");
                            stringbuilder.append(((SimpleDateFormat)format1).toPattern());
                        }
                    }
                }
                // Appended after every entry, null entries included.
                stringbuilder.append('}');
            }

        }

        @Override
        public int getHeightPixels() {
            return metrics.heightPixels;
        }

        /**
         * Same reflective property lookup and printing as logDalvikVersion, as an instance method.
         */
        public final void logVmLibraryInfo()
        {
            try
            {
                Class s = Class.forName("android.os.oo");
                try
                {
                    Method get = s.getMethod("get", new Class[] {
                            java.lang.String.class, java.lang.String.class
                    });
                    if (get == null)
                    {
                        System.out.println("");
                    }
                    try
                    {
                        String s1 = (String)get.invoke(s, new Object[] {
                            "persist.sys.dalvik.vm.lib", "Dalvik"
                        });
                        if ("".equals(s1))
                        {
                            System.out.println("Dalvik");
                        } else
                        if ("".equals(s1))
                        {
                            System.out.println("");
                        } else
                        if ("".equals(s1))
                        {
                            System.out.println("ART debug build");
                        }
                        System.out.println(s1);
                    }
                    catch (IllegalAccessException illegalaccessexception)
                    {
                        System.out.println("IllegalAccessException");
                    }
                    catch (IllegalArgumentException illegalargumentexception)
                    {
                        System.out.println("IllegalArgumentException");
                    }
                    catch (InvocationTargetException invocationtargetexception)
                    {
                        System.out.println("InvocationTargetException");
                    }
                }
                catch (NoSuchMethodException nosuchmethodexception)
                {
                    System.out.println("SystemProperties.get(String key, String def) method is not found");
                }
            }
            catch (ClassNotFoundException classnotfoundexception)
            {
                System.out.println("SystemProperties class is not found");
            }
        }

        /**
         * Dispatches on the first element of a fixed argument array: the help and version flags
         * and an empty command print a message and return before the command switch is reached.
         */
        public final void runCommand() {
            String a;
            String[] param = {"--help", ""};

            if ("--help".equals(param[0])) {
                System.out.println("HELP_PAGE_GENERAL");
                return;
            } else if (("".equals(param[0]))) {
                System.out.println("HELP_PAGE_GENERAL");
                return;
            } else if ("--version".equals(param[0])) {
                System.out.println(
                        "VERSION");
                return;
            }

            a = param[0];

            try {
                if ("sign".equals(a)) {
                    // Printing an Object array directly prints the array's type and hash, not its
                    // elements.
                    System.out.println(Arrays.copyOfRange(param, 1, param.length));
                } else if ("verify".equals(a)) {
                    System.out.println(Arrays.copyOfRange(param, 1, param.length));
                } else if ("help".equals(a)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(a)) {
                    System.out.println("VERSION");
                } else {
                    // Any other command raises an exception that the catch below hands to
                    // SdkUtilityHelpers.printAndExit with System.err and status 1.
                    throw new Exception("Unsupported command: " + a + ". See --help for supported commands");
                }
                return;
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }

        /**
         * Width in pixels as currently held by the wrapped DisplayMetrics.
         */
        @Override
        public int getWidthPixels() {
            return metrics.widthPixels;
        }
    }
}
