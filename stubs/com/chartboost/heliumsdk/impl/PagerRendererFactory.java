// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a PagerRenderer from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class PagerRendererFactory implements Provider<PagerRenderer> {
    private final Provider<AdPresenter> adPresenter;
    private final Provider<Logger> logger;
    private final Provider<Transition> transition;
    private final Provider<PageSwitcher> pageSwitcher;
    private final Provider<MainThreadHandler> mainThreadHandler;
    private final Provider<Boolean> flag;

    public PagerRendererFactory(Provider<AdPresenter> adPresenter, Provider<Logger> logger, Provider<Transition> transition, Provider<PageSwitcher> pageSwitcher, Provider<MainThreadHandler> mainThreadHandler, Provider<Boolean> flag) {
        this.adPresenter = adPresenter;
        this.logger = logger;
        this.transition = transition;
        this.pageSwitcher = pageSwitcher;
        this.mainThreadHandler = mainThreadHandler;
        this.flag = flag;
    }

    @Override
    public PagerRenderer get() {
        return new PagerRenderer(adPresenter.get(), logger.get(), transition.get(), pageSwitcher.get(), mainThreadHandler.get(), flag.get());
    }
}
