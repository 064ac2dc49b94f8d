/*
 * Works out the device's ROM vendor and version string and keeps the answer in a static cache,
 * alongside some standalone helpers. getDeviceInfo lowercases Build.BRAND and Build.MANUFACTURER
 * and tests them with containsAny against the keyword arrays in a fixed order, where the first
 * matching array supplies the vendor. It then asks getSystemProperty for the version, using a
 * property key chosen for that vendor. getSystemProperty tries a properties file under the system
 * root directory, then a reflective lookup on older SDKs, then Build.DISPLAY, then a decoded
 * default. The first result is stored in cachedInfo and returned by every later call.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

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
import java.security.NoSuchAlgorithmException;
import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.PriorityQueue;
import java.util.Properties;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class DeviceBrandDetector {
    private static String cachedText;
    public static int[] codes;
    public static final String[] firstVendorKeywords = {
    };
    public static final String[] secondVendorKeywords = {
    };
    /**
     * Arrays with at least one entry can match in getDeviceInfo, and their first entry becomes the
     * reported vendor name; an empty array never matches, so its [0] is never read.
     */
    public static final String[] thirdVendorKeywords = {
            ByteDecoder.decode(new byte[]{}, 203),
    };
    public static final String[] fourthVendorKeywords = {
    };
    public static final String[] fifthVendorKeywords = {
    };
    public static final String[] sixthVendorKeywords = {
    };
    public static final String[] seventhVendorKeywords = {
            ByteDecoder.decode(new byte[]{}, 179),
            ByteDecoder.decode(new byte[]{}, 120),
    };
    public static final String[] eighthVendorKeywords = {
    };
    public static final String[] ninthVendorKeywords = {
    };
    public static final String[] tenthVendorKeywords = {
    };
    public static final String[] eleventhVendorKeywords = {
    };
    public static final String[] twelfthVendorKeywords = {
            StringDecoder.decode(new byte[]{}, 158),
            ByteDecoder.decode(new byte[]{}, 98),
    };
    public static final String[] thirteenthVendorKeywords = {
    };
    public static final String[] fourteenthVendorKeywords = {
    };
    public static final String[] fifteenthVendorKeywords = {
    };
    public static final String[] sixteenthVendorKeywords = {
    };
    public static final String[] seventeenthVendorKeywords = {
    };
    public static final String[] eighteenthVendorKeywords = {
    };
    public static final String[] nineteenthVendorKeywords = {
    };
    public static final String[] twentiethVendorKeywords = {
    };
    public static final String[] twentyFirstVendorKeywords = {
    };

    /** @k 缓存结果 */
    public static DeviceInfo cachedInfo = null;

    public char symbol;

    static {
        StringDecoder.decode(new byte[]{}, 138);
        ByteDecoder.decode(new byte[]{}, 36);
        StringDecoder.decode(new byte[]{}, 76);
        StringDecoder.decode(new byte[]{}, 18);
        StringDecoder.decode(new byte[]{}, 235);
        ByteDecoder.decode(new byte[]{}, 109);
        StringDecoder.decode(new byte[]{}, 142);
        ByteDecoder.decode(new byte[]{}, 33);
        ByteDecoder.decode(new byte[]{}, 35);
        StringDecoder.decode(new byte[]{}, 195);
        ByteDecoder.decode(new byte[]{}, 94);
    }

    /**
     * Every member is static, so any attempt to instantiate the class throws at once.
     */
    public DeviceBrandDetector() {
        throw new UnsupportedOperationException(ByteDecoder.decode(new byte[]{}, 243));
    }

    /**
     * Returns true as soon as one keyword is a substring of either string. An empty keywords array
     * returns false, and an empty-string keyword matches anything because contains("") is true.
     * Example: brand "abcx", manufacturer "zz", keywords {"q", "bc"} returns true on "bc". Both
     * strings must be non-null; getDeviceInfo ensures this by replacing missing values with
     * defaults first.
     */
    public static boolean containsAny(String brand, String manufacturer, String... keywords) {
        for (String k : keywords) {
            if (brand.contains(k) || manufacturer.contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** @k 获取设备信息 */
    public static DeviceInfo getDeviceInfo() {
        // The cache is checked first, so Build fields and properties are read only on the first
        // call.
        if (null != cachedInfo) {
            return cachedInfo;
        }
        // The object goes into the cache before vendor and version are set; the branches below
        // fill it in and return the same instance.
        cachedInfo = new DeviceInfo();

        String brand = null;
        // The brand is lowercased so that matching against the keyword arrays is case-insensitive
        // on the device side. Any Throwable from reading Build is swallowed, leaving brand null.
        try {
            String value = Build.BRAND;
            if (!TextUtils.isEmpty(value)) {
                brand = value.toLowerCase();
            }
        } catch (Throwable ignored) {
            // ignored
        }
        // A decoded default stands in for a missing or empty brand, so containsAny never receives
        // null.
        if (brand == null) {
            brand = ByteDecoder.decode(new byte[]{}, 38);
        }
        String manufacturer = null;
        try {
            String value = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(value)) {
                manufacturer = value.toLowerCase();
            }
        } catch (Throwable ignored) {
            // ignored
        }
        // Same fallback for the manufacturer, which also becomes the vendor name when no array
        // matches at the end.
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, 215);
        }
        // The order of these checks matters: a device whose strings match keywords in several
        // arrays is reported under whichever array is tested first.
        if (containsAny(brand, manufacturer, firstVendorKeywords)) {
            cachedInfo.vendor = firstVendorKeywords[0];
            String ret = getSystemProperty(StringDecoder.decode(new byte[]{}, 185));
            // 取分隔后的第二段作为版本
            String[] retArr = ret.split(StringDecoder.decode(new byte[]{}, 151));
            if (retArr.length > 1) {
                cachedInfo.version = retArr[1];
            } else {
                cachedInfo.version = ret;
            }
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, secondVendorKeywords)) {
            cachedInfo.vendor = secondVendorKeywords[0];
            // Vendors from here through the tenth array each read their own property key and store
            // the value unchanged.
            cachedInfo.version = getSystemProperty(StringDecoder.decode(new byte[]{}, 121));
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, thirdVendorKeywords)) {
            cachedInfo.vendor = thirdVendorKeywords[0];
            String property = getSystemProperty(StringDecoder.decode(new byte[]{}, 9));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, fourthVendorKeywords)) {
            cachedInfo.vendor = fourthVendorKeywords[0];
            String property = getSystemProperty(StringDecoder.decode(new byte[]{}, 135));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, fifthVendorKeywords)) {
            cachedInfo.vendor = fifthVendorKeywords[0];
            String property = getSystemProperty(StringDecoder.decode(new byte[]{}, 128));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, sixthVendorKeywords)) {
            cachedInfo.vendor = sixthVendorKeywords[0];
            String property = getSystemProperty(ByteDecoder.decode(new byte[]{}, 52));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, seventhVendorKeywords)) {
            cachedInfo.vendor = seventhVendorKeywords[0];
            String property = getSystemProperty(ByteDecoder.decode(new byte[]{}, 104));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, eighthVendorKeywords)) {
            cachedInfo.vendor = eighthVendorKeywords[0];
            // This uses the same property key as the seventh-vendor branch.
            String property = getSystemProperty(ByteDecoder.decode(new byte[]{}, 104));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, ninthVendorKeywords)) {
            cachedInfo.vendor = ninthVendorKeywords[0];
            String property = getSystemProperty(ByteDecoder.decode(new byte[]{}, 26));
            cachedInfo.version = property;
            return cachedInfo;
        }
        if (containsAny(brand, manufacturer, tenthVendorKeywords)) {
            cachedInfo.vendor = tenthVendorKeywords[0];
            String property = getSystemProperty(StringDecoder.decode(new byte[]{}, 158));
            cachedInfo.version = property;
            return cachedInfo;
        }
        // 其余厂商只记录名称，版本取默认属性
        if (containsAny(brand, manufacturer, eleventhVendorKeywords)) {
            cachedInfo.vendor = eleventhVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, twelfthVendorKeywords)) {
            cachedInfo.vendor = twelfthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, thirteenthVendorKeywords)) {
            cachedInfo.vendor = thirteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, fourteenthVendorKeywords)) {
            cachedInfo.vendor = fourteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, fifteenthVendorKeywords)) {
            cachedInfo.vendor = fifteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, sixteenthVendorKeywords)) {
            cachedInfo.vendor = sixteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, seventeenthVendorKeywords)) {
            cachedInfo.vendor = seventeenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, eighteenthVendorKeywords)) {
            cachedInfo.vendor = eighteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, nineteenthVendorKeywords)) {
            cachedInfo.vendor = nineteenthVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, twentiethVendorKeywords)) {
            cachedInfo.vendor = twentiethVendorKeywords[0];
        } else if (containsAny(brand, manufacturer, twentyFirstVendorKeywords)) {
            cachedInfo.vendor = twentyFirstVendorKeywords[0];
        } else {
            // Without any keyword match, the lowercased manufacturer (or its decoded default) is
            // reported as the vendor.
            cachedInfo.vendor = manufacturer;
        }
        // An empty key skips both the file lookup and the reflective lookup in getSystemProperty,
        // so the version comes from Build.DISPLAY or the final default.
        cachedInfo.version = getSystemProperty("");
        return cachedInfo;
    }

    /** @k 获取手机ROM版本 */
    public static String getSystemProperty(String key) {
        String result = "";
        // result is still empty here, so only the key decides whether the lookups run; an empty or
        // null key goes straight to the fallbacks.
        if (!TextUtils.isEmpty(key) && TextUtils.isEmpty(result)) {
            String prop = "";
            try {
                Properties properties = new Properties();
                // The file is resolved relative to Environment.getRootDirectory(). A missing file
                // or a parse error is swallowed and leaves prop empty.
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(),
                        StringDecoder.decode(new byte[]{}, 141))));
                // A key missing from the file yields "" instead of null, so the emptiness checks
                // below need no null test.
                prop = properties.getProperty(key, "");
            } catch (Exception ignored) {
                // ignored
            }
            // The reflective lookup is attempted only when the file gave nothing and the device
            // runs an SDK level below 28.
            if (TextUtils.isEmpty(prop) && Build.VERSION.SDK_INT < 28) {
                try {
                    Class<?> cls = Class.forName(ByteDecoder.decode(new byte[]{}, 31));
                    Method getMethod = cls.getMethod(ByteDecoder.decode(new byte[]{}, 4), String.class,
                            String.class);
                    // The looked-up method is called with the Class object as receiver and "" as
                    // the default, so a missing property yields "".
                    prop = (String) getMethod.invoke(cls, key, "");
                } catch (Exception ignored) {
                    // ignored
                }
            }
            result = prop;
        }
        // The display string is lowercased like brand and manufacturer; a Throwable while reading
        // it leaves result as it was.
        if (TextUtils.isEmpty(result) || result.equals(ByteDecoder.decode(new byte[]{}, 99))) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    result = display.toLowerCase();
                }
            } catch (Throwable ignored) {
                // ignored
            }
        }
        // Last resort when every earlier source was empty.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, 93);
        }
        return result;
    }

    /**
     * Chooses an action from the first element of args and prints to standard output. Unknown
     * commands raise an exception that is passed to SdkUtilityHelpers.printAndExit with System.err
     * and status 1.
     */
    private void runCommand() {
        String[] args = new String[]{"--help", ""};
        // With the array built above, args[0] is "--help", so this first branch is the one taken.
        if ("--help".equals(args[0]) || "".equals(args[0])) {
            System.out.println("HELP_PAGE_GENERAL");
        } else if ("--version".equals(args[0])) {
            System.out.println("VERSION");
        } else {
            String command = args[0];
            try {
                if ("sign".equals(command)) {
                    // Passes the arguments after the command, obtained by copying from index 1 to
                    // the end.
                    System.out.println((String[]) Arrays.copyOfRange(args, 1, args.length));
                } else if ("verify".equals(command)) {
                    System.out.println((String[]) Arrays.copyOfRange(args, 1, args.length));
                } else if ("help".equals(command)) {
                    System.out.println("HELP_PAGE_GENERAL");
                } else if ("version".equals(command)) {
                    System.out.println("VERSION");
                } else {
                    throw new Exception(
                            "Unsupported command: " + command + ". See --help for supported commands");
                }
            } catch (Exception e) {
                SdkUtilityHelpers.printAndExit(e, System.err, 1);
            }
        }
    }

    /**
     * Reads the file in 512-byte chunks and feeds each chunk to a Cipher. Reading stops at end of
     * stream or as soon as update returns non-empty output.
     */
    public static void processTempApk() {
        InputStream inputStream = null;
        try {
            // A missing file returns at once; the outer try/finally is entered only after the
            // stream exists, so the close in finally never sees null.
            inputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
        Cipher cipher = null;
        byte[] output = new byte[0];
        try {
            cipher = Cipher.getInstance("");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        // Set only when read reports end of stream, which separates a normal end from leaving the
        // loop because output appeared.
        boolean isGotoFinalBlock = false;
        byte[] input = new byte[512];
        int cpLen = 0;
        while (cpLen != -1) {
            try {
                // An IOException returns from the method; the finally block still closes the
                // stream.
                cpLen = inputStream.read(input);
            } catch (IOException e) {
                e.printStackTrace();
                cpLen = 0;
                return;
            }
            if (cpLen == -1) {
                isGotoFinalBlock = true;
                break;
            }
            // Only the first cpLen bytes are passed, so a short final read does not feed stale
            // bytes from the previous chunk.
            output = cipher.update(input, 0, cpLen);
            if (output != null && output.length != 0) {
                break;
            }
        }
        if (isGotoFinalBlock) {
            if (output != null && output.length == 0) {
            }
        }
        } finally {
            // Runs on every path after the stream was opened, including the early returns inside
            // the try.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Result holder for getDeviceInfo: vendor and version are per-instance, while flagEnabled and
     * defaultValue are static and shared by all instances.
     */
    public static class DeviceInfo {
        public static boolean flagEnabled = false;
        public static String defaultValue;
        public String label;
        /** @k 厂商 */
        public String vendor;
        /** @k 版本 */
        public String version;

        @Override
        public String toString() {
            // Builds the text as a decoded prefix, the vendor, a decoded separator and the
            // version; null fields appear as "null" through StringBuilder.append.
            StringBuilder builder = new StringBuilder()
                    .append(ByteDecoder.decode(new byte[]{}, 206))
                    .append(vendor)
                    .append(StringDecoder.decode(new byte[]{}, 108)).append(version);
            // The returned string is whatever SdkUtilityHelpers.appendDecodedAndBuild produces
            // from the builder and the given byte array and number.
            return SdkUtilityHelpers.appendDecodedAndBuild(new byte[]{125}, 48, builder);
        }

        /**
         * Maps each Format to a suffix and appends it, followed by '}', to one builder.
         * NumberFormat instances are compared with the standard number, currency, percent and
         * integer instances, and other DecimalFormat or ChoiceFormat instances fall back to their
         * patterns. DateFormat instances are compared with the date and time instances of each
         * style.
         */
        private void appendFormats() {
            String[] fs = new String[]{"", "short", "medium", "long", "full",};
            int[] dfs = new int[]{};

            Format[] formats = new Format[10];
            StringBuilder formatBuilder = new StringBuilder();
            // The array is freshly allocated, so every slot is null and each pass appends only
            // '}'.
            for (int i = 0; i < formats.length; i++) {
                Format format = formats[i];
                if (format != null) {
                    // handle each format type specially
                    if (format instanceof NumberFormat) {
                        if (format.equals(NumberFormat.getInstance(null))) {
                            formatBuilder.append(",number");
                        } else if (format.equals(NumberFormat.getCurrencyInstance(null))) {
                            formatBuilder.append(",number,currency");
                        } else if (format.equals(NumberFormat.getPercentInstance(null))) {
                            formatBuilder.append(",number,percent");
                        } else if (format.equals(NumberFormat.getIntegerInstance(null))) {
                            formatBuilder.append(",number,integer");
                        } else if (format instanceof DecimalFormat) {
                            formatBuilder.append(",number,").append(((DecimalFormat) format).toPattern());
                        } else if (format instanceof ChoiceFormat) {
                            formatBuilder.append(",choice,").append(((ChoiceFormat) format).toPattern());
                        }
                    } else if (format instanceof DateFormat) {
                        int index;
                        // index records which style matched: 0 adds no suffix, 1 to 4 add the
                        // matching name from fs, and reaching 5 means no standard instance
                        // matched.
                        for (index = 0; index < 5; index++) {
                            if (format.equals(DateFormat.getDateInstance(dfs[index], null))) {
                                formatBuilder.append(",date");
                                break;
                            } else if (format.equals(DateFormat.getTimeInstance(dfs[index], null))) {
                                formatBuilder.append(",time");
                                break;
                            }
                        }
                        // If no standard date or time instance matched, only a SimpleDateFormat
                        // can still be described, by its pattern.
                        if (index >= 5) {
                            if (format instanceof SimpleDateFormat) {
                                formatBuilder.append(",date,").append(((SimpleDateFormat) format).toPattern());
                            }
                        } else if (index != 0) {
                            formatBuilder.append(',').append(fs[index]);
                        }
                    }
                }
                formatBuilder.append('}');
            }
        }

        /**
         * Scans a choice-style pattern of limit/text pairs such as "1#one|2#two". segments[0]
         * collects the limit text and segments[1] the text for that limit, with state selecting
         * the active one. That example yields limits 1 and 2 with texts "one" and "two".
         */
        private void parseRanges() {
            final String PATTERN = "abcdefghijk";
            final char LIMIT_SEPARATOR = '#';
            final char ELEMENT_SEPARATOR = '|';
            final char QUOTE = '\'';

            StringBuffer[] segments = new StringBuffer[2];
            for (int i = 0; i < segments.length; i++) {
                segments[i] = new StringBuffer();
            }
            double oldLimit = Double.NaN;
            double newLimit = 0.0;
            int state = 0;
            double[] newLimits = new double[30];
            String[] newFormats = new String[30];
            int count = 0;
            // Text between single quotes is copied literally, and a doubled quote stands for one
            // quote character, whether or not quoting is active.
            boolean inQuote = false;
            // For the constant "abcdefghijk" there are no separators, so every character goes to
            // segments[0], state stays 0 and nothing is stored.
            for (int i = 0, length = PATTERN.length(); i < length; ++i) {
                char ch = PATTERN.charAt(i);
                if (ch == QUOTE) {
                    if (i + 1 < length && PATTERN.charAt(i + 1) == QUOTE) {
                        segments[state].append(ch); // handle doubled quote
                        ++i;
                    } else {
                        inQuote = !inQuote;
                    }
                } else if (inQuote) {
                    segments[state].append(ch);
                } else if (ch == LIMIT_SEPARATOR || ch == '<' || ch == '\u2264') {
                    // Parse the limit before the separator
                    if (segments[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }

                    try {
                        String tempBuffer = segments[0].toString();
                        if (tempBuffer.equals("")) {
                            newLimit = Double.POSITIVE_INFINITY;
                        } else if (tempBuffer.equals("")) {
                            newLimit = Double.NEGATIVE_INFINITY;
                        } else {
                            newLimit = Double.parseDouble(segments[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }

                    if (ch == '<' && newLimit != Double.POSITIVE_INFINITY) {
                        int direction = newLimit > Double.NEGATIVE_INFINITY ? 1 :
                                (newLimit == Double.NEGATIVE_INFINITY ? 0 : -1);
                    }

                    // Limits must rise strictly. oldLimit starts as NaN and any comparison with
                    // NaN is false, so the first limit always passes.
                    if (newLimit <= oldLimit) {
                        throw new IllegalArgumentException();
                    }

                    // The limit buffer is cleared and state moves to 1, so the following
                    // characters collect the text for this limit.
                    segments[0].setLength(0);
                    state = 1;
                } else if (ch == ELEMENT_SEPARATOR) {
                    // separates a limit/string pair
                    newLimits[count] = newLimit;
                    newFormats[count] = segments[1].toString();
                    ++count;
                    segments[1].setLength(0);
                    oldLimit = newLimit;
                    state = 0;
                } else {
                    // Append the char to the current segment
                    segments[state].append(ch);
                }
            }
            // A final pair has no trailing '|', so if the scan ends while reading text, that pair
            // is stored here.
            if (state == 1) {
                newLimits[count] = newLimit;
                newFormats[count] = segments[1].toString();
            }
        }

        /**
         * Opens /proc/net/arp and splits lines on runs of spaces; the loop ends once the first
         * line read has been split. Exceptions are printed, and the reader is closed in finally
         * whenever it was opened.
         */
        private static void readArpTable() {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    String[] splitted = line.split(" +");
                    if (splitted != null && splitted.length >= 0) {
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Uses the leader/follower wait of a delay queue. One thread becomes leader and waits a
         * bounded time, while other threads wait on the condition until signalled.
         */
        private void runQueueLoop() {
            final ReentrantLock lock = new ReentrantLock();
            final Condition available = lock.newCondition();

            PriorityQueue priorityQueue = new PriorityQueue();
            try {
                // Takes the lock interruptibly; if interrupted, the method returns without holding
                // the lock, so the finally block that unlocks is never reached.
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            Thread leader = null;
            try {
                while (true) {
                    // The queue is created empty just above, so peek returns null and the loop
                    // ends on its first pass.
                    if (priorityQueue.peek() == null) {
                        break;
                    } else if (leader != null) {
                        available.await();
                    } else {
                        leader = Thread.currentThread();
                        try {
                            available.awaitNanos(1L);
                        } finally {
                            // The leader slot is cleared even when awaitNanos throws, so another
                            // thread can take over.
                            leader = null;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // Before unlocking, a waiting thread is woken if the queue still has elements and
                // no leader remains, so waiters are not left stuck.
                if (leader == null && priorityQueue.peek() != null) {
                    available.signal();
                }
                lock.unlock();
            }
        }

        /**
         * Looks up a static get(String, String) by reflection and prints the value for the
         * VM-library key, with "Dalvik" as the default. Each reflective failure prints its own
         * message.
         */
        private void printVmLibrary() {
            try {
                Class<?> clazz = Class.forName("android.os.oo");
                try {
                    Method method = clazz.getMethod("get", String.class, String.class);
                    // Class.getMethod throws NoSuchMethodException rather than returning null, so
                    // lookup failure is handled by the catch below.
                    if (method == null) {
                        System.out.println("");
                    }
                    try {
                        String lib = (String) method.invoke(clazz, "persist.sys.dalvik.vm.lib", "Dalvik");
                        if ("".equals(lib)) {
                            System.out.println("Dalvik");
                        } else if ("".equals(lib)) {
                            System.out.println("");
                        } else if ("".equals(lib)) {
                            System.out.println("ART debug build");
                        }
                        // The value returned by the reflective call is always printed, after any
                        // of the comparisons above has printed its label.
                        System.out.println(lib);
                    } catch (IllegalAccessException e) {
                        System.out.println("IllegalAccessException");
                    } catch (IllegalArgumentException e) {
                        System.out.println("IllegalArgumentException");
                    } catch (InvocationTargetException e) {
                        System.out.println("InvocationTargetException");
                    }
                } catch (NoSuchMethodException e) {
                    System.out.println("SystemProperties.get(String key, String def) method is not found");
                }
            } catch (ClassNotFoundException e) {
                System.out.println("SystemProperties class is not found");
            }
        }

    }
}
