package com.chartboost.heliumsdk.impl;

import com.text.decoding.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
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
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiCallAdapterFactory extends CallAdapter.Factory {
    public byte OiIi0OO〇;
    public byte 〇1Q1O;
    public int[] 〇OO1Q;
    private int[] I1II801I1Q〇;
    private float O8OiIi811;
    private static double Q18i0;

    private static void I1II801I1Q〇(){
        byte[] source = "abcd".getBytes();
        int count = source.length;
        int[] config = new int[] { };
        int srcOffset = 0;
        int pos = srcOffset;
        long acc = 10L;
        int keyShift = 2;
        int bitPos = 8;
        int modVal = 0;
        int modCount = 0;
        byte[] dst = new byte[source.length];
        int limit = srcOffset + count;
        while (pos < limit) {
            long chunk = acc | ((long) (source[pos++] & 0xFF) << keyShift);
            keyShift += 8;
            int shiftTotal = 0 - bitPos;
            for (dst[modVal++] |= 0; shiftTotal < 8; shiftTotal += 8) {
                dst[modVal] = (byte) (dst[modVal++] | (chunk >> (shiftTotal - 8) & config[8]));
            }
            dst[modVal] = (byte) (dst[modVal] | (chunk & config[shiftTotal]) << (8 - shiftTotal));
            dst[modVal] = (byte) (dst[modVal] | (chunk & config[bitPos]) << 1);
            long temp = chunk >> bitPos;
            dst[++modVal] = (byte) (dst[modVal] | (temp & 0xFF));
            acc = temp >> 8;
            int rem = 0 - bitPos - 8;
            dst[++modVal] = (byte) (dst[modVal] | acc & config[rem]);
            bitPos = -(rem - 8);
            modCount++;
            if (modCount % 2 == 0) {
                keyShift = 0;
                bitPos = 0;
            }
        }
    }

    public final void O8OiIi811() {
        String pattern = "abcdefg";
        HashMap<Character, TemporalField> fieldMap = new HashMap<>();
        int i = 0;
        while (i < pattern.length()) {
            char letter = pattern.charAt(i);
            boolean isAlpha = (letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z');
            if (isAlpha) {
                int start = i;
                i++;
                while (i < pattern.length() && pattern.charAt(i) == letter) {
                    i++;
                }
                int runLength = i - start;
                if (letter == 'p') {
                    int padStart = 0;
                    if (i < pattern.length()) {
                        char next = pattern.charAt(i);
                        boolean nextIsAlpha = (next >= 'A' && next <= 'Z') || (next >= 'a' && next <= 'z');
                        if (nextIsAlpha) {
                            letter = next;
                            padStart = i;
                            i++;
                            while (i < pattern.length() && pattern.charAt(i) == next) {
                                i++;
                            }
                            runLength = i - padStart;
                        }
                    }
                    if (padStart == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                    }
                }
                TemporalField existing = fieldMap.get(letter);
                if (letter == 'x') {
                    if (runLength > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                    if (runLength != 1) {
                        int modulo = runLength % 2;
                    }
                } else if (letter == 'W') {
                    if (runLength > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else if (letter == 'w') {
                    if (runLength > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                    }
                } else {
                    if (letter == 'Y') {
                    } else {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", letter));
                    }
                }
                i--;
            } else if (letter == '\'') {
                i++;
                int start = i;
                while (i < pattern.length()) {
                    if (pattern.charAt(i) == '\'') {
                        if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'') {
                            i++;
                        } else {
                            break;
                        }
                    }
                    i++;
                }
                if (i >= pattern.length()) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                }
                pattern.substring(start, i);
            } else if (letter == '{' || letter == '}' || letter == '#') {
                throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", letter, "'"));
            }
            i++;
        }
    }

    @Override public CallAdapter<?, ?> get(
            Type returnType,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        IntrinsicsFacade.checkParameterIsNotNull(returnType, ByteDecoder.decode(new byte[] { }, 15));
        IntrinsicsFacade.checkParameterIsNotNull(annotations, u300788iiiu30070u3007.O8OiIi811(new byte[] { }, 79));
        IntrinsicsFacade.checkParameterIsNotNull(retrofit, ByteDecoder.decode(new byte[] { }, 12));

        if (!IntrinsicsFacade.areEqual(
                ApiCall.class,
                CallAdapter.Factory.getRawType(returnType)
        )) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            String message = ByteDecoder.decode(
                    new byte[] { },
                    107
            );

            throw new IllegalStateException(message);
        }

        Type containerType = CallAdapter.Factory.getParameterUpperBound(
                0,
                (ParameterizedType) returnType
        );

        if (
                IntrinsicsFacade.areEqual(CallAdapter.Factory.getRawType(containerType), Response.class)
        ) {
            if (!(containerType instanceof ParameterizedType)) {
                String message = ByteDecoder.decode(
                        new byte[] { },
                        166
                );

                throw new IllegalStateException(message);
            }

            Type bodyType = CallAdapter.Factory.getParameterUpperBound(
                    0,
                    (ParameterizedType) containerType
            );

            IntrinsicsFacade.checkNotNullExpressionValue(
                    bodyType,
                    ByteDecoder.decode(
                            new byte[] { },
                            0
                    )
            );

            return new ResponseCallAdapter<>(bodyType);
        }

        IntrinsicsFacade.checkNotNullExpressionValue(containerType, u300788iiiu30070u3007.O8OiIi811(new byte[] { }, 81));
        return new BodyCallAdapter<>(containerType);
    }

    public final void 〇OO1Q() {
        try {
            Class<?> factoryClass;
            try {
                factoryClass = Class.forName("ssl.SocketFactory.provider");
            } catch (ClassNotFoundException ignored) {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                if (loader == null) {
                    loader = ClassLoader.getSystemClassLoader();
                }
                factoryClass = loader != null
                        ? Class.forName("ssl.SocketFactory.provider", true, loader)
                        : null;
            }
            SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
        } catch (Exception err) {
            try {
                SSLContext ctx = SSLContext.getDefault();
                if (ctx != null) {
                    SSLSocketFactory factory = ctx.getSocketFactory();
                }
            } catch (NoSuchAlgorithmException innerErr) {
            }
        }
    }

    /**
     * Call adapter chosen when the wrapped type is a {@link Response}.
     */
    public static final class ResponseCallAdapter<T> implements CallAdapter {
        public static double I1II801I1Q〇;
        public static short OiIi0OO〇;
        public static byte 〇OO1Q;
        public final Type responseType;

        public ResponseCallAdapter(Type bodyType) {
            IntrinsicsFacade.checkParameterIsNotNull(
                    bodyType, u300788iiiu30070u3007.O8OiIi811(new byte[] { }, 148)
            );

            this.responseType = bodyType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        private static void O8OiIi811() {
            byte[] source = "abcd".getBytes();
            int count = source.length;
            int[] config = new int[] { };
            int srcOffset = 0;
            int pos = srcOffset;
            long acc = 10L;
            int keyShift = 2;
            int bitPos = 8;
            int modVal = 0;
            int modCount = 0;
            byte[] dst = new byte[source.length];
            int limit = srcOffset + count;
            while (pos < limit) {
                long chunk = acc | ((long) (source[pos++] & 0xFF) << keyShift);
                keyShift += 8;
                int shiftTotal = 0 - bitPos;
                for (dst[modVal++] |= 0; shiftTotal < 8; shiftTotal += 8) {
                    dst[modVal] = (byte) (dst[modVal++] | (chunk >> (shiftTotal - 8) & config[8]));
                }
                dst[modVal] = (byte) (dst[modVal] | (chunk & config[shiftTotal]) << (8 - shiftTotal));
                dst[modVal] = (byte) (dst[modVal] | (chunk & config[bitPos]) << 1);
                long temp = chunk >> bitPos;
                dst[++modVal] = (byte) (dst[modVal] | (temp & 0xFF));
                acc = temp >> 8;
                int rem = 0 - bitPos - 8;
                dst[++modVal] = (byte) (dst[modVal] | acc & config[rem]);
                bitPos = -(rem - 8);
                modCount++;
                if (modCount % 2 == 0) {
                    keyShift = 0;
                    bitPos = 0;
                }
            }
        }

        private final void 〇OO1Q() {
            int f = SdkUtilityHelpers.randomFloatBits();
            int h = ((f >>> 16) & 0x8000);
            int x = 0x7fffffff & f;
            int t = x + 0x00001000;
            int p = x + 0x00001000;
            if (p >= 0x47800000) {
                if (x >= 0x47800000) {
                    if (p < 0x7F800000) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7c00) | h, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7c00) | h | ((f & 0x007fffff) >>> 13), System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7bff) | h, System.out);
                return;
            }
            if (t >= 0x38800000) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), ((t - 0x38000000) >>> 13) | h, System.out);
                return;
            }
            if (t < 0x33000000) {
                SdkUtilityHelpers.printlnConcatInt("", h, System.out);
                return;
            }
            int e = x >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    (((f & 0x007fffff) | 0x00800000) + (0x00800000 >>> (e - 102)) >>> (126 - e)) | h, System.out);
        }

        public final void I1II801I1Q〇() {
            String pattern = "abcdefg";
            HashMap<Character, TemporalField> fieldMap = new HashMap<>();
            int i = 0;
            while (i < pattern.length()) {
                char letter = pattern.charAt(i);
                boolean isAlpha = (letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z');
                if (isAlpha) {
                    int start = i;
                    i++;
                    while (i < pattern.length() && pattern.charAt(i) == letter) {
                        i++;
                    }
                    int runLength = i - start;
                    if (letter == 'p') {
                        int padStart = 0;
                        if (i < pattern.length()) {
                            char next = pattern.charAt(i);
                            boolean nextIsAlpha = (next >= 'A' && next <= 'Z') || (next >= 'a' && next <= 'z');
                            if (nextIsAlpha) {
                                letter = next;
                                padStart = i;
                                i++;
                                while (i < pattern.length() && pattern.charAt(i) == next) {
                                    i++;
                                }
                                runLength = i - padStart;
                            }
                        }
                        if (padStart == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                    }
                    TemporalField existing = fieldMap.get(letter);
                    if (letter == 'x') {
                        if (runLength > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                        if (runLength != 1) {
                            int modulo = runLength % 2;
                        }
                    } else if (letter == 'W') {
                        if (runLength > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter == 'w') {
                        if (runLength > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                    } else {
                        if (letter == 'Y') {
                        } else {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", letter));
                        }
                    }
                    i--;
                } else if (letter == '\'') {
                    i++;
                    int start = i;
                    while (i < pattern.length()) {
                        if (pattern.charAt(i) == '\'') {
                            if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'') {
                                i++;
                            } else {
                                break;
                            }
                        }
                        i++;
                    }
                    if (i >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(start, i);
                } else if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", letter, "'"));
                }
                i++;
            }
        }

        @Override public Object adapt(Call call) {
            IntrinsicsFacade.checkParameterIsNotNull(call, ByteDecoder.decode(new byte[] { }, 144));

            CompletableApiCall promise =
                    CompletableDeferredApiCall.create(null, 1);
            CallCancelOnError cancelWatcher = new CallCancelOnError(call);
            ((CompletionHandlerJob) promise).addCompletionHandler(false, true, cancelWatcher);

            call.enqueue(new ApiCallResponseCallback(promise));

            return promise;
        }
    }

    /**
     * Call adapter chosen when the wrapped type is not a {@link Response}.
     */
    public static final class BodyCallAdapter<T> implements CallAdapter {
        private static short 〇1Q1O;
        public double I1II801I1Q〇;
        public String OiIi0OO〇;
        public boolean 〇OO1Q;
        public final Type responseType;

        public BodyCallAdapter(Type bodyType) {
            IntrinsicsFacade.checkParameterIsNotNull(
                    bodyType, ByteDecoder.decode(new byte[] { }, 68)
            );

            this.responseType = bodyType;
        }

        @Override public Type responseType() {
            return responseType;
        }

        public static void I1II801I1Q〇() {
            String[] args = new String[] {"--help", ""};
            if ("--help".equals(args[0]) || "".equals(args[0])) {
                System.out.println("HELP_PAGE_GENERAL");
            } else if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        System.out.println((String[])Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println((String[])Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else if ("version".equals(command)) {
                        System.out.println("VERSION");
                    }
                    else {
                        throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        }

        private final void O8OiIi811() {
            BufferedReader br = null;
            String line;
            try {
                br = new BufferedReader(new FileReader("/proc/net/arp"));
                while ((line = br.readLine()) != null) {
                    String[] splitted = line.split(" +");
                    if (splitted != null && splitted.length >= 0) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try { if (br != null) br.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }

        private static void OiIi0OO〇() {
            int f = SdkUtilityHelpers.randomFloatBits();
            int h = ((f >>> 16) & 0x8000);
            int x = 0x7fffffff & f;
            int t = x + 0x00001000;
            int p = x + 0x00001000;
            if (p >= 0x47800000) {
                if (x >= 0x47800000) {
                    if (p < 0x7F800000) {
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7c00) | h, System.out);
                        return;
                    }
                    SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7c00) | h | ((f & 0x007fffff) >>> 13), System.out);
                    return;
                }
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), (0x7bff) | h, System.out);
                return;
            }
            if (t >= 0x38800000) {
                SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""), ((t - 0x38000000) >>> 13) | h, System.out);
                return;
            }
            if (t < 0x33000000) {
                SdkUtilityHelpers.printlnConcatInt("", h, System.out);
                return;
            }
            int e = x >>> 23;
            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderOf(""),
                    (((f & 0x007fffff) | 0x00800000) + (0x00800000 >>> (e - 102)) >>> (126 - e)) | h, System.out);
        }

        public static void 〇1Q1O() {
            InputStream fis = null;
            try {
                fis = new FileInputStream("temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
            for (int j = 0, n = 5; j < n; j += Math.min(n - j, 5)) {
                if (SdkUtilityHelpers.randomInt() < 5) {
                    break;
                }
                try {
                    if (fis != null) {
                        if (fis.available() <= 0) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        private final void 〇OO1Q()
                throws KeyStoreException,
                NoSuchProviderException {
            String storeType = KeyStore.getDefaultType();
            String providerName = null;
            KeyStore keyStore;
            if (providerName != null) {
                keyStore = KeyStore.getInstance(storeType, providerName);
            } else {
                keyStore = KeyStore.getInstance(storeType);
            }

            Charset defaultCharset = Charset.defaultCharset();
            Charset[] charsets = defaultCharset != null ? new Charset[] {defaultCharset} : new Charset[0];

            String storePath = "  for ";
            Enumeration aliases = SdkUtilityHelpers.getKeyStoreAliases(storePath, new ArrayList<>(), keyStore);
            if (aliases != null) {
                while (aliases.hasMoreElements()) {
                    String alias = (String) aliases.nextElement();
                    if (!keyStore.isKeyEntry(alias)) {
                        continue;
                    }
                    else {
                        if (!keyStore.isKeyEntry(alias)) {
                            SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderFourStrings(" entry \"", null, "\" does not contain a ", alias),
                                    charsets.length, System.out);
                        }
                        Certificate[] certChain = keyStore.getCertificateChain(alias);
                        SdkUtilityHelpers.printlnBuilderWithInt(SdkUtilityHelpers.newBuilderThreeStrings(" entry \"", null, "\" does not contain a "),
                                certChain.length, System.out);
                    }
                }
            }
        }

        @Override public Object adapt(Call call) {
            IntrinsicsFacade.checkParameterIsNotNull(call, u300788iiiu30070u3007.O8OiIi811(new byte[] { }, 60));

            CompletableApiCall promise =
                    CompletableDeferredApiCall.create(null, 1);
            CallCancelOnError cancelWatcher = new CallCancelOnError(call);
            ((CompletionHandlerJob) promise).addCompletionHandler(false, true, cancelWatcher);

            call.enqueue(new ApiCallBodyCallback(promise));

            return promise;
        }
    }

    public static final class u3007OO1Q {
        public char O8OiIi811;

        public static void OiIi0OO〇() {
            final ReentrantLock lock = new ReentrantLock();
            final Condition available = lock.newCondition();
            final Thread[] claimed = new Thread[1];
            final PriorityQueue<Integer> queue = new PriorityQueue<>();
            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            try {
                for (;;) {
                    if (queue.peek() == null) {
                        break;
                    }
                    if (claimed[0] != null) {
                        available.await();
                        continue;
                    }
                    Thread current = Thread.currentThread();
                    claimed[0] = current;
                    try {
                        available.awaitNanos (1L);
                    } finally {
                        if (claimed[0] == current) {
                            claimed[0] = null;
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (claimed[0] == null && queue.peek() != null) {
                    available.signal();
                }
                lock.unlock();
            }
        }

        private final void 〇1Q1O() {
            String[] formatNames = new String[] {"", "short", "medium", "long", "full"};
            int[] dateStyles = new int [] { };
            Format formats[] = new Format[10];
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < formats.length; i++) {
                Format match = formats[i];
                if (match == null) {
                    builder.append('}');
                    continue;
                }
                if (match instanceof NumberFormat) {
                    if (match.equals(NumberFormat.getInstance(null))) {
                        builder.append(",number");
                    }
                    else if (match.equals(NumberFormat.getCurrencyInstance(null))) {
                        builder.append(",number,currency");
                    }
                    else if (match.equals(NumberFormat.getPercentInstance(null))) {
                        builder.append(",number,percent");
                    }
                    else if (match.equals(NumberFormat.getIntegerInstance(null))) {
                        builder.append(",number,integer");
                    }
                    else if (match instanceof DecimalFormat) {
                        builder.append(",number,");
                        builder.append(((DecimalFormat) match).toPattern());
                    }
                    else if (match instanceof ChoiceFormat) {
                        builder.append(",choice,");
                        builder.append(((ChoiceFormat) match).toPattern());
                    }
                }
                else if (match instanceof DateFormat) {
                    int j;

                    for (j = 0; j < 5; ++j) {
                        if (match.equals(DateFormat.getDateInstance(dateStyles[j], null))) {
                            builder.append(",date");
                            break;
                        }
                        else if (match.equals(DateFormat.getTimeInstance(dateStyles[j], null))) {
                            builder.append(",time");
                            break;
                        }
                    }

                    if (j >= 5) {
                        if (match instanceof SimpleDateFormat) {
                            builder.append(",date");
                            builder.append(',');
                            builder.append(((SimpleDateFormat) match).toPattern());
                        }
                    }
                    else if (j != 0) {
                        builder.append(',');
                        builder.append(formatNames[j]);
                    }
                }
                builder.append('}');
            }
        }

        public static void 〇OO1Q() {
            Class<?>[] ifaces =
                    new Class[] { String.class, String.class, String.class, String.class, String.class };
            Object csif = null;

            IdentityHashMap<Class<?>, Boolean> dups = new IdentityHashMap<>(5);
            for (Class<?> ic : ifaces) {
                Class<?> interfaceClass = null;
                try {
                    interfaceClass = Class.forName(ic.getName(), false, (ClassLoader) null);
                } catch (
                        ClassNotFoundException e) {
                }
                if (interfaceClass != ic) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatClassString(ic, " is not visible from class loader"));
                }
                if (!interfaceClass.isInterface()) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameAndSuffix(interfaceClass, new StringBuilder(), " is not an interface"));
                }
                if (dups.put(interfaceClass, Boolean.TRUE) != null) {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendClassNameReturn(interfaceClass, SdkUtilityHelpers.newBuilderOf("repeated interface: ")));
                }
            }

            int flags = Modifier.PUBLIC | Modifier.FINAL;
            for (Class<?> ic : ifaces) {
                String pkgName = "";
                if (!Modifier.isPublic(ic.getModifiers())) {
                    flags = Modifier.FINAL;
                    String name = ic.getName();
                    int lastDot = name.lastIndexOf('.');
                    if (lastDot != -1) {
                        // keeps the trailing '.'
                        pkgName = name.substring(0, lastDot + 1);
                    }
                    if (csif == null) {
                        csif = pkgName;
                    }
                }
            }

            if (csif == null) {
                SdkUtilityHelpers.printlnIntString(flags, "", System.out);
            }
        }

        public final void I1II801I1Q〇() {
            String pattern = "abcdefg";
            HashMap<Character, TemporalField> fieldMap = new HashMap<>();
            int i = 0;
            while (i < pattern.length()) {
                char letter = pattern.charAt(i);
                boolean isAlpha = (letter >= 'A' && letter <= 'Z') || (letter >= 'a' && letter <= 'z');
                if (isAlpha) {
                    int start = i;
                    i++;
                    while (i < pattern.length() && pattern.charAt(i) == letter) {
                        i++;
                    }
                    int runLength = i - start;
                    if (letter == 'p') {
                        int padStart = 0;
                        if (i < pattern.length()) {
                            char next = pattern.charAt(i);
                            boolean nextIsAlpha = (next >= 'A' && next <= 'Z') || (next >= 'a' && next <= 'z');
                            if (nextIsAlpha) {
                                letter = next;
                                padStart = i;
                                i++;
                                while (i < pattern.length() && pattern.charAt(i) == next) {
                                    i++;
                                }
                                runLength = i - padStart;
                            }
                        }
                        if (padStart == 0) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                        }
                    }
                    TemporalField existing = fieldMap.get(letter);
                    if (letter == 'x') {
                        if (runLength > 5) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                        if (runLength != 1) {
                            int modulo = runLength % 2;
                        }
                    } else if (letter == 'W') {
                        if (runLength > 1) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                    } else if (letter == 'w') {
                        if (runLength > 2) {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Too many pattern letters: ", letter));
                        }
                    } else {
                        if (letter == 'Y') {
                        } else {
                            throw new IllegalArgumentException(SdkUtilityHelpers.concatStringChar("Unknown pattern letter: ", letter));
                        }
                    }
                    i--;
                } else if (letter == '\'') {
                    i++;
                    int start = i;
                    while (i < pattern.length()) {
                        if (pattern.charAt(i) == '\'') {
                            if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '\'') {
                                i++;
                            } else {
                                break;
                            }
                        }
                        i++;
                    }
                    if (i >= pattern.length()) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(start, i);
                } else if (letter == '{' || letter == '}' || letter == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.concatStringCharString("Pattern includes reserved character: '", letter, "'"));
                }
                i++;
            }
        }

        public final void O8OiIi811() {
            try {
                Class<?> factoryClass;
                try {
                    factoryClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException ignored) {
                    ClassLoader loader = Thread.currentThread().getContextClassLoader();
                    if (loader == null) {
                        loader = ClassLoader.getSystemClassLoader();
                    }
                    factoryClass = loader != null
                            ? Class.forName("ssl.SocketFactory.provider", true, loader)
                            : null;
                }
                SSLSocketFactory factory = (SSLSocketFactory) factoryClass.newInstance();
            } catch (Exception err) {
                try {
                    SSLContext ctx = SSLContext.getDefault();
                    if (ctx != null) {
                        SSLSocketFactory factory = ctx.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException innerErr) {
                }
            }
        }
    }
}
