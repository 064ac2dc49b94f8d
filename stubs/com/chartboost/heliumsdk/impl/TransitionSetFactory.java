// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a TransitionSet from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class TransitionSetFactory implements Provider<TransitionSet> {
    private final Provider<Transition> transition1;
    private final Provider<Transition> transition2;

    public TransitionSetFactory(Provider<Transition> transition1, Provider<Transition> transition2) {
        this.transition1 = transition1;
        this.transition2 = transition2;
    }

    @Override
    public TransitionSet get() {
        return new TransitionSet(transition1.get(), transition2.get());
    }
}
