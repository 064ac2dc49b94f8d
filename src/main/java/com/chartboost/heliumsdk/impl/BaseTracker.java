package com.chartboost.heliumsdk.impl;

/**
 * Holds a delegate that the subclass makes on first use and that the subclass's calls are handed
 * on to. Subclasses name the delegate and its factory in several ways; every accessor below gives
 * the same delegate, and each factory falls back to the next, so a subclass overrides the one it
 * names.
 *
 * @param <T> the delegate's type
 */
public abstract class BaseTracker<T> {
    private T delegate;

    /** The delegate, made by the subclass's factory on first use. */
    public final synchronized T delegate() {
        if (delegate == null) {
            delegate = create();
        }
        return delegate;
    }

    public final T getDelegate() {
        return delegate();
    }

    public final T getWindow() {
        return delegate();
    }

    public final T getPeer() {
        return delegate();
    }

    public final T currentTracker() {
        return delegate();
    }

    public T create() {
        return createHelper();
    }

    public T createHelper() {
        return createPeer();
    }

    public T createPeer() {
        return createReceiver();
    }

    public T createReceiver() {
        return createSession();
    }

    public T createSession() {
        throw new IllegalStateException("No delegate factory in " + getClass().getName());
    }
}
