// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the EmptyValue that the AppModule holds.
package com.chartboost.heliumsdk.impl;

public final class EmptyValueFactory implements Provider<EmptyValue> {
    private final AppModule module;

    public EmptyValueFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public EmptyValue get() {
        return module.emptyValue;
    }
}
