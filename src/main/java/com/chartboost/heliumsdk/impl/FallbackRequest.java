/*
 * Coordinates a primary request and a fallback request behind one Request: start runs the first,
 * and when any child other than the second reports failure, the second is started in its place.
 * The state field follows the first child and targetState follows the second; the composite counts
 * as running or complete if either side is, but as cleared only when both are. Child callbacks are
 * passed on to the optional parent, which can also refuse the allows, allowsNext and allowsSwitch
 * checks. setStates must supply both children before start, pause, clear or hasResource is called.
 */
package com.chartboost.heliumsdk.impl;

import java.util.PriorityQueue;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Runs the first request and switches to the second one when the first fails.
public final class FallbackRequest implements Request, Request2 {
    /**
     * Lifecycle of the first child as seen by this composite: set to FAILED or COMPLETE by the
     * child callbacks, and to RUNNING, PAUSED or CLEARED by this class's own commands.
     */
    private Request.State state;
    private final Request parent;
    /**
     * Both children are volatile and are written by setStates without holding lock, so reads made
     * under lock see the latest assignment; they stay null until setStates runs.
     */
    private volatile Request2 first;
    private volatile Request2 second;

    public long timestamp;
    /**
     * Tracks the second child's lifecycle: RUNNING once the fallback is started, then FAILED or
     * COMPLETE from its callbacks.
     */
    private Request.State targetState;

    /**
     * Caller-supplied monitor around the state reads and changes; Java monitors are reentrant, so
     * a child calling back into this object on the same thread while it holds lock does not
     * deadlock.
     */
    private final Object lock;

    /**
     * Both sides start CLEARED, so isCleared is true until start runs; a null parent makes this
     * composite its own root.
     */
    public FallbackRequest(Object obj, Request request) {
        this.lock = obj;
        this.parent = request;
        Request.State cleared = Request.State.CLEARED;
        this.state = cleared;
        this.targetState = cleared;
    }

    // Parses the fixed letter string as a decimal number; malformed input throws NumberFormatException.
    public static void validateNumber() {
        char[] charArray = "abcdefthijklmnopqrstuvwxyz".toCharArray();
        int length = charArray.length;
        try {
            int index;
            // A leading sign is skipped by starting the scan at index 1 and shortening the
            // remaining length by one.
            if (charArray[0] == '-' || charArray[0] == '+') {
                length--;
                index = 1;
            } else {
                index = 0;
            }
            // One of two scans is picked at random: this one accumulates the digits into a long,
            // and the other copies them into a char buffer.
            if (new Random().nextBoolean()) {
                int digitCount = 0;
                long value = 0;
                boolean seenDot = false;
                while (length > 0) {
                    int ch = charArray[index];
                    // 48 is '0': the first leading zero counts as one digit and later leading
                    // zeros add nothing, so "007" ends with digitCount 1 and value 7.
                    if (ch == 48) {
                        if (digitCount != 0) {
                            if (value != 0) {
                                value *= 10;
                                digitCount++;
                            }
                        } else {
                            digitCount = 1;
                        }
                    } else if (49 <= ch && ch < 58) {
                        int digit = ch - 48;
                        if (digitCount != 1 || value != 0) {
                            digitCount++;
                        }
                        value = (value * 10) + digit;
                    } else if (ch == 46) {
                        if (seenDot) {
                            throw new NumberFormatException();
                        }
                        seenDot = true;
                    } else if (Character.isDigit((char) ch)) {
                        int digit = Character.digit((char) ch, 10);
                        if (digit == 0) {
                            if (digitCount == 0) {
                                digitCount = 1;
                            } else if (value != 0) {
                                value *= 10;
                                digitCount++;
                            }
                        } else {
                            if (digitCount != 1 || value != 0) {
                                digitCount++;
                            }
                            value = (value * 10) + digit;
                        }
                    } else if (ch == 101 || ch == 69) {
                        break;
                    } else {
                        throw new NumberFormatException();
                    }
                    index++;
                    length--;
                }
                // Input with no digit at all, such as only a sign or only a dot, is rejected here.
                if (digitCount == 0) {
                    throw new NumberFormatException();
                }
                return;
            }
            // The buffer is sized to the characters left after the sign, so it can hold every
            // digit that is copied.
            char[] digits = new char[length];
            int digitCount = 0;
            int digitIndex = 0;
            boolean seenDot = false;
            while (length > 0) {
                char c = charArray[index];
                if ((c >= '0' && c <= '9') || Character.isDigit(c)) {
                    if (c != '0' && Character.digit(c, 10) != 0) {
                        if (digitCount != 1 || digitIndex != 0) {
                            digitCount++;
                        }
                        digits[digitIndex] = c;
                        digitIndex++;
                    } else if (digitCount == 0) {
                        digits[digitIndex] = c;
                        digitCount = 1;
                    } else if (digitIndex != 0) {
                        digits[digitIndex] = c;
                        digitIndex++;
                        digitCount++;
                    }
                    index++;
                    length--;
                    continue;
                }
                if (c == '.') {
                    if (seenDot) {
                        throw new NumberFormatException();
                    }
                    seenDot = true;
                    index++;
                    length--;
                    continue;
                }
                if (c != 'e' && c != 'E') {
                    throw new NumberFormatException();
                }
                break;
            }
            if (digitCount == 0) {
                throw new NumberFormatException();
            }
        } catch (ArrayIndexOutOfBoundsException | NegativeArraySizeException e) {
            throw new NumberFormatException();
        }
    }

