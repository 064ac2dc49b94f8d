/*
 * A Transition that hands the view from a ViewHolderListener to a ViewListener, alongside
 * self-contained routines that build all of their inputs locally. onViewReady is the only method
 * that touches the listener field. drainQueue runs a leader/follower wait on a lock-guarded
 * priority queue. validatePattern checks letter runs, quoted literals and reserved characters in a
 * fixed pattern. parseChoicePattern splits a fixed string into limit/format pairs.
 * runPendingAnimations posts a zero-delay animation when pending holders exist. None of these
 * routines shares state with the others.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.time.temporal.TemporalField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ViewAnimationScheduler<R> implements Transition<R> {
    public static int counter = 0;
    private static double threshold = 0.0d;
    private byte flags;
    /**
     * Set once in the constructor; receives each non-null view that onViewReady sees.
     */
    private final ViewListener listener;
    public String label;

    public interface ViewListener {
        void onViewAvailable(View view);
    }

    public ViewAnimationScheduler(ViewListener viewListener) {
        this.listener = viewListener;
    }

    /**
     * Only one thread (the leader) does a timed wait while others wait untimed; the loop ends as
     * soon as the queue is empty, and because the queue here is created empty the first peek
     * breaks out at once.
     */
    public static void drainQueue() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        PriorityQueue priorityQueue = new PriorityQueue();
        try {
            // If interrupted while acquiring, the method returns before the try/finally, so it
            // never calls unlock on a lock it does not hold.
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        // Thread currently waiting for the head of the queue, or null
        Thread leader = null;
        try {
            while (true) {
                // With nothing queued there is nothing to wait for, so stop waiting.
                if (priorityQueue.peek() == null) {
                    break;
                } else if (leader != null) {
                    condition.await();
                } else {
                    Thread thisThread = Thread.currentThread();
                    leader = thisThread;
                    try {
                        condition.awaitNanos(1L);
                    } finally {
                        // Clear leadership only if no other thread has claimed it meanwhile;
                        // otherwise that thread's claim would be wiped.
                        if (leader == thisThread) {
                            leader = null;
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // On exit, if nobody leads and items remain, wake one waiter so it can become leader;
            // the unlock must stay in finally so the lock is released on every path.
            if (leader == null && priorityQueue.peek() != null) {
                condition.signal();
            }
            reentrantLock.unlock();
        }
    }

    /**
     * Walks the literal pattern one run of identical letters at a time; with "abcdefg" the first
     * run is a single 'a', which falls to the last branch and throws "Unknown pattern letter: a".
     */
    private final void validatePattern() {
        HashMap map = new HashMap();
        int length = "abcdefg".length();
        for (int index = 0; index < length; index++) {
            char ch = "abcdefg".charAt(index);
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                int end = index + 1;
                while (end < length && "abcdefg".charAt(end) == ch) {
                    end++;
                }
                // Run length, e.g. "xxx" starting at index 0 gives end 3 and count 3.
                int count = end - index;
                if (ch == 'p') {
                    // 'p' must be followed by the letters it pads
                    int nextCount;
                    if (end < length) {
                        ch = "abcdefg".charAt(end);
                        if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                            // Pad case: the run after 'p' replaces the current one, e.g. "ppY"
                            // gives count 2 for 'p', then ch 'Y' with count 1 and end 3.
                            int padEnd = end + 1;
                            while (padEnd < length && "abcdefg".charAt(padEnd) == ch) {
                                padEnd++;
                            }
                            nextCount = padEnd - end;
                            end = padEnd;
                        } else {
                            nextCount = count;
                            count = 0;
                        }
                    } else {
                        // 'p' at the end or before a non-letter zeroes count so the check below
                        // throws.
                        nextCount = count;
                        count = 0;
                    }
                    if (count == 0) {
                        throw new IllegalArgumentException(Utils.concatTwo("Pad letter 'p' must be followed by valid pad pattern: ", "abcdefg"));
                    }
                    count = nextCount;
                }
                TemporalField temporalField = (TemporalField) map.get(ch);
                if (ch == 'x') {
                    if (count > 5) {
                        throw new IllegalArgumentException(Utils.concatStringChar("Too many pattern letters: ", ch));
                    }
                    if (count != 1) {
                        int parity = count % 2;
                    }
                } else if (ch == 'W') {
                    if (count > 1) {
                        throw new IllegalArgumentException(Utils.concatStringChar("Too many pattern letters: ", ch));
                    }
                } else if (ch == 'w') {
                    if (count > 2) {
                        throw new IllegalArgumentException(Utils.concatStringChar("Too many pattern letters: ", ch));
                    }
                } else if (ch != 'Y') {
                    throw new IllegalArgumentException(Utils.concatStringChar("Unknown pattern letter: ", ch));
                }
                // Leave index on the run's last letter so the loop increment lands on the next
                // character.
                index = end - 1;
            } else {
                if (ch == '\'') {
                    // Quoted literal; a doubled quote stands for a single quote
                    index++;
                    int end;
                    // Scan to the closing quote; a doubled quote jumps over both characters and
                    // keeps scanning.
                    for (end = index; end < length; end++) {
                        if ("abcdefg".charAt(end) == '\'') {
                            int next = end + 1;
                            if (next >= length || "abcdefg".charAt(next) != '\'') {
                                break;
                            }
                            end = next;
                        }
                    }
                    if (end >= length) {
                        throw new IllegalArgumentException(Utils.concatTwo("Pattern ends with an incomplete string literal: ", "abcdefg"));
                    }
                    "abcdefg".substring(index, end);
                    // index sits on the closing quote, so the loop increment steps past it.
                    index = end;
                    continue;
                }
                // Other non-letter characters are accepted without a check.
                if (ch == '{' || ch == '}' || ch == '#') {
                    throw new IllegalArgumentException(Utils.concatStringCharString("Pattern includes reserved character: '", ch, "'"));
                }
            }
        }
    }

    /**
     * Characters go into segment 0 (limit text) until a limit separator, then into segment 1
     * (format text) until '|' stores the pair; with "abcdefghijk" every character lands in segment
     * 0, part stays 0 and nothing is stored.
     */
    public final void parseChoicePattern() {
        StringBuffer[] segments = new StringBuffer[2];
        for (int i2 = 0; i2 < 2; i2++) {
            segments[i2] = new StringBuffer();
        }
        // Room for 30 pairs; a thirty-first '|' would index past the arrays and throw.
        double[] limits = new double[30];
        String[] formats = new String[30];
        int length = "abcdefghijk".length();
        int count = 0;
        double startValue = 0.0d;
        double oldStartValue = Double.NaN;
        boolean inQuote = false;
        int part = 0;
        for (int index = 0; index < length; index++) {
            char ch = "abcdefghijk".charAt(index);
            if (ch == '\'') {
                int next = index + 1;
                // A lone quote toggles quoting; a doubled quote appends one quote and skips the
                // second.
                if (next >= length || "abcdefghijk".charAt(next) != ch) {
                    inQuote = !inQuote;
                } else {
                    segments[part].append(ch);
                    index = next;
                }
            } else if (inQuote) {
                segments[part].append(ch);
            } else if (ch == '<' || ch == '#' || ch == 8804) {
                // Limit separator: segment 0 holds the limit value
                if (segments[0].length() == 0) {
                    throw new IllegalArgumentException();
                }
                try {
                    String string = segments[0].toString();
                    if (string.equals("∞")) {
                        startValue = Double.POSITIVE_INFINITY;
                    } else if (string.equals("-∞")) {
                        startValue = Double.NEGATIVE_INFINITY;
                    } else {
                        startValue = Double.parseDouble(segments[0].toString());
                    }
                } catch (Exception unused) {
                    throw new IllegalArgumentException();
                }
                if (ch == '<' && startValue != Double.POSITIVE_INFINITY) {
                    int order = startValue > Double.NEGATIVE_INFINITY ? 1 : startValue == Double.NEGATIVE_INFINITY ? 0 : -1;
                }
                // Limits must strictly increase; oldStartValue starts as NaN, and any comparison
                // with NaN is false, so the first limit always passes.
                if (startValue <= oldStartValue) {
                    throw new IllegalArgumentException();
                }
                segments[0].setLength(0);
                part = 1;
            } else if (ch == '|') {
                // '|' stores the current limit with its format, then starts collecting the next
                // limit.
                limits[count] = startValue;
                formats[count] = segments[1].toString();
                count++;
                part = 0;
                segments[1].setLength(0);
                oldStartValue = startValue;
            } else {
                segments[part].append(ch);
            }
        }
        // A final pair with no trailing '|' is still stored if its separator was seen.
        if (part == 1) {
            limits[count] = startValue;
            formats[count] = segments[1].toString();
        }
    }

    /**
     * The three lists are built empty here, so hasState is false and nothing is posted; toggle
     * flips once per matched holder, ending 0 for an odd count.
     */
    public final void runPendingAnimations() {
        ArrayList matchedCard = new ArrayList();
        ArrayList state = new ArrayList();
        ArrayList cards = new ArrayList();
        boolean matchedEmpty = matchedCard.isEmpty();
        int toggle = 1;
        boolean hasMatched = !matchedEmpty;
        boolean stateEmpty = state.isEmpty();
        boolean hasState = !stateEmpty;
        for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) matchedCard) {
            toggle ^= 1;
        }
        matchedCard.clear();
        if (hasState) {
            ArrayList merged = Utils.mergeLists(state, cards);
            if (!hasMatched && toggle == 0) {
                throw null;
            }
            // The delay works out to 0, so the post runs on the next animation frame.
            long duration = Math.max(0L, 0L) + 0L;
            ViewCompat.postOnAnimationDelayed(((RecyclerView.ViewHolder) merged.get(0)).itemView, null, duration);
        }
    }

    @Override
    public boolean onViewReady(R r, Transition.ViewHolderListener viewHolderListener) {
        if (viewHolderListener.getView() != null) {
            this.listener.onViewAvailable(viewHolderListener.getView());
        }
        return false;
    }
}
