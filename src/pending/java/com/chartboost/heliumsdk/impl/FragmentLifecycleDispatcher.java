/*
 * Sends each fragment lifecycle event to registered FragmentLifecycleCallbacks, walking up the
 * chain of nested fragment managers. Every dispatch method asks fragmentManager for its parent
 * fragment. If there is one, it calls the same method on the dispatcher of that parent's manager
 * with onlyRecursive set to true, and that call repeats the step, so the outermost manager's
 * callbacks run first. The flag filters the records: false fires every record, while true fires
 * only records registered as recursive.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

// Forwards each lifecycle event to the parent fragment's dispatcher first, then to the registered callbacks.
public class FragmentLifecycleDispatcher{
    /**
     * Copy-on-write list: each iterator walks a snapshot. A callback that adds or removes records
     * while it is being notified therefore causes no ConcurrentModificationException, and the
     * change takes effect from the next dispatch.
     */
    public final CopyOnWriteArrayList<CallbackRecord> callbacks;
    /**
     * The manager this dispatcher serves; it is the first argument to every callback and the
     * starting point for finding the parent fragment.
     */
    public final FragmentManager fragmentManager;

    public FragmentLifecycleDispatcher(FragmentManager fragmentManager) {
        this.callbacks = new CopyOnWriteArrayList<>();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Example with three levels: manager C's parent fragment lives in B, and B's parent fragment
     * lives in A, which has no parent. Calling this on C with false reaches B with true, which
     * reaches A with true. A's recursive records fire first, then B's recursive records, then
     * every record in C.
     */
    public void dispatchOnFragmentViewCreated(@NonNull Fragment fragment, @NonNull View v, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentViewCreated(fragment, v, savedInstanceState, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            // A record is skipped only when the event came up from a child manager (onlyRecursive
            // true) and the record was not registered as recursive.
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentViewCreated(fragmentManager, fragment, v, savedInstanceState);
            }
        }
    }

    /**
     * Same ancestor-first walk as view creation; the saved-state bundle, possibly null, goes
     * unchanged to every level.
     */
    public void dispatchOnFragmentActivityCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentActivityCreated(fragment, savedInstanceState, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentActivityCreated(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    /**
     * The ancestor call always passes true, whatever this call received, so ancestors never fire
     * their non-recursive records for this fragment.
     */
    public void dispatchOnFragmentCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentCreated(fragment, savedInstanceState, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentCreated(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    /**
     * The Context handed to callbacks is read from the host field ii0OiII〇iI1i before forwarding.
     * Each level reads its own manager's host, so ancestor callbacks receive their own manager's
     * Context rather than this one's.
     */
    public void dispatchOnFragmentPreAttached(@NonNull Fragment fragment, boolean onlyRecursive) {
        Context host = fragmentManager.getHost().ii0OiII〇iI1i;
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentPreAttached(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentPreAttached(fragmentManager, fragment, host);
            }
        }
    }

    /**
     * As with pre-attach, getHost() is read on every call, even when no record ends up firing.
     */
    public void dispatchOnFragmentAttached(@NonNull Fragment fragment, boolean onlyRecursive) {
        Context host = fragmentManager.getHost().ii0OiII〇iI1i;
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentAttached(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentAttached(fragmentManager, fragment, host);
            }
        }
    }

    /**
     * Pre-creation follows the same order: ancestors' recursive records first, then the local
     * records filtered by onlyRecursive.
     */
    public void dispatchOnFragmentPreCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentPreCreated(fragment, savedInstanceState, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentPreCreated(fragmentManager, fragment, savedInstanceState);
            }
        }
    }

    /**
     * The same Bundle instance goes first to ancestor callbacks and then to local ones, so
     * anything a callback writes into it is visible to every callback that runs after it.
     */
    public void dispatchOnFragmentSaveInstanceState(@NonNull Fragment fragment, @NonNull Bundle bundle, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentSaveInstanceState(fragment, bundle, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentSaveInstanceState(fragmentManager, fragment, bundle);
            }
        }
    }

    /**
     * Resume, start, pause and stop pass only the manager and the fragment, and ancestors still
     * run before local records.
     */
    public void dispatchOnFragmentResumed(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentResumed(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentResumed(fragmentManager, fragment);
            }
        }
    }

    public void dispatchOnFragmentStarted(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentStarted(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentStarted(fragmentManager, fragment);
            }
        }
    }

    /**
     * Pausing uses the same upward walk; a manager with no parent fragment fires only its own
     * records.
     */
    public void dispatchOnFragmentPaused(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentPaused(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentPaused(fragmentManager, fragment);
            }
        }
    }

    public void dispatchOnFragmentStopped(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentStopped(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentStopped(fragmentManager, fragment);
            }
        }
    }

    /**
     * Teardown events use the same ancestor-first order as creation events; nothing here reverses
     * the order for destruction.
     */
    public void dispatchOnFragmentViewDestroyed(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentViewDestroyed(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentViewDestroyed(fragmentManager, fragment);
            }
        }
    }

    public void dispatchOnFragmentDestroyed(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentDestroyed(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentDestroyed(fragmentManager, fragment);
            }
        }
    }

    /**
     * Dispatching detach removes no record, so every registration stays in callbacks after the
     * fragment leaves.
     */
    public void dispatchOnFragmentDetached(@NonNull Fragment fragment, boolean onlyRecursive) {
        Fragment parent = fragmentManager.getParent();
        if (parent != null) {
            parent.getParentFragmentManager().getLifecycleCallbacksDispatcher()
                    .dispatchOnFragmentDetached(fragment, true);
        }

        Iterator<CallbackRecord> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            CallbackRecord callbackRecord = iterator.next();
            if (!onlyRecursive || callbackRecord.recursive) {
                callbackRecord.callback.onFragmentDetached(fragmentManager, fragment);
            }
        }
    }

    /**
     * Pairs a callback with its recursive flag; both fields are final, so a registration's scope
     * cannot change once it is made.
     */
    public static final class CallbackRecord {
        public final FragmentManager.FragmentLifecycleCallbacks callback;
        /**
         * When true, the callback also receives events for fragments in child managers, which
         * arrive with onlyRecursive true. When false, it receives only events dispatched directly
         * on this manager.
         */
        public final boolean recursive;

        public CallbackRecord(@NonNull FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
            this.callback = callback;
            this.recursive = recursive;
        }
    }
}
