// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class TransitionSet {
    public final Transition transition1;
    public final Transition transition2;

    public TransitionSet(Transition transition1, Transition transition2) {
        this.transition1 = transition1;
        this.transition2 = transition2;
    }
}
