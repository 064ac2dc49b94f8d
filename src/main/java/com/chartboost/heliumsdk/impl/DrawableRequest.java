package com.chartboost.heliumsdk.impl;

/** Picks the transition for a resource by where it came from and whether it is the first one. */
public interface DrawableRequest<R> {
    Transition<R> buildTransition(DataSource dataSource, boolean isFirstResource);
}
