/*
 * Self-typed builder that holds the transition factory for a request and starts with
 * NoTransition's factory. Every transition setter stores the factory and returns this instance
 * cast to CHILD, so calls can be chained.
 */
package com.chartboost.heliumsdk.impl;

public abstract class RequestBuilder<CHILD extends RequestBuilder<CHILD, TranscodeType>, TranscodeType> implements Cloneable {
    public static int[] levels;
    private static float sizeMultiplier;
    private static byte flag;
    public double thumbnailMultiplier;

    private DrawableRequest<? super TranscodeType> transitionFactory = NoTransition.getFactory();
    private double minimumMultiplier;

    public int[] overrideSizes;

    /**
     * Wraps the int in an AnimationLoader2 resource source and installs it as the transition.
     */
    public final CHILD override(int i) {
        return transition(new AnimationLoader2<>(new AnimationLoader2.ResourceAnimationSource(i)));
    }

    public final DrawableRequest<? super TranscodeType> getTransitionFactory() {
        return this.transitionFactory;
    }

    public final CHILD transform(ViewAnimationScheduler.ViewListener viewListener) {
        return transition(new ViewAnimationFactory<>(viewListener));
    }

    public final CHILD transition(DrawableRequest<? super TranscodeType> drawableRequest) {
        // Replaces any earlier factory, so the last transition call wins.
        this.transitionFactory = Preconditions.checkNotNull(drawableRequest);
        return self();
    }

    @Override
    public final CHILD clone() {
        try {
            // Object.clone copies fields shallowly, so a clone shares the same factory object. The
            // catch is unreachable in practice because the class implements Cloneable.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final CHILD dontTransition() {
        return transition(NoTransition.getFactory());
    }

    private CHILD self() {
        return (CHILD) this;
    }
}
