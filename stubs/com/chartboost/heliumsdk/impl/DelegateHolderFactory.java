// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the DelegateHolder that the AppModule holds.
package com.chartboost.heliumsdk.impl;

public final class DelegateHolderFactory implements Provider<DelegateHolder> {
    private final AppModule module;

    public DelegateHolderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DelegateHolder get() {
        return module.delegateHolder;
    }
}
