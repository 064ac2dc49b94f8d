package com.chartboost.heliumsdk.impl;

import android.util.SparseArray;
import android.view.ViewGroup;

/** Transition over a view group's {@link ViewState}s, keyed by view id. */
public abstract class BaseViewTransition implements ViewTransition {
    public final ViewGroup viewGroup;
    public final ViewTransition.Source source;
    public final ViewTransition.Listener listener;
    public final SparseArray<ViewState> viewStates = new SparseArray<>();

    protected BaseViewTransition(ViewGroup viewGroup, ViewTransition.Source source, ViewTransition.Listener listener) {
        this.viewGroup = viewGroup;
        this.source = source;
        this.listener = listener;
    }

    public abstract boolean needsUpdate(int state, float progress);

    public abstract int valueFor(ViewState viewState, int state, float progress);
}
