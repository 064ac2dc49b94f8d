/*
 * Keeps one process-wide watcher that checks KeyguardManager on a background thread, sleeping 50
 * ms between checks, and calls each registered listener when the locked flag flips. getInstance
 * builds the singleton; startWatching creates or reuses the poll thread, and pause, resume and
 * stop only change that thread's volatile state field. The thread reports changes back through
 * dispatchLockState on the singleton, so callbacks run on the poll thread while holding the
 * watcher's lock.
 */
package com.chartboost.heliumsdk.impl;

import android.app.KeyguardManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Watches the keyguard lock state and tells registered listeners when it changes.
public class u3007i1Qu30071OOOu3007O0 {
    private static u3007i1Qu30071OOOu3007O0 INSTANCE;
    /**
     * Replaced only when null or when its thread has ended.
     */
    private KeyguardPollThread pollThread;
    private List<KeyguardLockListener> listeners;
    private Context context;

    public static final int POLL_INTERVAL_MS = 50;

    private u3007i1Qu30071OOOu3007O0(Context context) {
        // Keeps the application context rather than the caller's Context, so the singleton does
        // not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    private synchronized void notifyListeners(boolean locked) {
        if (listeners != null) {
            // Iterates over a copy, so a listener that adds or removes listeners during its
            // callback causes no ConcurrentModificationException; the lock is reentrant, so such
            // calls proceed.
            for (KeyguardLockListener listener : new ArrayList<KeyguardLockListener>(listeners)) {
                listener.onKeyguardLockChanged(locked);
            }
        }
    }

    /**
     * Lets the nested poll thread reach the private notifier.
     */
    public static void dispatchLockState(u3007i1Qu30071OOOu3007O0 instance, boolean locked){
        instance.notifyListeners(locked);
    }

    /**
     * Only the first call's context is used; later calls return the same instance.
     */
    public static synchronized u3007i1Qu30071OOOu3007O0 getInstance(Context context){
        if (INSTANCE == null) {
            INSTANCE = new u3007i1Qu30071OOOu3007O0(context);
        }
        return INSTANCE;
    }

    public synchronized void startWatching() {
        // A Thread can start only once, so a dead one is replaced; a live, possibly paused one is
        // reused.
        if ((pollThread == null) || (!pollThread.isAlive())) {
            pollThread = new KeyguardPollThread(context);
        }

        pollThread.startPolling();
    }

    public synchronized void removeListener(KeyguardLockListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public synchronized void resumeWatching() {
        if (pollThread != null) {
            pollThread.resumePolling();
        }
    }

    public synchronized void stopWatching() {
        if (pollThread != null) {
            pollThread.stopPolling();
        }
    }

    public synchronized void pauseWatching() {
        if (pollThread != null) {
            pollThread.pausePolling();
        }
    }

    public synchronized void addListener(KeyguardLockListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<KeyguardLockListener>();
        }

        // Duplicate adds are ignored, so each listener hears a change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // Polls the keyguard state; the state field is 1 while polling, 2 while paused and 3 once stopped.
    public static class KeyguardPollThread extends Thread {
        public boolean lastLocked;
        public Context context;
        public KeyguardManager keyguardManager;

        private static final int STATE_POLLING = 1;
        private static final int STATE_PAUSED = 2;
        private static final int STATE_STOPPED = 3;
        /**
         * Starts stopped so the first startPolling launches the thread.
         */
        public volatile int state = STATE_STOPPED;

        public KeyguardPollThread(Context context) {
            this.context = context;
            this.keyguardManager = (KeyguardManager) context.getSystemService(u300788iiiu30070u3007.O8OiIi811(new byte[]{}, 108));
            if (this.keyguardManager != null) {
                // Records the current state so the first check reports only a real change; without
                // a manager it stays false.
                this.lastLocked = keyguardManager.isKeyguardLocked();
            }
        }

        public synchronized void startPolling() {
            if (state != STATE_POLLING) {
                state = STATE_POLLING;
                try {
                    // On a thread that was started before, for example when restarting from
                    // paused, start throws IllegalThreadStateException, which is swallowed; notify
                    // then wakes the waiting loop.
                    this.start();
                } catch (Throwable t) {
                }
                notify();
            }
        }

        public synchronized void pausePolling() {
            if (state == STATE_POLLING) {
                // Only a polling thread can pause; a stopped one stays stopped.
                state = STATE_PAUSED;
            }
        }

        public synchronized void stopPolling() {
            if (state != STATE_STOPPED) {
                state = STATE_STOPPED;
                // Wakes a paused loop so it sees the stopped state and exits.
                notify();
            }
        }

        @Override
        public void run() {
            while (state != STATE_STOPPED) {
                synchronized (this) {
                    // Re-checks state after every wakeup; interrupts are ignored.
                    while (state == STATE_PAUSED) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                        }
                    }
                    if (state == STATE_STOPPED) {
                        break;
                    }
                }

                // Queried outside the lock, so pause and stop callers do not wait on this query or
                // on listener callbacks.
                boolean locked = this.keyguardManager.isKeyguardLocked();
                if (lastLocked != locked) {
                    lastLocked = locked;
                    // Example: lastLocked false, query returns true, so lastLocked becomes true
                    // and listeners get true once; later checks returning true send nothing.
                    u3007i1Qu30071OOOu3007O0.dispatchLockState(u3007i1Qu30071OOOu3007O0.getInstance(context), lastLocked);
                }

                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {

                }
            }
        }

        public synchronized void resumePolling() {
            // Resume works only from paused; a stopped thread is left alone.
            if (state == STATE_PAUSED) {
                state = STATE_POLLING;
                notify();
            }
        }
    }

    public interface KeyguardLockListener {
        void onKeyguardLockChanged(boolean keyguardLocked);
    }
}
