// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: holds the dependencies the component wires into it.
package com.chartboost.heliumsdk.impl;

public class PagerRenderer {
    public final AdPresenter adPresenter;
    public final Logger logger;
    public final Transition transition;
    public final PageSwitcher pageSwitcher;
    public final MainThreadHandler mainThreadHandler;
    public final Boolean flag;

    public PagerRenderer(AdPresenter adPresenter, Logger logger, Transition transition, PageSwitcher pageSwitcher, MainThreadHandler mainThreadHandler, Boolean flag) {
        this.adPresenter = adPresenter;
        this.logger = logger;
        this.transition = transition;
        this.pageSwitcher = pageSwitcher;
        this.mainThreadHandler = mainThreadHandler;
        this.flag = flag;
    }
}
