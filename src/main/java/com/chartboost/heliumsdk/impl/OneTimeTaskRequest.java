package com.chartboost.heliumsdk.impl;

import androidx.work.BackoffPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import java.util.concurrent.TimeUnit;

/** A request to run a worker once, turned into a WorkManager request when enqueued. */
public final class OneTimeTaskRequest {
    private final Builder builder;

    private OneTimeTaskRequest(Builder builder) {
        this.builder = builder;
    }

    public OneTimeWorkRequest toWorkRequest() {
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(builder.workerClass)
                .setInitialDelay(builder.initialDelayMillis, TimeUnit.MILLISECONDS);
        if (builder.backoffPolicy != null) {
            request.setBackoffCriteria(builder.backoffPolicy, builder.backoffMillis, TimeUnit.MILLISECONDS);
        }
        if (builder.workSpec.requestData != null) {
            request.setConstraints(builder.workSpec.requestData.constraints);
        }
        if (builder.workSpec.inputData != null) {
            request.setInputData(builder.workSpec.inputData.data);
        }
        return request.build();
    }

    /** What the request carries to the worker. */
    public static final class Spec {
        public WorkRequestData requestData;
        public InputData inputData;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private long initialDelayMillis;
        private BackoffPolicy backoffPolicy;
        private long backoffMillis;
        public final Spec workSpec = new Spec();

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long delay, TimeUnit unit) {
            initialDelayMillis = unit.toMillis(delay);
            return this;
        }

        public Builder setBackoff(BackoffPolicy policy, long delay, TimeUnit unit) {
            backoffPolicy = policy;
            backoffMillis = unit.toMillis(delay);
            return this;
        }

        public OneTimeTaskRequest build() {
            return new OneTimeTaskRequest(this);
        }
    }
}
