// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: hands out the Transition that the ActivityModule holds.
package com.chartboost.heliumsdk.impl;

public final class EnterTransitionFactory implements Provider<Transition> {
    private final ActivityModule module;

    public EnterTransitionFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Transition get() {
        return module.enterTransition;
    }
}
