// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class FragmentView {
    public final Boolean flag;
    public final FragmentViewBuilder fragmentViewBuilder;
    public final FragmentViewBinder fragmentViewBinder;

    public FragmentView(Boolean flag, FragmentViewBuilder fragmentViewBuilder, FragmentViewBinder fragmentViewBinder) {
        this.flag = flag;
        this.fragmentViewBuilder = fragmentViewBuilder;
        this.fragmentViewBinder = fragmentViewBinder;
    }
}
