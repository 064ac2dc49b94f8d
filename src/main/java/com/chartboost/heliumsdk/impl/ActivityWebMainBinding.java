package com.chartboost.heliumsdk.impl;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/** Binding of the main screen's layout: the WebView container, the progress bar, the loading and error views. */
public abstract class ActivityWebMainBinding extends BindingType {
    public final FrameLayout container;
    public final WebProgressBar progressBar;
    public final View loadingView;
    public final View errorView;
    public final Button retryButton;

    protected ActivityWebMainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
                                     WebProgressBar progressBar, View loadingView, View errorView, Button retryButton) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.retryButton = retryButton;
    }
}
