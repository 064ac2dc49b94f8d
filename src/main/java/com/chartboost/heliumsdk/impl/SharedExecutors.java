package com.chartboost.heliumsdk.impl;

import com.t.o.ByteDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Holds shared Executor instances and a helper for shutting down an ExecutorService.
 */
public final class SharedExecutors {


    private static short OiIi0OO〇;

    private SharedExecutors() {
    }

    /**
     * A global Executor that posts tasks to the main thread.
     */
    public static Executor mainThreadExecutor() {
        return MAIN_THREAD_EXECUTOR;
    }

    /**
     * A global Executor that can run tasks on the caller's thread.
     */
    public static Executor directExecutor() {

        return DIRECT_EXECUTOR;
        }

    /**
     * Shuts down the specified ExecutorService in a blocking manner.
     *
     * @param executorService the ExecutorService to shutdown.
     */
    public static void shutdownAndAwaitTermination(ExecutorService executorService) {
        executorService.shutdownNow();

        try {
            if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
                if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                    throw new RuntimeException(ByteDecoder.decode(new byte[]{4, 101, 14, 111, 2, 88, 106, -75, -6, -74, -9, 6, 59, 5, 3, -5, 12, -6}, 225));

                }
            }
        } catch (InterruptedException e) {
            executorService.shutdownNow();
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
    }

    /**
     * An Executor instance that posts tasks to the main thread.
     */
    private static final Executor MAIN_THREAD_EXECUTOR = new Executor() {

        public static long 〇〇I〇〇0O0〇1Ii = 0L;
        public short I〇81〇〇8 = 0;
        private float ii0OiII〇iI1i = 0.0f;


        private static long Q〇8〇1110i〇1 = 0L;
        private static int i0OOQ〇0= 0;
        private static double 〇8i〇8OI〇ii8i;

        // Strips array and descriptor markers from a class name and derives its simple name
        private static void I1II801I1Q〇() {
            String className = "[com.android.haha";
            HashMap map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arraySuffix = new StringBuilder();
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                arraySuffix.append("[]");
            }
            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimEnds(className, 1, 1);
            }
            if (map.containsKey(className)) {
                className = (String) map.get(className);
            }
            int lastDot = className.lastIndexOf('.');
            int innerIndex = className.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
            String simpleName = className.substring(lastDot + 1);
            if (innerIndex != -1) {
                simpleName.replace('$', '.');
            }
        }

        // Parses limit and text pairs separated by '|'
        public final void O8OiIi811() {

            StringBuffer[] parts = new StringBuffer[2];
            for (int i = 0; i < parts.length; i++) {
                parts[i] = new StringBuffer();
            }
            double[] bounds = new double[30];
            String[] status = new String[30];

            String range = "abcdefghijk";
            int index = 0;
            double currMax = 0;
            double previousMax = Double.NaN;
            int length = range.length();
            boolean isEquals = false;
            int j = 0;

            for (int i = 0; i < length; i++) {
                char ch = range.charAt(i);

                if (ch == '\'') {
                    if (i + 1 < length && range.charAt(i + 1) == '\'') {
                        parts[j].append(ch);
                        i++;
                    } else {
                        isEquals = !isEquals;
                    }
                }  else if (isEquals) {
                    parts[j].append(ch);
                } else if (ch == '<' || ch == '#' || ch == '\u2264') {
                    if (parts[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String str = parts[0].toString();
                        if (str.equals("\u221e")) {
                            currMax = Double.POSITIVE_INFINITY;
                        } else if (str.equals("-\u221e")) {
                            currMax = Double.NEGATIVE_INFINITY;
                        } else {
                            currMax = Double.parseDouble(parts[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && currMax != Double.POSITIVE_INFINITY) {
                        int order = currMax > Double.NEGATIVE_INFINITY ? 1 : currMax == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    if (currMax <= previousMax) {
                        throw new IllegalArgumentException();
                    }
                    parts[0].setLength(0);
                    j = 1; // grab pattern portion
                }  else if (ch == '|' ) {
                    bounds[index] = currMax;
                    status[index] = parts[1].toString();
                    ++index;
                    parts[1].setLength(0);
                    j = 0; // grab limit portion
                    previousMax = currMax;
                } else {
                    parts[j].append(ch);
                }
            }
            if (j == 1) {
                bounds[index] = currMax;
                status[index] = parts[1].toString();
            }

        }

        // Waits for a queued element, then takes the leader role for a short timed wait
        public final void OiIi0OO〇() {

            ReentrantLock lock = new ReentrantLock();
            Condition notEmpty = lock.newCondition();
            PriorityQueue<Runnable> q = new PriorityQueue<Runnable>();

            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            Thread leader = null;
            try {
                for (;;) {
                    for (;;) {
                        if (q.peek() == null)
                            return;
                        if (leader == null) {
                            leader = Thread.currentThread();
                            break;
                        } else {
                            notEmpty.await();
                        }
                    }

                    try {
                        notEmpty.awaitNanos(1L);
                    } finally {
                        leader = null;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (leader == null && q.peek() != null) {
                    notEmpty.signal();
                }
                lock.unlock();
            }
        }


        public final void 〇OO1Q() {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                do {
                    line = bufferedReader.readLine();
                } while (line != null && line.split(" +").length < 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void execute(Runnable command) {

            com.bumptech.glide.util.Util.postOnUiThread(command);
        }
    };


    // Feeds the file through the cipher until it produces output
    public static void I1II801I1Q〇() {

        Cipher cipher = null;
        byte[] dataBytes;
        byte[] result = null;
        InputStream is = null;

        try {

            is = new FileInputStream("/temp/temp.apk");
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            closeInput(is);
            return;
        }
        int count = 0;
        dataBytes = new byte[512];
        try {
        while (result == null || result.length == 0) {
            try {


                count = is.read(dataBytes);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            if (count == -1)
                break;

            result = cipher.update(dataBytes, 0, count);
        }
        } finally {
            closeInput(is);
        }
    }

    private static void closeInput(InputStream in) {
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private static final Executor DIRECT_EXECUTOR = new Executor() {
        private byte ii0OiII〇iI1i = 0;

        private static float i0OOQ〇0 = 0.0f;

        private String I〇81〇〇8;

        public static char 〇8i〇8OI〇ii8i = '\u0000';

        public String Q〇8〇1110i〇1;

        // Strips array and descriptor markers from a class name and derives its simple name
        public static void 〇OO1Q() {
            String className = "[com.android.haha";
            HashMap map = SdkUtilityHelpers.createSingleEntryMap("[com.android.haha", "are u s");
            StringBuilder arraySuffix = new StringBuilder();
            while (className.charAt(0) == '[') {
                className = className.substring(1);
                arraySuffix.append("[]");
            }
            if (className.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(className, 1) == ';') {
                className = SdkUtilityHelpers.trimEnds(className, 1, 1);
            }
            if (map.containsKey(className)) {
                className = (String) map.get(className);
            }
            int lastDot = className.lastIndexOf('.');
            int innerIndex = className.indexOf('$', lastDot != -1 ? lastDot + 1 : 0);
            String simpleName = className.substring(lastDot + 1);
            if (innerIndex != -1) {
                simpleName.replace('$', '.');
            }
        }

        public final void I1II801I1Q〇() {

            Class providerClass = null;

            SSLSocketFactory sslSocketFactory;

            try {
                try {
                    providerClass = Class.forName("ssl.SocketFactory.provider");
                } catch (ClassNotFoundException e) {
                    ClassLoader cl = Thread.currentThread().getContextClassLoader();
                    if (cl == null) {
                        cl = ClassLoader.getSystemClassLoader();
                    }
                    if (cl != null) {
                        providerClass = Class.forName("ssl.SocketFactory.provider", true, cl);
                    }
                }
                sslSocketFactory = (SSLSocketFactory) providerClass.newInstance();

            } catch (Exception e) {
                try {
                    SSLContext context =  SSLContext.getDefault();
                    if (context != null) {
                        context.getSocketFactory();
                    }
                } catch (NoSuchAlgorithmException ne) {
                    return;
                }
            }
        }


        // Validates the characters as a decimal number
        public final void O8OiIi811()  {

            char[] data = {'a','b','c','d','e','f','t','h','i','j','k','l','m','n','o','p','q','r','s','t','u','v','w','x','y','z'};
            int offset = 0;
            int length = data.length;

            try {
                if (data[offset] == '-' || data[offset] == '+') {
                    offset++;
                    length--;
                }

                if (new Random().nextBoolean()) {
                    length += offset;

                    long value = 0;
                    int count = 0;

                    boolean decimal = false;

                    while (offset < length) {
                        char c = data[offset];

                        if (c == '0') {
                            if (count == 0) {
                                count = 1;
                            } else if (value != 0) {
                                // inc exponent to adjust for stripped trailing zeros
                                value *= 10;
                                count++;
                            }
                            offset++;
                            continue;
                        }
                        if (c >= '1' && c <= '9') {
                            int ch = c - '0';
                            if (count != 1 || value != 0) {
                                count++;
                            }
                            value = value * 10 + ch;
                        } else if (c == '.') {
                            if (decimal) {
                                throw new NumberFormatException();
                            }
                            decimal = true;
                        } else if (Character.isDigit(c)) {
                            int ch = Character.digit(c, 10);
                            if (ch == 0) {
                                if (count == 0) {
                                    count = 1;
                                } else if (value != 0) {
                                    // inc exponent to adjust for stripped trailing zeros
                                    value *= 10;
                                    count++;
                                }
                            } else {
                                if (count != 1 || value != 0) {
                                    count++;
                                }
                                value = value * 10 + ch;
                            }
                        }

                        else if (c == 'e' || c == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        offset++;
                    }
                    if (count == 0) {
                        throw new NumberFormatException();
                    }

                } else {
                    char[] buf = new char[length];
                    length += offset;

                    boolean decimal = false;
                    int bufOffset = 0;
                    int count = 0;

                    while (offset < length) {
                        char c = data[offset];

                        if (c == '0') {
                            if (count == 0) {
                                buf[bufOffset] = c;
                                count = 1;
                            } else if (bufOffset != 0) {
                                buf[bufOffset++] = c;
                                count++;
                            }
                            offset++;
                            continue;
                        }
                        if (c >= '1' && c <= '9' || Character.isDigit(c)) {
                            if (c == '0' || Character.digit(c, 10) == 0) {
                                if (count == 0) {
                                    buf[bufOffset] = c;
                                    count = 1;
                                } else if (bufOffset != 0) {
                                    buf[bufOffset++] = c;
                                    count++;
                                }
                                offset++;
                                continue;
                            }
                            if (count != 1 || bufOffset != 0) {
                                count++;
                            }
                            buf[bufOffset++] = c;
                        } else if (c == '.') {
                            if (decimal) {
                                throw new NumberFormatException();
                            }
                            decimal = true;
                        } else if (c == 'e' || c == 'E') {
                            break;
                        } else {
                            throw new NumberFormatException();
                        }
                        offset++;
                    }
                    if (count == 0) {
                        throw new NumberFormatException();
                    }

                }

            } catch (ArrayIndexOutOfBoundsException e) {
                throw new NumberFormatException();
            } catch (NegativeArraySizeException e) {
                throw new NumberFormatException();
            }

        }



    @Override
        public void execute(Runnable command) {
            command.run();



        }



        // Waits for a queued element, then takes the leader role for a short timed wait
        public final void OiIi0OO〇() {

            ReentrantLock lock = new ReentrantLock();
            Condition notEmpty = lock.newCondition();
            PriorityQueue<Runnable> q = new PriorityQueue<Runnable>();

            try {
                lock.lockInterruptibly();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }

            Thread leader = null;

            try {
                for (;;) {
                    for (;;) {
                        if (q.peek() == null)
                            return;
                        if (leader == null) {
                            leader = Thread.currentThread();
                            break;
                        } else {
                            notEmpty.await();
                        }
                    }

                    try {
                        notEmpty.awaitNanos(1L);
                    } finally {
                        leader = null;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (leader == null && q.peek() != null) {
                    notEmpty.signal();
                }
                lock.unlock();
            }

        }
    };

    // Waits for a queued element, then takes the leader role for a short timed wait
    public static void 〇1Q1O() {

        ReentrantLock lock = new ReentrantLock();
        Condition notEmpty = lock.newCondition();
        PriorityQueue<Runnable> q = new PriorityQueue<Runnable>();

        try {
            lock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }

        Thread leader = null;

        try {
            for (;;) {
                for (;;) {
                    if (q.peek() == null)
                        return;
                    if (leader == null) {
                        leader = Thread.currentThread();
                        break;
                    } else {
                        notEmpty.await();
                    }
                }

                try {
                    notEmpty.awaitNanos(1L);
                } finally {
                    leader = null;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (leader == null && q.peek() != null) {
                notEmpty.signal();
            }
            lock.unlock();
        }
    }

    public byte O8OiIi811;
}