    // The first request is always valid; the second one only after the first has failed.
    private final boolean matchesEither(Request2 request2) {
        return request2.equals(this.first) || (this.state == Request.State.FAILED && request2.equals(this.second));
    }

    /**
     * Each parentAllows helper treats a missing parent as permission and otherwise asks the
     * parent's matching check with this composite as the child.
     */
    private final boolean parentAllows() {
        Request request = this.parent;
        return request == null || request.allows(this);
    }

    private final boolean parentAllowsNext() {
        Request request = this.parent;
        return request == null || request.allowsNext(this);
    }

    private final boolean parentAllowsSwitch() {
        Request request = this.parent;
        return request == null || request.allowsSwitch(this);
    }

    /**
     * allows, allowsNext and allowsSwitch share one shape: the parent must agree for this
     * composite, and matchesEither must accept the child.
     */
    @Override
    public boolean allows(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            result = parentAllows() && matchesEither(request2);
        }
        return result;
    }

    @Override
    public boolean hasResource() {
        boolean result;
        synchronized (this.lock) {
            // Either child holding a resource is enough; both children must already be set here,
            // or a NullPointerException is thrown.
            result = this.first.hasResource() || this.second.hasResource();
        }
        return result;
    }

    @Override
    public void onFailed(Request2 request2) {
        synchronized (this.lock) {
            // A failure of the second leaves no fallback, so it is recorded and reported to the
            // parent; with no parent it is only recorded.
            if (request2.equals(this.second)) {
                this.targetState = Request.State.FAILED;
                Request request = this.parent;
                if (request != null) {
                    request.onFailed(this);
                    return;
                }
                return;
            }
            // The first request failed: start the second one.
            this.state = Request.State.FAILED;
            Request.State current = this.targetState;
            Request.State running = Request.State.RUNNING;
            // Any child other than the second arrives here; the RUNNING check keeps a repeated
            // failure from starting the second child twice.
            if (current != running) {
                this.targetState = running;
                this.second.start();
            }
        }
    }

    @Override
    public void onCompleted(Request2 request2) {
        synchronized (this.lock) {
            // Completion is passed to the parent in every case; a callback from an unknown child
            // changes no state but is still passed on.
            if (request2.equals(this.first)) {
                this.state = Request.State.COMPLETE;
            } else if (request2.equals(this.second)) {
                this.targetState = Request.State.COMPLETE;
            }
            Request request = this.parent;
            if (request != null) {
                request.onCompleted(this);
            }
        }
    }

    @Override
    public boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            Request.State current = this.state;
            Request.State complete = Request.State.COMPLETE;
            // Complete when either side has completed, so a successful first child never needs the
            // second.
            result = current == complete || this.targetState == complete;
        }
        return result;
    }

    @Override
    public boolean allowsNext(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            result = parentAllowsNext() && matchesEither(request2);
        }
        return result;
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            Request.State cleared = Request.State.CLEARED;
            this.state = cleared;
            // The first child is always cleared, while the second is cleared only if it ever left
            // CLEARED, so an unused fallback gets no clear call.
            this.first.clear();
            if (this.targetState != cleared) {
                this.targetState = cleared;
                this.second.clear();
            }
        }
    }

    @Override
    public Request getRoot() {
        Request root;
        synchronized (this.lock) {
            Request request = this.parent;
            // Recurses into the parent while still holding this lock; with no parent, this
            // composite is the root.
            root = request != null ? request.getRoot() : this;
        }
        return root;
    }

    @Override
    public void start() {
        synchronized (this.lock) {
            Request.State current = this.state;
            Request.State running = Request.State.RUNNING;
            // Only the first child is started, and the second waits for onFailed; calling start
            // while already RUNNING does nothing.
            if (current != running) {
                this.state = running;
                this.first.start();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 request2) {
        // Runs without lock; equivalence needs the other object to be a FallbackRequest whose
        // first and second children are each equivalent to this one's.
        if (request2 instanceof FallbackRequest) {
            FallbackRequest other = (FallbackRequest) request2;
            if (this.first.isEquivalentTo(other.first) && this.second.isEquivalentTo(other.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            Request.State current = this.state;
            Request.State running = Request.State.RUNNING;
            // Running if either side runs: after the first fails and the second starts, state is
            // FAILED and targetState is RUNNING, which still counts.
            result = current == running || this.targetState == running;
        }
        return result;
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            Request.State current = this.state;
            Request.State running = Request.State.RUNNING;
            // Each side is paused on its own and only if it is RUNNING, so a finished or failed
            // side keeps its state.
            if (current == running) {
                this.state = Request.State.PAUSED;
                this.first.pause();
            }
            if (this.targetState == running) {
                this.targetState = Request.State.PAUSED;
                this.second.pause();
            }
        }
    }

    @Override
    public boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            Request.State current = this.state;
            Request.State cleared = Request.State.CLEARED;
            // Unlike isRunning and isComplete, this needs both sides to be cleared.
            result = current == cleared && this.targetState == cleared;
        }
        return result;
    }

    /**
     * Not synchronized; it must run before the composite is used, since start, pause, clear and
     * hasResource dereference these children.
     */
    public void setStates(Request2 request2, Request2 request22) {
        this.first = request2;
        this.second = request22;
    }

    @Override
    public boolean allowsSwitch(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            result = parentAllowsSwitch() && matchesEither(request2);
        }
        return result;
    }

    // Checks a local queue that nothing fills, so it returns at once.
    public final void runQueue() {
        ReentrantLock reentrantLock = new ReentrantLock();
        Condition condition = reentrantLock.newCondition();
        PriorityQueue priorityQueue = new PriorityQueue<>();
        try {
            reentrantLock.lockInterruptibly();
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
        Thread owner = null;
        try {
            while (true) {
                owner = null;
                while (true) {
                    if (priorityQueue.peek() == null) {
                        return;
                    }
                    if (owner == null) {
                        owner = Thread.currentThread();
                        break;
                    }
                    condition.await();
                }
                try {
                    condition.awaitNanos(1L);
                } catch (Throwable e) {
                    owner = null;
                    throw e;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // If this thread did not take the queue and items remain, one waiter is signalled
            // before the lock is released.
            if (owner == null && priorityQueue.peek() != null) {
                condition.signal();
            }
            reentrantLock.unlock();
        }
    }
}
