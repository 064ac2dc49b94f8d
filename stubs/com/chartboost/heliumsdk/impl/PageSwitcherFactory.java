// Stand-in for an ad SDK internal that DaggerAppComponent (its generated component) wires: builds a PageSwitcher from its dependencies.
package com.chartboost.heliumsdk.impl;

public final class PageSwitcherFactory implements Provider<PageSwitcher> {
    private final Provider<MainThreadHandler> mainThreadHandler;
    private final Provider<NavigationController> navigationController;

    public PageSwitcherFactory(Provider<MainThreadHandler> mainThreadHandler, Provider<NavigationController> navigationController) {
        this.mainThreadHandler = mainThreadHandler;
        this.navigationController = navigationController;
    }

    @Override
    public PageSwitcher get() {
        return new PageSwitcher(mainThreadHandler.get(), navigationController.get());
    }
}
