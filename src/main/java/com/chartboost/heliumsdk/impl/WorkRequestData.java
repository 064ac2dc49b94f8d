package com.chartboost.heliumsdk.impl;

import androidx.work.Constraints;

/** The conditions a work request waits for. */
public final class WorkRequestData {
    public final Constraints constraints;

    public WorkRequestData(Builder builder) {
        this.constraints = builder.constraints.build();
    }

    public static final class Builder {
        public final Constraints.Builder constraints = new Constraints.Builder();
    }
}
