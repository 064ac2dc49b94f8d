// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class AnimationHelper {
    public final Transition transition;

    public AnimationHelper(Transition transition) {
        this.transition = transition;
    }
}
