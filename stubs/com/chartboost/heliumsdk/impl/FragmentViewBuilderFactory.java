// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a FragmentViewBuilder from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class FragmentViewBuilderFactory implements Provider<FragmentViewBuilder> {
    private final Provider<FragmentModule> fragmentModule;
    private final Provider<RendererSelector> rendererSelector;

    public FragmentViewBuilderFactory(Provider<FragmentModule> fragmentModule, Provider<RendererSelector> rendererSelector) {
        this.fragmentModule = fragmentModule;
        this.rendererSelector = rendererSelector;
    }

    @Override
    public FragmentViewBuilder get() {
        return new FragmentViewBuilder(fragmentModule.get(), rendererSelector);
    }
}
