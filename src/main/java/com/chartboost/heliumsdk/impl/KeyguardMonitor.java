/*
 * Watches the lock screen from a background thread and tells listeners when its locked state
 * flips. Start, pause, resume and stop only change the thread's state field under the thread's
 * lock and notify it. The thread polls every 50 ms, waits while paused and leaves its loop once
 * stopped. It calls the listeners held by getInstance(), locking that object, which also guards
 * the listener methods.
 */
package com.chartboost.heliumsdk.impl;

import android.app.KeyguardManager;

import com.t.o.ByteDecoder;

import java.util.ArrayList;
import java.util.List;

public class KeyguardMonitor {
    public static final int POLL_INTERVAL_MS = 50;
    public static final int RETRY_DELAY_MS = 1000;
    /**
     * Replaced whenever it is null or no longer alive, because a finished thread cannot be started
     * again.
     */
    public KeyguardPollingThread monitorThread;
    /**
     * Created on the first addListener call; addListener skips a listener already present, judged
     * by equals.
     */
    public List<KeyguardListener> listeners;

    public interface KeyguardListener {
        void onKeyguardChanged(boolean z);
    }

    public static KeyguardMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void startMonitoring() {
        if (this.monitorThread == null || !this.monitorThread.isAlive()) {
            this.monitorThread = new KeyguardPollingThread();
        }
        KeyguardPollingThread thread = this.monitorThread;
        // notify() needs the thread's own lock, which this block holds; without it, notify()
        // throws IllegalMonitorStateException.
        synchronized (thread) {
            // A new thread starts with state 3, so it is set to 1 and started. On a thread that is
            // alive and paused, notify wakes its wait, and start() throws
            // IllegalThreadStateException, which the empty catch absorbs.
            if (thread.state != 1) {
                thread.state = 1;
                try {
                    thread.notify();
                    thread.start();
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Sets the flag and wakes a paused thread. run() leaves its loop the next time it checks the
     * state.
     */
    public synchronized void stopMonitoring() {
        KeyguardPollingThread thread = this.monitorThread;
        if (thread != null) {
            synchronized (thread) {
                if (thread.state != 3) {
                    thread.state = 3;
                    thread.notify();
                }
            }
        }
    }

    public synchronized void addListener(KeyguardListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public synchronized void removeListener(KeyguardListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * No notify is needed: the thread blocks at its next check, though a poll already under way
     * may still call listeners once.
     */
    public synchronized void pauseMonitoring() {
        KeyguardPollingThread thread = this.monitorThread;
        if (thread != null) {
            synchronized (thread) {
                if (thread.state == 1) {
                    thread.state = 2;
                }
            }
        }
    }

    public synchronized void resumeMonitoring() {
        KeyguardPollingThread thread = this.monitorThread;
        if (thread != null) {
            synchronized (thread) {
                if (thread.state == 2) {
                    thread.state = 1;
                    try {
                        thread.notify();
                    } catch (Throwable th) {
                    }
                }
            }
        }
    }

    // state: 1 = running, 2 = paused, 3 = stopped
    public static class KeyguardPollingThread extends Thread {
        public boolean keyguardLocked;
        public KeyguardManager keyguardManager = (KeyguardManager) AppEnvironment.getContext().getSystemService(ByteDecoder.decode(new byte[]{5, 96, 27, 113, 12, 83, 51, -4}, 167));
        /**
         * Starts at 3, so startMonitoring always treats a fresh thread as not running. It is
         * volatile because run() reads it outside any lock in its loop test.
         */
        public volatile int state = 3;

        public KeyguardPollingThread() {
            if (this.keyguardManager != null) {
                // Listeners hear only of changes after construction. For example, a device that is
                // locked at creation and locked at every poll fires nothing.
                this.keyguardLocked = this.keyguardManager.isKeyguardLocked();
            }
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public void run() {
            while (this.state != 3) {
                synchronized (this) {
                    // Loops rather than waiting once, so a wake-up that leaves the state at
                    // 2 waits again.
                    while (this.state == 2) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    if (this.state == 3) {
                        break;
                    }
                }
                boolean isKeyguardLocked = this.keyguardManager.isKeyguardLocked();
                // If the device was locked and a poll sees it unlocked, the field becomes false
                // and each listener gets false once. Later polls that also read false fire
                // nothing.
                if (this.keyguardLocked != isKeyguardLocked) {
                    this.keyguardLocked = isKeyguardLocked;
                    KeyguardMonitor monitor = KeyguardMonitor.getInstance();
                    boolean locked = this.keyguardLocked;
                    // Listeners run on the polling thread while it holds the monitor's lock. The
                    // loop walks a copy, so a listener may add or remove listeners from inside
                    // onKeyguardChanged.
                    synchronized (monitor) {
                        List<KeyguardListener> list = monitor.listeners;
                        if (list != null) {
                            for (KeyguardListener listener : new ArrayList<KeyguardListener>(list)) {
                                listener.onKeyguardChanged(locked);
                            }
                        }
                    }
                }
                // Interrupts are swallowed, so only state 3 ends the loop. After stopMonitoring, a
                // running thread exits after at most its current poll and one 50 ms sleep.
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e2) {
                }
            }
        }
    }

    /**
     * The holder class is initialized on the first getInstance() call, and class initialization
     * runs once, so every call returns the same monitor.
     */
    public static class InstanceHolder {
        public static final KeyguardMonitor INSTANCE = new KeyguardMonitor();
    }

    public static void ignoreInterval(int num) {
    }
}
