package com.chartboost.heliumsdk.impl;

import android.util.SparseArray;
import android.view.ViewGroup;

public class ProgressViewTransition extends BaseViewTransition {
    // True when there is nothing to compare yet, or when the state allows an update
    // and the last view state still has a range to move through.
    @Override
    public boolean needsUpdate(int state, float progress) {
        if (viewStates.size() != 0) {
            if (state != 0 && (state != 1 || !(progress <= 0.0f))) {
                return false;
            }
            SparseArray<ViewState> states = viewStates;
            ViewState last = states.valueAt(states.size() - 1);
            if (last.getStart() == last.getEnd()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int valueFor(ViewState viewState, int state, float progress) {
        if (state > 0) {
            return viewState.getEnd();
        }
        if (progress < 0.01f) {
            return viewState.getStart();
        }
        int start = viewState.getStart();
        return Math.round(((viewState.getEnd() - start) * progress) + start);
    }

    public ProgressViewTransition(ViewGroup viewGroup, ViewTransition.Source source, ViewTransition.Listener listener) {
        super(viewGroup, source, listener);
    }
}
