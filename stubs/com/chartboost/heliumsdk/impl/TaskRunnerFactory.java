// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the scheduler as the task runner.
package com.chartboost.heliumsdk.impl;

public final class TaskRunnerFactory implements Provider<TaskRunner> {
    private final Provider<Scheduler> scheduler;

    public TaskRunnerFactory(Provider<Scheduler> scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public TaskRunner get() {
        return scheduler.get();
    }
}
