package com.chartboost.heliumsdk.impl;

/** Runs the special effects (animations, transitions) of fragment operations on a container. */
public class EffectsController {
    /** One effect on a fragment's view; complete() tells that it has ended. */
    public interface AnimationEffect {
        void complete();
    }
}
