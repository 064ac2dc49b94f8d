// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FragmentViewBinder from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FragmentViewBinderFactory implements Provider<FragmentViewBinder> {
    private final Provider<FragmentModule> fragmentModule;
    private final Provider<RendererSelector> rendererSelector;

    public FragmentViewBinderFactory(Provider<FragmentModule> fragmentModule, Provider<RendererSelector> rendererSelector) {
        this.fragmentModule = fragmentModule;
        this.rendererSelector = rendererSelector;
    }

    @Override
    public FragmentViewBinder get() {
        return new FragmentViewBinder(fragmentModule.get(), rendererSelector);
    }
}
