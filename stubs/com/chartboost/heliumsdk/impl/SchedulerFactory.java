// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a Scheduler from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class SchedulerFactory implements Provider<Scheduler> {
    private final Provider<DelegateHolder> delegateHolder;
    private final Provider<EmptyValue> emptyValue;
    private final Provider<Session> session;

    public SchedulerFactory(Provider<DelegateHolder> delegateHolder, Provider<EmptyValue> emptyValue, Provider<Session> session) {
        this.delegateHolder = delegateHolder;
        this.emptyValue = emptyValue;
        this.session = session;
    }

    @Override
    public Scheduler get() {
        return new Scheduler(delegateHolder.get(), emptyValue.get(), session.get());
    }
}
