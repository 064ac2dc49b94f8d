// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it;
// it is the component's task runner.
package com.chartboost.heliumsdk.impl;

public class Scheduler implements TaskRunner {
    public final DelegateHolder delegateHolder;
    public final EmptyValue emptyValue;
    public final Session session;

    public Scheduler(DelegateHolder delegateHolder, EmptyValue emptyValue, Session session) {
        this.delegateHolder = delegateHolder;
        this.emptyValue = emptyValue;
        this.session = session;
    }
}
