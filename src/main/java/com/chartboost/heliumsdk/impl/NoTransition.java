package com.chartboost.heliumsdk.impl;

/** A transition that does nothing; the target sets the resource itself. */
public class NoTransition<R> implements Transition<R> {
    static final NoTransition<?> NO_ANIMATION = new NoTransition<>();
    private static final DrawableRequest<?> NO_ANIMATION_FACTORY = new DrawableRequest<Object>() {
        @Override
        public Transition<Object> buildTransition(DataSource dataSource, boolean isFirstResource) {
            return get();
        }
    };

    @SuppressWarnings("unchecked")
    public static <R> DrawableRequest<R> getFactory() {
        return (DrawableRequest<R>) NO_ANIMATION_FACTORY;
    }

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> get() {
        return (Transition<R>) NO_ANIMATION;
    }

    @Override
    public boolean onViewReady(R current, ViewHolderListener adapter) {
        return false;
    }
}
