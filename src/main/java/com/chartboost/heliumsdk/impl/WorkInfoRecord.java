package com.chartboost.heliumsdk.impl;

import androidx.work.WorkInfo;

/** The state of one piece of work. */
public final class WorkInfoRecord {
    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED }

    private final State state;

    public WorkInfoRecord(WorkInfo workInfo) {
        this.state = State.valueOf(workInfo.getState().name());
    }

    public State getState() {
        return state;
    }
}
