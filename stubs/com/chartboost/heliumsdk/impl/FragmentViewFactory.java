// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FragmentView from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FragmentViewFactory implements Provider<FragmentView> {
    private final Provider<Boolean> flag;
    private final Provider<FragmentViewBuilder> fragmentViewBuilder;
    private final Provider<FragmentViewBinder> fragmentViewBinder;

    public FragmentViewFactory(Provider<Boolean> flag, Provider<FragmentViewBuilder> fragmentViewBuilder, Provider<FragmentViewBinder> fragmentViewBinder) {
        this.flag = flag;
        this.fragmentViewBuilder = fragmentViewBuilder;
        this.fragmentViewBinder = fragmentViewBinder;
    }

    @Override
    public FragmentView get() {
        return new FragmentView(flag.get(), fragmentViewBuilder.get(), fragmentViewBinder.get());
    }
}
