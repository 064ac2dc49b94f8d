// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a TextRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class TextRendererFactory implements Provider<TextRenderer> {
    private final Provider<AdPresenter> adPresenter;

    public TextRendererFactory(Provider<AdPresenter> adPresenter) {
        this.adPresenter = adPresenter;
    }

    @Override
    public TextRenderer get() {
        return new TextRenderer(adPresenter.get());
    }
}
