// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class TextRenderer {
    public final AdPresenter adPresenter;

    public TextRenderer(AdPresenter adPresenter) {
        this.adPresenter = adPresenter;
    }
}
