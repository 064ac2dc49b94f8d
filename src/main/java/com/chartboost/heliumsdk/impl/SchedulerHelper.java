/*
 * Holds standalone routines that share no fields: a date-time style pattern check, a RecyclerView
 * animation post, a parser that splits a pattern into ascending numeric limits paired with text,
 * and a lock-guarded wait loop. Each works only on locals it creates, so none depends on call
 * order or on an earlier call.
 */
package com.chartboost.heliumsdk.impl;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SchedulerHelper {
    public static int count;
    public static String label;
    private static String queueName;

    /**
     * Applies the run-by-run letter checks also found in PinState's nested classes: letter runs,
     * 'p' padding, limits for 'x', 'W' and 'w', any count for 'Y', quoted literals and the
     * reserved '{', '}' and '#'. For "abcdefg" the first run 'a' is an unknown letter and it
     * throws.
     */
    private final void validatePattern() {
        HashMap map = new HashMap();
        String pattern = "abcdefg";
        for (int i = 0; i < 7; i++) {
            char charAt = pattern.charAt(i);
            if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                int padEnd;
                for (padEnd = i + 1; padEnd < 7 && pattern.charAt(padEnd) == charAt; padEnd++) {
                }
                int padCount = padEnd - i;
                // The run that follows 'p' supplies the count; nothing after 'p', or a non-letter
                // after it, throws.
                if (charAt == 'p') {
                    int nextCount;
                    if (padEnd < 7) {
                        charAt = pattern.charAt(padEnd);
                        if ((charAt >= 'A' && charAt <= 'Z') || (charAt >= 'a' && charAt <= 'z')) {
                            int end;
                            for (end = padEnd + 1; end < 7 && pattern.charAt(end) == charAt; end++) {
                            }
                            nextCount = end - padEnd;
                            padEnd = end;
                        } else {
                            nextCount = padCount;
                            padCount = 0;
                        }
                    } else {
                        nextCount = padCount;
                        padCount = 0;
                    }
                    if (padCount == 0) {
                        throw new IllegalArgumentException(CommonUtils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", pattern));
                    }
                    padCount = nextCount;
                }
                TemporalField field = (TemporalField) map.get(charAt);
                if (charAt == 'x') {
                    if (padCount > 5) {
                        throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                    }
                    if (padCount != 1) {
                        int remainder = padCount % 2;
                    }
                } else if (charAt == 'W') {
                    if (padCount > 1) {
                        throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt == 'w') {
                    if (padCount > 2) {
                        throw new IllegalArgumentException(CommonUtils.concatStringChar("Too many pattern letters: ", charAt));
                    }
                } else if (charAt != 'Y') {
                    throw new IllegalArgumentException(CommonUtils.concatStringChar("Unknown pattern letter: ", charAt));
                }
                i = padEnd - 1;
            } else {
                if (charAt == '\'') {
                    i++;
                    int end;
                    for (end = i; end < 7; end++) {
                        if (pattern.charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= 7 || pattern.charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    // Reaching the end without a closing quote throws.
                    if (end >= 7) {
                        throw new IllegalArgumentException(CommonUtils.concatTwo("Pattern ends with an incomplete string literal: ", pattern));
                    }
                    pattern.substring(i, end);
                    i = end;
                    continue;
                }
                if (charAt == 123 || charAt == 125 || charAt == 35) {
                    throw new IllegalArgumentException(CommonUtils.concatStringCharString("Pattern includes reserved character: '", charAt, "'"));
                }
            }
        }
    }

    /**
     * Builds three empty lists; i starts at 1 and flips once per holder in the first list, so i is
     * 0 exactly when that list holds an odd number of holders. The first list is cleared after
     * this count. When the second list has entries, CommonUtils.nestListCopy combines it with the
     * third and the first holder's itemView is posted through ViewCompat.
     */
    public static void scheduleDelayed() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        boolean empty = arrayList.isEmpty();
        int i = 1;
        boolean z = !empty;
        boolean z2 = !arrayList2.isEmpty();
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) arrayList) {
            i ^= 1;
        }
        arrayList.clear();
        if (z2) {
            ArrayList merged = CommonUtils.nestListCopy(arrayList2, arrayList3);
            if (!z && i == 0) {
                throw null;
            }
            // The delay works out to 0 milliseconds, since both max arguments and the addend are
            // 0.
            long max = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, max);
        }
    }

    /**
     * Splits the pattern into limit and text pairs in a choice-format style. Characters go into
     * buffer 0 (the limit) until a '<', '#' or the character 8804 (≤), then into buffer 1 (the
     * text) until '|', and c picks the buffer. dArr and strArr receive the pairs in order, and at
     * most 30 fit. For "1#one|2#two" the pairs are (1.0, "one") and (2.0, "two"); the fixed
     * "abcdefghijk" has no separator, so every letter lands in buffer 0 and nothing is stored.
     */
    public final void parseRanges() {
        StringBuffer[] stringBufferArr = new StringBuffer[2];
        for (int i = 0; i < 2; i++) {
            stringBufferArr[i] = new StringBuffer();
        }
        double[] dArr = new double[30];
        String[] strArr = new String[30];
        String pattern = "abcdefghijk";
        double d = 0.0;
        double d2 = Double.NaN;
        int c = 0;
        int rangeCount = 0;
        boolean z = false;
        for (int i2 = 0; i2 < 11; i2++) {
            char charAt = pattern.charAt(i2);
            // In or out of a literal, a doubled quote appends one quote; a single quote toggles
            // literal mode z, in which every character is copied as is.
            if (charAt == '\'') {
                int i3 = i2 + 1;
                if (i3 < 11 && pattern.charAt(i3) == charAt) {
                    stringBufferArr[c].append(charAt);
                    i2 = i3;
                } else {
                    z = !z;
                }
            } else if (z) {
                stringBufferArr[c].append(charAt);
            } else if (charAt != '<' && charAt != '#' && charAt != 8804) {
                if (charAt == '|') {
                    dArr[rangeCount] = d;
                    strArr[rangeCount] = stringBufferArr[1].toString();
                    rangeCount++;
                    stringBufferArr[1].setLength(0);
                    d2 = d;
                    c = 0;
                } else {
                    stringBufferArr[c].append(charAt);
                }
            } else {
                // An empty limit, as in a pattern starting with '#', throws; a parse failure is
                // rethrown as IllegalArgumentException without its cause.
                if (stringBufferArr[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String stringBuffer = stringBufferArr[0].toString();
                    d = stringBuffer.equals("") ? Double.POSITIVE_INFINITY : stringBuffer.equals("") ? Double.NEGATIVE_INFINITY : Double.parseDouble(stringBufferArr[0].toString());
                } catch (Exception e) {
                    throw new IllegalArgumentException();
                }
                if (charAt == '<' && d != Double.POSITIVE_INFINITY) {
                    int comparison = d > Double.NEGATIVE_INFINITY ? 1 : d == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly rise. d2 holds the limit stored at the last '|' and starts
                // as NaN, so the first comparison is false and any first limit passes; "2#a|1#b"
                // throws at the second '#'.
                if (d <= d2) {
                    throw new IllegalArgumentException();
                }
                stringBufferArr[0].setLength(0);
                c = 1;
            }
        }
        // A final text with no trailing '|' is stored here; rangeCount is not advanced, so it
        // fills the slot after the last stored pair.
        if (c == 1) {
            dArr[rangeCount] = d;
            strArr[rangeCount] = stringBufferArr[1].toString();
        }
    }

    // Returns when nothing is queued; otherwise takes the leader role while it waits, until
    // interrupted.
    public final void runQueue() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        PriorityQueue priorityQueue = new PriorityQueue();
        try {
            // Interruptible acquire; if interrupted, the method returns before the try below, so
            // its finally never unlocks a lock that is not held.
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread leader = null;
        try {
            while (true) {
                while (true) {
                    // An empty queue ends the call, and the finally still releases the lock.
                    if (priorityQueue.peek() == null) {
                        return;
                    }
                    // Only one thread acts as leader; others park on await, which releases the
                    // lock while waiting and reacquires it before returning.
                    if (leader == null) {
                        leader = Thread.currentThread();
                        break;
                    }
                    condition.await();
                }
                try {
                    // The leader waits at most 1 nanosecond, and this finally clears leader even
                    // on interrupt, so the next pass can pick a new leader.
                    condition.awaitNanos(1L);
                } finally {
                    leader = null;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // If no leader remains and entries are still queued, one waiting thread is woken to
            // take over before the lock is released.
            if (leader == null && priorityQueue.peek() != null) {
                condition.signal();
            }
            reentrantLock.unlock();
        }
    }
}
