/*
 * Sends bitmap requests to a bitmap pool and int and byte array requests to an optional array
 * pool, so callers reuse buffers through one PoolHolder.BitmapArrayPool interface. Bitmaps always
 * go to the bitmap pool. When no array pool is given, getting an array allocates a new one of the
 * requested size and putting one back does nothing. The static helpers scan pattern strings and
 * throw IllegalArgumentException on bad input: one parses limit/format pairs split by '|', the
 * other checks date-style pattern letters and their repeat counts. The remaining methods use only
 * local lists, locks and queues and share no state with the pools.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ArrayBitmapPool implements PoolHolder.BitmapArrayPool {
    private final BitmapPool2 bitmapPool;
    /**
     * May be null; each array method checks it first and falls back to plain allocation or a
     * no-op.
     */
    private final ArrayPool arrayPool;

    public ArrayBitmapPool(BitmapPool2 bitmapPool) {
        // Passes a null array pool, so arrays from this instance are freshly allocated and never
        // recycled.
        this(bitmapPool, null);
    }

    public ArrayBitmapPool(BitmapPool2 bitmapPool, ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return bitmapPool.get(width, height, config);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    public int[] getIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.get(size, int[].class);
    }

    @Override
    public void putIntArray(int[] array) {
        // With no pool the returned array is simply dropped and left to garbage collection.
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }

    @Override
    public void putByteArray(byte[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }

    @Override
    public byte[] getByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }

        return arrayPool.get(size, byte[].class);
    }

    public static long sequenceCounter = 0;

    private byte pendingFlag;

    public byte mode;

    // Leader/follower wait on a local queue; returns at once, as the queue is always empty.
    private final void drainQueue() {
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
                } else if (leader != null) {
                    condition.await();
                } else {
                    Thread thisThread = Thread.currentThread();
                    leader = thisThread;
                    try {
                        // The leader waits at most one nanosecond, then loops to check the queue
                        // head again.
                        condition.awaitNanos(1L);
                    } finally {
                        if (leader == thisThread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // The wakeup is passed to another waiter only when no leader is waiting and items
            // remain.
            if (leader == null && queue.peek() != null) {
                condition.signal();
            }
            lock.unlock();
        }
    }

    /**
     * Parses a choice pattern of limit, separator and format entries split by '|', such as
     * 1#one|2#two, into the parallel arrays limits and formats. parts[0] gathers limit text and
     * parts[1] gathers format text, and part selects which buffer receives plain characters.
     */
    private static void parseChoicePattern() {
        int i = 0;

        StringBuffer[] parts = new StringBuffer[2];
        do {
            parts[i] = new StringBuffer();
            i++;
        } while (i < 2);
        double[] limits = new double[30];
        String[] formats = new String[30];

        int length = "abcdefghijk".length();
        double limit = 0.0d;
        int index = 0;
        int last = -1;
        boolean pending = false;
        int part = 0;
        boolean inQuote = false;
        // Any comparison with NaN is false, so the first limit always passes the limit <=
        // previousLimit test; each later limit must be strictly greater.
        double previousLimit = Double.NaN;
        while (index < length) {
            char charAt = "abcdefghijk".charAt(index);
            if (charAt != '\'') {
                if (inQuote) {
                    parts[part].append(charAt);
                } else if (charAt != '<' && charAt != '#' && charAt != 8804) {
                    if (charAt != '|') {
                        parts[part].append(charAt);
                    } else {
                        // '|' closes an entry: the last parsed limit and the gathered format go
                        // into the next slot, and parsing returns to limit text. For 1#one|2#two
                        // this stores limits[0]=1.0 and formats[0]=one.
                        last++;
                        limits[last] = limit;
                        formats[last] = parts[1].toString();
                        parts[1].setLength(0);
                        previousLimit = limit;
                        part = 0;
                        pending = false;
                    }
                } else if (parts[0].length() != 0) {
                    try {
                        String stringBuffer = parts[0].toString();
                        // The infinity signs are matched as text before Double.parseDouble; any
                        // parse failure is rethrown as IllegalArgumentException.
                        if (stringBuffer.equals("∞")) {
                            limit = Double.POSITIVE_INFINITY;
                        } else if (stringBuffer.equals("-∞")) {
                            limit = Double.NEGATIVE_INFINITY;
                        } else {
                            limit = Double.parseDouble(parts[0].toString());
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException();
                    }
                    if (charAt == '<' && limit != Double.POSITIVE_INFINITY) {
                        int order = limit > Double.NEGATIVE_INFINITY ? 1 : limit == Double.NEGATIVE_INFINITY ? 0 : -1;
                    }
                    if (limit <= previousLimit) {
                        throw new IllegalArgumentException();
                    }
                    parts[0].setLength(0);
                    pending = true;
                    part = 1;
                } else {
                    // A separator with no limit text before it is rejected.
                    throw new IllegalArgumentException();
                }
            } else {
                // A doubled quote adds one literal quote and skips its twin; a single quote
                // toggles quoting, and while quoted every character, separators included, is
                // appended as text.
                int next = index + 1;
                if (next < length && "abcdefghijk".charAt(next) == charAt) {
                    parts[part].append(charAt);
                    index = next;
                } else {
                    inQuote = !inQuote;
                }
            }
            index++;
        }

        // The last entry has no trailing '|', so it is stored here; for 1#one|2#two this writes
        // limits[1]=2.0 and formats[1]=two.
        if (pending) {
            limits[last + 1] = limit;
            formats[last + 1] = parts[1].toString();
        }
    }

    /**
     * Checks a date-style pattern: each run of one letter is counted, only x, W, w and Y are
     * accepted, each within its count limit, quoted literals are skipped, and reserved characters
     * are rejected.
     */
    private static void validatePattern() {
        int length = "abcdefg".length();

        HashMap hashMap = new HashMap();
        for (int index = 0; index < length; index++) {
            char charAt = "abcdefg".charAt(index);
            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int end = index + 1;
                while (end < length && "abcdefg".charAt(end) == charAt) {
                    end++;
                }
                int count = end - index;
                // A pad letter 'p' must be followed by another letter run; that run's letter and
                // length then take the pad's place, so ppww is checked as w with a count of 2.
                if (charAt == 'p') {
                    int nextCount;
                    if (end < length) {
                        charAt = "abcdefg".charAt(end);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int nextEnd = end + 1;
                            while (nextEnd < length && "abcdefg".charAt(nextEnd) == charAt) {
                                nextEnd++;
                            }
                            nextCount = nextEnd - end;
                            end = nextEnd;
                        } else {
                            // With no letter after the pads, count is set to 0 so the check below
                            // throws.
                            nextCount = count;
                            count = 0;
                        }
                    } else {
                        nextCount = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pad letter 'p' must be followed by valid pad pattern: ",
                                "abcdefg"));
                    }
                    count = nextCount;
                }
                TemporalField temporalField = (TemporalField) hashMap.get(charAt);
                if (charAt == 'x') {
                    // Limits per letter: x up to 5, W up to 1, w up to 2, Y any count; for example
                    // www throws Too many pattern letters.
                    if (count > 5) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", charAt));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (charAt == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.appendChar("Unknown pattern letter: ", charAt));
                }
                // Jumps to the end of the run, including any run that follows a pad, so the loop's
                // increment lands on the next unread character.
                index = end - 1;
            } else {
                // Quoted text is skipped; inside it a doubled quote is an escaped quote, not the
                // end of the literal.
                if (charAt == '\'') {
                    index++;
                    int end;
                    for (end = index; end < length; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= length || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Reaching the end without a single closing quote means the literal was never
                    // closed.
                    if (end >= length) {
                        throw new IllegalArgumentException(SdkUtilityHelpers.concat("Pattern ends with an incomplete string literal: ",
                                "abcdefg"));
                    }
                    "abcdefg".substring(index, end);
                    // continue still runs index++, which moves past the closing quote.
                    index = end;
                    continue;
                }
                if (charAt == '{' || charAt == '}' || charAt == '#') {
                    throw new IllegalArgumentException(SdkUtilityHelpers.wrapChar("Pattern includes reserved character: '",
                            charAt, "'"));
                }
            }
        }
    }

    /**
     * Collects view holders and clears them; when pending holders exist, it posts to the first
     * holder's itemView through ViewCompat.postOnAnimationDelayed.
     */
    public static void runPendingItemAnimations() {
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();
        ArrayList pendingHolders = new ArrayList<>();
        ArrayList extraHolders = new ArrayList<>();
        boolean empty = holders.isEmpty();
        int parity = 1;
        boolean hasHolders = !empty;
        boolean hasPending = !pendingHolders.isEmpty();
        for (RecyclerView.ViewHolder holder : holders) {
            // parity starts at 1 and flips once per holder, so it ends at 0 for an odd count and 1
            // for an even count.
            parity ^= 1;
        }
        holders.clear();

        if (hasPending) {
            ArrayList nestListCopy = SdkUtilityHelpers.nestListCopy(pendingHolders, extraHolders);
            if (!hasHolders && parity == 0) {
                throw null;
            }
            // Every term is zero, so the post has a delay of 0 ms.
            long max = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) nestListCopy.get(0)).itemView, null, max);
        }
    }
}
