// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FragmentState {
    public final FragmentModule fragmentModule;

    public FragmentState(FragmentModule fragmentModule) {
        this.fragmentModule = fragmentModule;
    }
}
