package com.chartboost.heliumsdk.impl;

/** A transition factory whose transitions are built by load. */
public interface TransitionFactory<R> extends DrawableRequest<R> {
    Transition<R> load(DataSource dataSource, boolean isFirstResource);

    @Override
    default Transition<R> buildTransition(DataSource dataSource, boolean isFirstResource) {
        return load(dataSource, isFirstResource);
    }
}
