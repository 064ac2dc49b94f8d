// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds an AnimationHelper from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class AnimationHelperFactory implements Provider<AnimationHelper> {
    private final Provider<Transition> transition;

    public AnimationHelperFactory(Provider<Transition> transition) {
        this.transition = transition;
    }

    @Override
    public AnimationHelper get() {
        return new AnimationHelper(transition.get());
    }
}
