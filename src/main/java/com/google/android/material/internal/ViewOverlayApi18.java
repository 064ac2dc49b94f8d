/*
 * ViewOverlayApi18 takes the platform ViewOverlay of one view at construction and forwards
 * drawable additions and removals to it. The other members act only on data they build themselves:
 * a choice-limit parser over a fixed string, a RecyclerView animation scheduler over three new
 * lists, a lock-guarded wait on a local priority queue, and a loop that feeds a file through a
 * Cipher until it yields output. None of these share state with the overlay or with each other.
 */
package com.google.android.material.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chartboost.heliumsdk.impl.SdkUtilityHelpers;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class ViewOverlayApi18 implements ViewOverlayImpl {
    public static int maxOverlayDepth;
    public boolean animating;
    private short overlayState;
    private final ViewOverlay viewOverlay;

    /**
     * Splits the fixed string into limit/format pairs joined by '#', '<' or '≤' and separated by
     * '|'. Limits must strictly increase, and empty or non-numeric limits throw
     * IllegalArgumentException. With "abcdefghijk" no separator appears, so each character lands
     * in the limit buffer and nothing is stored.
     */
    private static void parseChoiceLimits() {
        StringBuffer[] segments = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            segments[i] = new StringBuffer();
        }
        double[] limits = new double[30];
        String[] formats = new String[30];
        double limit = 0.0d;
        // NaN as the starting floor lets any first limit pass the increasing-order check.
        double previousLimit = Double.NaN;
        int part = 0;
        int count = 0;
        int inQuote = 0;
        for (int pos = 0; pos < 11; pos++) {
            char charAt = "abcdefghijk".charAt(pos);
            if (charAt == '\'') {
                // a doubled quote is a literal quote, a single one toggles quoting
                int next = pos + 1;
                if (next < 11 && "abcdefghijk".charAt(next) == charAt) {
                    segments[part].append(charAt);
                    pos = next;
                } else {
                    inQuote ^= 1;
                }
            } else if (inQuote != 0) {
                segments[part].append(charAt);
            } else if (charAt == '<' || charAt == '#' || charAt == 8804) {
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String text = segments[0].toString();
                    if (text.equals("∞")) {
                        limit = Double.POSITIVE_INFINITY;
                    } else if (text.equals("-∞")) {
                        limit = Double.NEGATIVE_INFINITY;
                    } else {
                        limit = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception unused) {
                    throw new IllegalArgumentException();
                }
                if (charAt == '<' && limit != Double.POSITIVE_INFINITY) {
                    int sign = (limit > Double.NEGATIVE_INFINITY ? 1 : (limit == Double.NEGATIVE_INFINITY ? 0 : -1));
                }
                // For example "2#a|1#b" throws at the 1, because it does not exceed the stored 2.
                if (limit <= previousLimit) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            } else if (charAt == '|') {
                limits[count] = limit;
                formats[count] = segments[1].toString();
                count++;
                segments[1].setLength(0);
                previousLimit = limit;
                part = 0;
            } else {
                segments[part].append(charAt);
            }
        }
        // A final pair that is not followed by '|' is kept only if its separator was reached.
        if (part == 1) {
            limits[count] = limit;
            formats[count] = segments[1].toString();
        }
    }

    public ViewOverlayApi18(View view) {
        // The overlay is created on first request and is the same object on later calls, so one
        // reference serves all adds and removes.
        this.viewOverlay = view.getOverlay();
    }

    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void add(Drawable drawable) {
        // The drawable is drawn over the view's content using its own bounds.
        this.viewOverlay.add(drawable);
    }

    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void remove(Drawable drawable) {
        this.viewOverlay.remove(drawable);
    }

    /**
     * All three lists are created empty here, so hasRemovals and hasMoves are false. The loop body
     * never runs, parity stays 1, and only the clear and the skipped hasMoves branch remain.
     */
    public final void postPendingAnimations() {
        ArrayList pendingRemovals = new ArrayList();
        ArrayList pendingMoves = new ArrayList();
        ArrayList pendingChanges = new ArrayList();
        boolean hasRemovals = !pendingRemovals.isEmpty();
        int parity = 1;
        boolean hasMoves = !pendingMoves.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) pendingRemovals) {
            // parity flips once per pending removal, so it ends at 0 after an odd number of
            // removals.
            parity ^= 1;
        }
        pendingRemovals.clear();
        if (hasMoves) {
            ArrayList merged = SdkUtilityHelpers.mergeLists(pendingMoves, pendingChanges);
            if (!hasRemovals && parity == 0) {
                throw null;
            }
            // Both terms are 0, so the delay is always 0 milliseconds.
            long delay = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, delay);
        }
    }

    // Returns at once while the queue is empty; otherwise waits briefly and starts over until interrupted.
    public final void awaitQueuedElement() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition newCondition = reentrantLock.newCondition();
        PriorityQueue priorityQueue = new PriorityQueue();
        try {
            // When interrupted while waiting for the lock, the method returns without holding it,
            // so no unlock is owed.
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        while (true) {
            Thread thread = null;
            try {
                // The queue is local and never filled, so the lock is released and the method
                // returns.
                if (priorityQueue.peek() == null) {
                    reentrantLock.unlock();
                    return;
                }
                thread = Thread.currentThread();
                try {
                    // awaitNanos releases the lock while it waits and takes it back before
                    // returning, which lets another thread add to the queue in the meantime.
                    newCondition.awaitNanos(1L);
                } catch (Throwable th) {
                    thread = null;
                    throw th;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                if (thread == null && priorityQueue.peek() != null) {
                    newCondition.signal();
                }
                reentrantLock.unlock();
                return;
            } catch (Throwable th) {
                if (thread == null && priorityQueue.peek() != null) {
                    newCondition.signal();
                }
                reentrantLock.unlock();
                throw th;
            }
        }
    }

    /**
     * Opens the fixed path "/temp/temp.apk" and, if no provider supplies the "aab" transformation,
     * prints the exception and returns. Otherwise it reads 512-byte blocks into cipher.update
     * until a call yields output or the stream ends. The finally block closes the stream on every
     * exit after it was opened.
     */
    public final void readEncryptedFile() {
        InputStream inputStream;
        try {
            inputStream = new FileInputStream("/temp/temp.apk");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            inputStream = null;
            return;
        }
        try {
        byte[] output = new byte[0];
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("aab");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
            return;
        }
        byte[] buffer = new byte[512];
        int outputLength = 0;
        // The loop continues while update returns null or an empty array, so input keeps being fed
        // until the cipher releases at least one byte.
        while (outputLength == 0) {
            int read = 0;
            try {
                read = inputStream.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // A read of -1 means end of stream, so the method returns without any output.
            if (read == -1) {
                return;
            }
            output = cipher.update(buffer, 0, read);
            if (output != null) {
                outputLength = output.length;
            }
        }
        } finally {
            try {
                // A failure while closing is printed rather than thrown, so it does not hide an
                // earlier return.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
