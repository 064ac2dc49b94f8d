// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: the activity component's contract.
package com.chartboost.heliumsdk.impl;

public interface ActivityComponentContract {
    BlurRenderer getBlurRenderer();

    Logger getLogger();

    RequestComposer getRequestComposer();

    RendererSelector getRendererSelector();
}
