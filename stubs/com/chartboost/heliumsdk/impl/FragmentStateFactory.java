// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FragmentState from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FragmentStateFactory implements Provider<FragmentState> {
    private final Provider<FragmentModule> fragmentModule;

    public FragmentStateFactory(Provider<FragmentModule> fragmentModule) {
        this.fragmentModule = fragmentModule;
    }

    @Override
    public FragmentState get() {
        return new FragmentState(fragmentModule.get());
    }
}
