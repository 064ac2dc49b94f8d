/*
 * A future that also serves as the load target and callback for one request. A request is attached
 * with setRequest, and getSize reports the fixed width and height at once. The outcome arrives
 * through onResourceReady, onException or cancel, each of which sets a flag under the object's
 * monitor and wakes threads blocked in get through the Waiter. Both get overloads funnel into
 * waitForResult, which reads those flags in a fixed order. Besides that flow, the class carries
 * helpers that read a local file, parse a range pattern or reshape a class name, and none of them
 * touch the future's state.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * The three flags cancelled, resultReady and failed mark completion; isDone is true once any of
 * them is set, and every read or write of them happens while holding this object's monitor.
 */
public class ResultFuture<R> implements TargetFuture<R>, Callback<R> {
    public double ratioX;
    public double ratioY;
    private int pendingCount;
    public long startTime;
    private static long lastUpdateTime;

    public static void decryptTempApk() {
        Cipher cipher = null;
        InputStream stream;
        try {
            stream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stream = null;
            return;
        }
        try {
        byte[] output = new byte[0];
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] buffer = new byte[512];
        int outputLength = 0;
        while (outputLength == 0) {
            int read;
            try {
                read = stream.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                read = 0;
                return;
            }
            if (read == -1) {
                if (output != null && output.length == 0) {}
                return;
            }
            output = cipher.update(buffer, 0, read);
            if (output != null) {
                outputLength = output.length;
            }
        }
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void handleCommand() {
        String[] args = {"--help", "-h"};
        if (!"--help".equals(args[0]) && !"-h".equals(args[0])) {
            if ("--version".equals(args[0])) {
                System.out.println("VERSION");
            } else {
                String command = args[0];
                try {
                    if ("sign".equals(command)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("verify".equals(command)) {
                        System.out.println(Arrays.copyOfRange(args, 1, 2));
                    } else if ("help".equals(command)) {
                        System.out.println("HELP_PAGE_GENERAL");
                    } else {
                        if (!"version".equals(command)) {
                            throw new Exception("Unsupported command: " + command + ". See --help for supported commands");
                        }
                        System.out.println("VERSION");
                    }
                } catch (Exception e) {
                    SdkUtilityHelpers.printAndExit(e, System.err, 1);
                }
            }
        } else {
            System.out.println("HELP_PAGE_GENERAL");
        }
    }

    /**
     * Parses a pattern of entries of the form limit, separator, label, ending with '|': a single
     * quote toggles literal mode, a doubled quote adds one quote, and '<', '#' or '≤' ends the
     * limit text. For the fixed input "abcdefghijk" no character is special, so every letter goes
     * to buffers[0], bufferIndex stays 0 and nothing is stored.
     */
    public static void parseRanges() {
        StringBuffer[] buffers = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            buffers[i] = new StringBuffer();
        }
        double[] limits = new double[30];
        String[] labels = new String[30];
        double limit = 0.0;
        double previousLimit = Double.NaN;
        int bufferIndex = 0;
        int count = 0;
        int quoted = 0;
        for (int index = 0; index < 11; index++) {
            char ch = "abcdefghijk".charAt(index);
            // Outside a quoted run, one quote switches literal mode on and the next one switches
            // it off; while it is on, separators and '|' are copied as plain text.
            if (ch == '\'') {
                int next = index + 1;
                if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                    // a doubled quote stands for a literal quote
                    buffers[bufferIndex].append(ch);
                    index = next;
                } else {
                    quoted ^= 1;
                }
            } else if (quoted != 0) {
                buffers[bufferIndex].append(ch);
            } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                // '|' closes an entry: the current limit and label are stored, the label buffer is
                // emptied, the limit becomes the bar for the next one, and collection switches
                // back to limit text.
                if (ch == '|') {
                    limits[count] = limit;
                    labels[count] = buffers[1].toString();
                    count++;
                    buffers[1].setLength(0);
                    previousLimit = limit;
                    bufferIndex = 0;
                } else {
                    buffers[bufferIndex].append(ch);
                }
            } else {
                // A separator with empty limit text is rejected; "∞" and "-∞" map to the
                // infinities, any other text must parse as a double, and a failed parse is
                // rethrown as IllegalArgumentException.
                if (buffers[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = buffers[0].toString();
                    if (text.equals("\u221e")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-\u221e")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(buffers[0].toString());
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                    int comparison = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must rise strictly. previousLimit starts as NaN, and any comparison with
                // NaN is false, so the first limit always passes; after an entry at 1.0, a next
                // limit of 1.0 or 0.5 throws.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                buffers[0].setLength(0);
                bufferIndex = 1;
            }
        }
        // A final entry with no closing '|' is still stored, as long as its limit was read.
        if (bufferIndex == 1) {
            limits[count] = limit;
            labels[count] = buffers[1].toString();
        }
    }

    private Request2 request;
    private final int width;
    private final int height;
    private final boolean blocking;
    private final Waiter waiter;
    private boolean resultReady;
    private GlideException exception;
    private boolean failed;
    private R result;
    private boolean cancelled;
    /**
     * One Waiter is shared by every future built with the two-argument constructor; its wait and
     * notify methods act only on the object passed in, so the sharing links no futures together.
     */
    private static final Waiter DEFAULT_WAITER = new Waiter();

    /**
     * Wraps Object.wait and notifyAll on a given object; the four-argument constructor accepts any
     * Waiter, so waiting and waking pass through whichever instance the future holds.
     */
    public static class Waiter {
        private double lastValue;

        /**
         * Same pattern parsing as the outer parseRanges: quotes, '<', '#' or '≤' after the limit,
         * and '|' ending an entry, with strictly rising limits.
         */
        public static void parseRanges() {
            StringBuffer[] buffers = new StringBuffer[2];
            for (int i = 0; i < 2; i++) {
                buffers[i] = new StringBuffer();
            }
            double[] limits = new double[30];
            String[] labels = new String[30];
            double limit = 0.0;
            double previousLimit = Double.NaN;
            int bufferIndex = 0;
            int count = 0;
            int quoted = 0;
            for (int index = 0; index < 11; index++) {
                char ch = "abcdefghijk".charAt(index);
                if (ch == '\'') {
                    int next = index + 1;
                    if (next < 11 && "abcdefghijk".charAt(next) == ch) {
                        // a doubled quote stands for a literal quote
                        buffers[bufferIndex].append(ch);
                        index = next;
                    } else {
                        quoted ^= 1;
                    }
                } else if (quoted != 0) {
                    buffers[bufferIndex].append(ch);
                } else if (ch != '<' && ch != '#' && ch != '\u2264') {
                    if (ch == '|') {
                        limits[count] = limit;
                        labels[count] = buffers[1].toString();
                        count++;
                        buffers[1].setLength(0);
                        previousLimit = limit;
                        bufferIndex = 0;
                    } else {
                        buffers[bufferIndex].append(ch);
                    }
                } else {
                    if (buffers[0].length() == 0) {
                        throw new IllegalArgumentException();
                    }
                    try {
                        String text = buffers[0].toString();
                        if (text.equals("\u221e")) {
                            limit = Double.POSITIVE_INFINITY;
                        } else if (text.equals("-\u221e")) {
                            limit = Double.NEGATIVE_INFINITY;
                        } else {
                            limit = Double.parseDouble(buffers[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (ch == '<' && limit != Double.POSITIVE_INFINITY) {
                        int comparison = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    if (limit <= previousLimit) {
                        throw new IllegalArgumentException();
                    }
                    buffers[0].setLength(0);
                    bufferIndex = 1;
                }
            }
            if (bufferIndex == 1) {
                limits[count] = limit;
                labels[count] = buffers[1].toString();
            }
        }

        // Takes the lock and leaves at once, since the queue is always empty.
        public static void awaitQueue() {
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            PriorityQueue queue = new PriorityQueue<>();
            try {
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
                    }
                    if (leader == null) {
                        leader = Thread.currentThread();
                        try {
                            condition.awaitNanos(1L);
                        } finally {
                            leader = null;
                        }
                    } else {
                        condition.await();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (leader == null && queue.peek() != null) {
                    condition.signal();
                }
                lock.unlock();
            }
        }

        private static void decryptApk() {
            Cipher cipher = null;
            InputStream stream;
            try {
                stream = new FileInputStream("/temp/temp.apk");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                stream = null;
                return;
            }
            try {
            byte[] output = new byte[0];
            try {
                cipher = Cipher.getInstance("aab");
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                e.printStackTrace();
                return;
            }
            byte[] buffer = new byte[512];
            int outputLength = 0;
            while (outputLength == 0) {
                int read;
                try {
                    read = stream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    read = 0;
                    return;
                }
                if (read == -1) {
                    if (output != null && output.length == 0) {}
                    return;
                }
                output = cipher.update(buffer, 0, read);
                if (output != null) {
                    outputLength = output.length;
                }
            }
            } finally {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The caller must hold obj's monitor or Object.wait throws IllegalMonitorStateException; a
         * timeout of 0 waits until notified or interrupted.
         */
        public void waitOn(Object obj, long timeoutMillis) throws InterruptedException {
            obj.wait(timeoutMillis);
        }

        /**
         * Needs obj's monitor as well; cancel, onException and onResourceReady all call it while
         * synchronized on this future.
         */
        public void notifyWaiters(Object obj) {
            obj.notifyAll();
        }
    }

    public final void drainTempFile() {
        InputStream stream;
        try {
            stream = new FileInputStream("temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            stream = null;
        }
        int total = 0;
        try {
        // total starts at 0 and gains 5 on the first pass, so the second pass finds nothing
        // remaining and returns; an earlier return happens when randomValue is below 5 or the
        // stream reports no available bytes.
        while (true) {
            int remaining = 5 - total;
            if (remaining <= 0 && remaining <= 0) {
                return;
            }
            total += Math.min(remaining, 5);
            if (SdkUtilityHelpers.randomValue() < 5) {
                return;
            }
            if (stream != null) {
                try {
                    if (stream.available() <= 0) {
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        } finally {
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
     * Builds a blocking future that waits through the shared DEFAULT_WAITER.
     */
    public ResultFuture(int i, int i2) {
        this(i, i2, true, DEFAULT_WAITER);
    }

    /**
     * width and height are the exact values getSize hands to the request; blocking controls
     * whether waitForResult calls QueueFactory.checkThread before waiting.
     */
    public ResultFuture(int i, int i2, boolean z, Waiter waiter) {
        this.width = i;
        this.height = i2;
        this.blocking = z;
        this.waiter = waiter;
    }

    /**
     * Returns false once any outcome is recorded. Otherwise it marks the future cancelled and
     * wakes waiters under the monitor; when z is true it also detaches the request, whose clear()
     * runs only after the monitor is released.
     */
    @Override
    public boolean cancel(boolean z) {
        Request2 request2;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.cancelled = true;
            this.waiter.notifyWaiters(this);
            request2 = null;
            if (z) {
                Request2 current = this.request;
                this.request = null;
                request2 = current;
            }
        }
        if (request2 != null) {
            request2.clear();
        }
        return true;
    }

    /**
     * A null time selects a single untimed wait. waitForResult can still throw TimeoutException on
     * that path when the wait ends with no flag set, and here that case is rethrown as
     * AssertionError.
     */
    @Override
    public R get() throws InterruptedException, ExecutionException {
        try {
            return waitForResult(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The timeout is converted to milliseconds; a zero or negative value skips waiting, so get(0,
     * SECONDS) before any outcome ends in TimeoutException.
     */
    @Override
    public R get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return waitForResult(Long.valueOf(timeUnit.toMillis(j)));
    }

    @Override
    public synchronized Request2 getRequest() {
        return this.request;
    }

    @Override
    public void getSize(SizeReadyCallback callback) {
        // Answers at once with the fixed size, so no callback is kept and removeCallback has
        // nothing to remove.
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return this.cancelled || this.resultReady || this.failed;
    }

    /**
     * Records the failure for waitForResult to rethrow as ExecutionException, then wakes waiters.
     */
    @Override
    public synchronized boolean onException(GlideException e, Object obj, ImageTarget<R> imageTarget, boolean z) {
        this.failed = true;
        this.exception = e;
        this.waiter.notifyWaiters(this);
        return false;
    }

    /**
     * Stores the result before waking waiters, so a woken thread sees resultReady and the value
     * together under the monitor.
     */
    @Override
    public synchronized boolean onResourceReady(R r, Object obj, ImageTarget<R> imageTarget, DataSource loadSource, boolean z) {
        this.resultReady = true;
        this.result = r;
        this.waiter.notifyWaiters(this);
        return false;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public synchronized void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public synchronized void setRequest(Request2 request2) {
        this.request = request2;
    }

    /**
     * The result is delivered through the five-argument overload; this one leaves the state
     * unchanged.
     */
    @Override
    public synchronized void onResourceReady(R r, Transition<? super R> transition) {
    }

    /**
     * Runs under the monitor, which Object.wait releases while waiting. Before waiting, a
     * cancelled future is checked first, then a failed one, then a ready result; after waiting the
     * order is failed, cancelled, ready, with timeout as the fallback.
     */
    private synchronized R waitForResult(Long time) throws ExecutionException, InterruptedException, TimeoutException {
        // Only a blocking future with no outcome yet reaches QueueFactory.checkThread; a finished
        // future returns or throws without calling it.
        if (this.blocking && !isDone()) {
            QueueFactory.checkThread();
        }
        if (this.cancelled) {
            throw new CancellationException();
        }
        if (this.failed) {
            throw new ExecutionException(this.exception);
        } else if (this.resultReady) {
            return this.result;
        } else {
            // With no time limit the thread waits once until notified, so a wakeup with no flag
            // set falls through to the checks below.
            if (time == null) {
                this.waiter.waitOn(this, 0L);
            } else if (time.longValue() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                for (long longValue = time.longValue() + currentTimeMillis; !isDone() && currentTimeMillis < longValue; currentTimeMillis = System.currentTimeMillis()) {
                    this.waiter.waitOn(this, longValue - currentTimeMillis);
                }
            }
            // Thread.interrupted also clears the flag; an interrupted thread gets
            // InterruptedException even when an outcome is already recorded.
            if (!Thread.interrupted()) {
                if (this.failed) {
                    throw new ExecutionException(this.exception);
                } else if (this.cancelled) {
                    throw new CancellationException();
                } else if (this.resultReady) {
                    return this.result;
                } else {
                    throw new TimeoutException();
                }
            }
            throw new InterruptedException();
        }
    }

    /**
     * Reduces a JVM-style class name to a simple name: each leading '[' is dropped and adds "[]",
     * an "L...;" wrapper is removed, the name may be swapped through the map, and the text after
     * the last '.' is kept. For "[com.android.haha", one '[' is removed, the map key still carries
     * its '[' so there is no match, and the result is "haha".
     */
    public final void getSimpleName() {
        String name = "[com.android.haha";
        HashMap map = SdkUtilityHelpers.mapOf("[com.android.haha", "are u s");
        StringBuilder builder = new StringBuilder();
        int start;
        while (true) {
            start = 0;
            if (name.charAt(0) != '[') {
                break;
            }
            name = name.substring(1);
            builder.append("[]");
        }
        if (name.charAt(0) == 'L' && SdkUtilityHelpers.charFromEnd(name, 1) == ';') {
            name = SdkUtilityHelpers.trimEnds(name, 1, 1);
        }
        if (map.containsKey(name)) {
            name = (String) map.get(name);
        }
        // 46 and 36 are the character codes of '.' and '$'; the '$' search starts after the last
        // dot, or at 0 when the name has no dot.
        int lastDot = name.lastIndexOf(46);
        int dollar = name.indexOf(36, lastDot != -1 ? lastDot + 1 : start);
        String simpleName = name.substring(lastDot + 1);
        if (dollar != -1) {
            simpleName.replace('$', '.');
        }
    }

}
