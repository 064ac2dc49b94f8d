package com.chartboost.heliumsdk.impl;

/** A view value animated by a transition: its start and end. */
public class ViewState {
    private final int start;
    private final int end;

    public ViewState(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
