package com.chartboost.heliumsdk.impl;

/** Gives the first resource of a load, not from memory, a transition that hands the view to a listener. */
public class ViewAnimationFactory<R> implements DrawableRequest<R> {
    private final ViewAnimationScheduler.ViewListener viewListener;
    private ViewAnimationScheduler<R> transition;

    public ViewAnimationFactory(ViewAnimationScheduler.ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public Transition<R> buildTransition(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.get();
        }
        if (transition == null) {
            transition = new ViewAnimationScheduler<>(viewListener);
        }
        return transition;
    }
}
